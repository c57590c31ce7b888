// Stand-in base of the host's policy and task settings: named sections of named string settings.
package com.zenrivio.epo.core.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedSettings
{
    /** One section; pages read its settings as section.settings["name"]. */
    public static class Section
    {
        private final Map<String, String> m_settings = new LinkedHashMap<String, String>();

        public Map<String, String> getSettings()
        {
            return m_settings;
        }
    }

    private final Map<String, Section> m_sections = new LinkedHashMap<String, Section>();

    public Map<String, Section> getSections()
    {
        return m_sections;
    }

    public String getSetting(String section, String name)
    {
        Section s = m_sections.get(section);
        return s == null ? null : s.m_settings.get(name);
    }

    public void addSetting(String section, String name, String value)
    {
        Section s = m_sections.get(section);
        if (s == null) {
            s = new Section();
            m_sections.put(section, s);
        }
        s.m_settings.put(name, value);
    }

    public void removeSetting(String section, String name)
    {
        Section s = m_sections.get(section);
        if (s != null)
            s.m_settings.remove(name);
    }
}
