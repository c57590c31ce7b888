// Stand-in for the host's EPOManagedProduct: a product that the server manages.
package com.zenrivio.epo.core.model;

public class EPOManagedProduct
{
    private final String m_name;
    private final String m_version;

    public EPOManagedProduct(String name, String version)
    {
        m_name = name;
        m_version = version;
    }

    public String getProductName()
    {
        return m_name;
    }

    public String getProductVersion()
    {
        return m_version;
    }
}
