// Stand-in for the host's core body tag: the page body.
package com.zenrivio.orion.core.ui.tags.core;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class CoreBody extends HtmlTag
{
    public void doTag() throws JspException, IOException
    {
        wrap("body");
    }
}
