// Stand-in for the host's core head tag: the page head, with the host page script.
package com.zenrivio.orion.core.ui.tags.core;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class CoreHead extends HtmlTag
{
    public void doTag() throws JspException, IOException
    {
        getJspContext().getOut().write("<head><script type=\"text/javascript\" src=\"/core/majic.js\"></script>");
        if (getJspBody() != null)
            getJspBody().invoke(null);
        getJspContext().getOut().write("</head>");
    }
}
