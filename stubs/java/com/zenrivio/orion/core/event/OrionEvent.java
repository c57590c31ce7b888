// Stand-in for the host's OrionEvent: an event id and named properties.
package com.zenrivio.orion.core.event;

import java.util.HashMap;
import java.util.Map;

public class OrionEvent
{
    private final String m_eventID;
    private final Map<String, Object> m_properties = new HashMap<String, Object>();

    public OrionEvent(String eventID)
    {
        m_eventID = eventID;
    }

    public String getEventID()
    {
        return m_eventID;
    }

    public Object getProperty(String key)
    {
        return m_properties.get(key);
    }

    public void setProperty(String key, Object value)
    {
        m_properties.put(key, value);
    }
}
