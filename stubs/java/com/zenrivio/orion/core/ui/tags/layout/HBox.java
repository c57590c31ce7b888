// Stand-in for the host's hbox tag: its body laid out in a row.
package com.zenrivio.orion.core.ui.tags.layout;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class HBox extends HtmlTag
{
    public void setHeight(String height)
    {
        m_attributes.put("style", "display:flex;height:" + height);
    }

    public void doTag() throws JspException, IOException
    {
        wrap("div");
    }
}
