// Stand-in for the host's role URI: the subject is the name a plug-in gives the role.
package com.zenrivio.orion.core.auth;

public class RoleURI
{
    private final String m_subject;

    public RoleURI(String subject)
    {
        m_subject = subject;
    }

    public String getSubject()
    {
        return m_subject;
    }
}
