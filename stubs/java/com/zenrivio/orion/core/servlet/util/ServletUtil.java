// Stand-in for the host's ServletUtil: a request value, as parameter or else as attribute.
package com.zenrivio.orion.core.servlet.util;

import javax.servlet.http.HttpServletRequest;

public class ServletUtil
{
    public static Object find(String name, HttpServletRequest request)
    {
        Object value = request.getParameter(name);
        return value != null ? value : request.getAttribute(name);
    }
}
