// Stand-in for the host's vbox tag: its body laid out in a column.
package com.zenrivio.orion.core.ui.tags.layout;

import com.zenrivio.orion.core.ui.tags.HtmlTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class VBox extends HtmlTag
{
    public void setWidth(String width)
    {
        m_attributes.put("style", "display:flex;flex-direction:column;width:" + width);
    }

    public void doTag() throws JspException, IOException
    {
        wrap("div");
    }
}
