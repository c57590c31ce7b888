// Stand-in for the host's box tag: a block around its body.
package com.zenrivio.orion.core.ui.tags.layout;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class Box extends HtmlTag
{
    public void setHeight(String height)
    {
        m_attributes.put("style", "height:" + height);
    }

    public void doTag() throws JspException, IOException
    {
        wrap("div");
    }
}
