// Stand-in for the host's button tag: an input button.
package com.zenrivio.orion.core.ui.tags.input;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class Button extends HtmlTag
{
    private String m_disabled;

    public void setOnclick(String onclick)
    {
        m_attributes.put("onclick", onclick);
    }

    public void setDisabled(String disabled)
    {
        m_disabled = disabled;
    }

    public void doTag() throws JspException, IOException
    {
        m_attributes.put("type", "button");
        m_attributes.put("value", m_text);
        if ("true".equals(m_disabled))
            m_attributes.put("disabled", "disabled");
        start("input");
    }
}
