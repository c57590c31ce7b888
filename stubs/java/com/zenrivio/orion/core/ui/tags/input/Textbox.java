// Stand-in for the host's text box tag: a text input.
package com.zenrivio.orion.core.ui.tags.input;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class Textbox extends HtmlTag
{
    public void setName(String name)
    {
        m_attributes.put("name", name);
    }

    public void setMaxlength(String maxlength)
    {
        m_attributes.put("maxlength", maxlength);
    }

    public void setSize(String size)
    {
        m_attributes.put("size", size);
    }

    public void setErrorText(String errorText)
    {
        m_attributes.put("title", errorText);
    }

    public void doTag() throws JspException, IOException
    {
        m_attributes.put("type", "text");
        start("input");
    }
}
