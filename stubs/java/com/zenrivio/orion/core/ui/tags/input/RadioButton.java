// Stand-in for the host's radio button tag: a radio button and its label.
package com.zenrivio.orion.core.ui.tags.input;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class RadioButton extends HtmlTag
{
    public void setName(String name)
    {
        m_attributes.put("name", name);
    }

    public void doTag() throws JspException, IOException
    {
        m_attributes.put("type", "radio");
        start("input");
        getJspContext().getOut().write("<label for=\"" + escape((String)m_attributes.get("id")) + "\">" + escape(m_text) + "</label>");
    }
}
