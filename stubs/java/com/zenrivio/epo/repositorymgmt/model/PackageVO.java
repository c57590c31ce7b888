// Stand-in for the host's PackageVO: one package of the master repository's catalog.
package com.zenrivio.epo.repositorymgmt.model;

public class PackageVO
{
    private final String m_productID;
    private final String m_productName;
    private final String m_packageType;
    private final String m_productVersion;
    private final String m_hotFixVersion;
    private final String m_langID;
    private final String m_platformID;
    private final String m_branch;

    public PackageVO(String productID, String productName, String packageType, String productVersion,
                     String hotFixVersion, String langID, String platformID, String branch)
    {
        m_productID = productID;
        m_productName = productName;
        m_packageType = packageType;
        m_productVersion = productVersion;
        m_hotFixVersion = hotFixVersion;
        m_langID = langID;
        m_platformID = platformID;
        m_branch = branch;
    }

    public String getProductID() { return m_productID; }
    public String getProductName() { return m_productName; }
    public String getPackageType() { return m_packageType; }
    public String getProductDetectionProductVersion() { return m_productVersion; }
    public String getHotFixVersion() { return m_hotFixVersion; }
    public String getPackageLangID() { return m_langID; }
    public String getProductDetectionPlatformID() { return m_platformID; }
    public String getPackageBranch() { return m_branch; }
}
