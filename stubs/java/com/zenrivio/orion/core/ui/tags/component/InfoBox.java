// Stand-in for the host's info box tag: the text in a box.
package com.zenrivio.orion.core.ui.tags.component;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class InfoBox extends HtmlTag
{
    public void doTag() throws JspException, IOException
    {
        m_attributes.put("class", "infobox");
        start("div");
        getJspContext().getOut().write(escape(m_text) + "</div>");
    }
}
