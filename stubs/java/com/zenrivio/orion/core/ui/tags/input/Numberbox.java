// Stand-in for the host's number box tag: a text input for a number in a range.
package com.zenrivio.orion.core.ui.tags.input;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class Numberbox extends HtmlTag
{
    public void setName(String name)
    {
        m_attributes.put("name", name);
    }

    public void setValue(String value)
    {
        m_attributes.put("value", value);
    }

    public void setMinimum(String minimum)
    {
        m_attributes.put("min", minimum);
    }

    public void setMaximum(String maximum)
    {
        m_attributes.put("max", maximum);
    }

    public void doTag() throws JspException, IOException
    {
        m_attributes.put("type", "text");
        start("input");
    }
}
