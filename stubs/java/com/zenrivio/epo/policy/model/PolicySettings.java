// Stand-in for the host's PolicySettings: one stored set of a policy's settings.
package com.zenrivio.epo.policy.model;

import com.zenrivio.epo.core.model.SectionedSettings;

public class PolicySettings extends SectionedSettings
{
    private final int m_id;
    private final String m_name;

    public PolicySettings(int id, String name)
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
