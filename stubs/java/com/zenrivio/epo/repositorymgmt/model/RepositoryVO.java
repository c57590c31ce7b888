// Stand-in for the host's RepositoryVO: one repository, and a task's software exclusion list.
package com.zenrivio.epo.repositorymgmt.model;

import java.util.ArrayList;

public class RepositoryVO
{
    /** Which repositories a look-up returns. */
    public enum REPOTYPE_FILTER { FILTER_ALL, FILTER_MASTER, FILTER_DISTRIBUTED }

    private String m_name;
    private int m_type;
    private boolean m_fallback;
    private ArrayList m_softwareExclusionList = new ArrayList();

    public RepositoryVO()
    {
    }

    public RepositoryVO(String name, int type, boolean fallback)
    {
        m_name = name;
        m_type = type;
        m_fallback = fallback;
    }

    public String getRepositoryName()
    {
        return m_name;
    }

    /** 1 for the server's own repositories (the master and the fallback), 2 for distributed ones. */
    public int getRepositoryType()
    {
        return m_type;
    }

    public boolean getFallback()
    {
        return m_fallback;
    }

    public ArrayList getSoftwareExclusionList()
    {
        return m_softwareExclusionList;
    }

    public void setSoftwareExclusionList(ArrayList list)
    {
        m_softwareExclusionList = list;
    }
}
