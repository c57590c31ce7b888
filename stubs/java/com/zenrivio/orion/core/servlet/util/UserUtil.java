// Stand-in for the host's UserUtil: the session's console user, and the internal admin user.
package com.zenrivio.orion.core.servlet.util;

import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.auth.OrionUser;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UserUtil
{
    public static final String USER_ATTRIBUTE = "orion.user";

    public static OrionUser getOrionUser(HttpServletRequest request)
    {
        HttpSession session = request.getSession();
        OrionUser user = (OrionUser)session.getAttribute(USER_ATTRIBUTE);
        if (user == null) {
            user = new OrionUser("admin", OrionCore.getServerLocale());
            session.setAttribute(USER_ATTRIBUTE, user);
        }
        return user;
    }

    public static OrionUser getInternalAdminUser(Connection conn)
    {
        return new OrionUser("system", OrionCore.getServerLocale());
    }
}
