// Stand-in for the host's navigation tag: the host console navigation, which the stand-in host has none of.
package com.zenrivio.orion.core.ui.tags.core;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class Navigation extends HtmlTag
{
    public void doTag() throws JspException, IOException
    {
        m_attributes.put("class", "navigation");
        wrap("div");
    }
}
