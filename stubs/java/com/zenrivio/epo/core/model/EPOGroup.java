// Stand-in for the host's EPOGroup: a group of the system tree.
package com.zenrivio.epo.core.model;

public class EPOGroup
{
    private final int m_id;

    public EPOGroup(int id)
    {
        m_id = id;
    }

    public int getId()
    {
        return m_id;
    }
}
