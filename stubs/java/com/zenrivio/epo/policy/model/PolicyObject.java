// Stand-in for the host's PolicyObject: a named policy and its settings.
package com.zenrivio.epo.policy.model;

import java.util.ArrayList;
import java.util.Collection;

public class PolicyObject
{
    private final int m_id;
    private final Collection<PolicySettings> m_settings = new ArrayList<PolicySettings>();

    public PolicyObject(int id)
    {
        m_id = id;
    }

    public int getId()
    {
        return m_id;
    }

    public Collection<PolicySettings> getPolicySettingsList()
    {
        return m_settings;
    }
}
