// Stand-in for the host's footer bar tag: its body at the foot of the page.
package com.zenrivio.orion.core.ui.tags.component;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class FooterBar extends HtmlTag
{
    public void doTag() throws JspException, IOException
    {
        m_attributes.put("class", "footer");
        wrap("div");
    }
}
