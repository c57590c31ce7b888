// Stand-in for the host's OrionUser: a console user with named attributes and a locale.
package com.zenrivio.orion.core.auth;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OrionUser
{
    private final String m_name;
    private final Locale m_locale;
    private final Map<String, Object> m_attributes = new HashMap<String, Object>();

    public OrionUser(String name, Locale locale)
    {
        m_name = name;
        m_locale = locale;
    }

    public String getName()
    {
        return m_name;
    }

    public Locale getLocale()
    {
        return m_locale;
    }

    public Object getAttribute(String name)
    {
        return m_attributes.get(name);
    }

    public void setAttribute(String name, Object value)
    {
        m_attributes.put(name, value);
    }
}
