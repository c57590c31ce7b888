// Stand-in base of the host's UI tags: each tag writes plain HTML of what it is given.
package com.zenrivio.orion.core.ui.tags;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.DynamicAttributes;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.lang.StringEscapeUtils;

public abstract class HtmlTag extends SimpleTagSupport implements DynamicAttributes
{
    protected final Map<String, Object> m_attributes = new LinkedHashMap<String, Object>();
    protected String m_text = "";

    public void setId(String id)
    {
        m_attributes.put("id", id);
    }

    public void setText(String text)
    {
        m_text = text;
    }

    public void setDynamicAttribute(String uri, String name, Object value)
    {
        m_attributes.put(name, value);
    }

    protected static String escape(String text)
    {
        return StringEscapeUtils.escapeHtml(text == null ? "" : text);
    }

    /** Writes the start tag with every attribute given, escaped. */
    protected void start(String element) throws IOException
    {
        JspWriter out = getJspContext().getOut();
        out.write("<" + element);
        for (Map.Entry<String, Object> attribute : m_attributes.entrySet()) {
            if (attribute.getValue() != null)
                out.write(" " + attribute.getKey() + "=\"" + escape(String.valueOf(attribute.getValue())) + "\"");
        }
        out.write(">");
    }

    /** Writes the element with its attributes and, inside, the tag body. */
    protected void wrap(String element) throws JspException, IOException
    {
        start(element);
        if (getJspBody() != null)
            getJspBody().invoke(null);
        getJspContext().getOut().write("</" + element + ">");
    }
}
