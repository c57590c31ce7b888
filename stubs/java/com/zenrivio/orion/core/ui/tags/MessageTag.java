// Stand-in for the host's message tag: the module's text for a key, stored in var or written.
package com.zenrivio.orion.core.ui.tags;

import com.zenrivio.orion.core.servlet.util.UserUtil;
import com.zenrivio.orion.core.util.resource.Resource;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.lang.StringEscapeUtils;

public class MessageTag extends TagSupport
{
    /** The servlet context attribute under which the host puts the module's Resource. */
    public static final String RESOURCE_ATTRIBUTE = "orion.resource";

    private String m_key;
    private String m_var;
    private String m_escape;

    public void setKey(String key)
    {
        m_key = key;
    }

    public void setVar(String var)
    {
        m_var = var;
    }

    public void setEscape(String escape)
    {
        m_escape = escape;
    }

    public int doEndTag() throws JspException
    {
        Resource resource = (Resource)pageContext.getServletContext().getAttribute(RESOURCE_ATTRIBUTE);
        String text = resource.getString(m_key, UserUtil.getOrionUser((HttpServletRequest)pageContext.getRequest()).getLocale());
        if ("html".equalsIgnoreCase(m_escape))
            text = StringEscapeUtils.escapeHtml(text);
        if (m_var != null) {
            pageContext.setAttribute(m_var, text);
        }
        else {
            try {
                pageContext.getOut().write(text);
            }
            catch (IOException e) {
                throw new JspException(e);
            }
        }
        return EVAL_PAGE;
    }
}
