// Stand-in for the host's content tag: the page content.
package com.zenrivio.orion.core.ui.tags.core;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class Content extends HtmlTag
{
    public void doTag() throws JspException, IOException
    {
        m_attributes.put("class", "content");
        wrap("div");
    }
}
