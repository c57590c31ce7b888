// Stand-in for the host's title bar tag: the text as a heading.
package com.zenrivio.orion.core.ui.tags.component;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TitleBar extends HtmlTag
{
    public void doTag() throws JspException, IOException
    {
        start("h2");
        getJspContext().getOut().write(escape(m_text) + "</h2>");
    }
}
