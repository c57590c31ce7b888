// Stand-in for the host's EPOComputer: a managed computer (a leaf of the system tree).
package com.zenrivio.epo.core.model;

public class EPOComputer
{
    private final int m_id;
    private final String m_name;

    public EPOComputer(int id, String name)
    {
        m_id = id;
        m_name = name;
    }

    public int getId()
    {
        return m_id;
    }

    public String getName()
    {
        return m_name;
    }
}
