// Stand-in for the host's OrionRole: a role that a permission set holds, named by its URI.
package com.zenrivio.orion.core.auth;

public class OrionRole
{
    private final RoleURI m_uri;

    public OrionRole(String subject)
    {
        m_uri = new RoleURI(subject);
    }

    public RoleURI getRoleURI()
    {
        return m_uri;
    }
}
