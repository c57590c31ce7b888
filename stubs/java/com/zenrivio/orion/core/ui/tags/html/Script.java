// Stand-in for the host's script tag: a script of a module, by its context and path.
package com.zenrivio.orion.core.ui.tags.html;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class Script extends HtmlTag
{
    private String m_context = "";
    private String m_src = "";

    public void setContext(String context)
    {
        m_context = context;
    }

    public void setSrc(String src)
    {
        m_src = src;
    }

    public void doTag() throws JspException, IOException
    {
        m_attributes.put("type", "text/javascript");
        m_attributes.put("src", m_context + m_src);
        wrap("script");
    }
}
