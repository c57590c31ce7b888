// Stand-in for the host's RoleConfigUtil: the roles of the permission set that the request names
// (parameter permSetId), read from the host database.
package com.zenrivio.orion.core.auth;

import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.db.base.DatabaseUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class RoleConfigUtil
{
    public static List getCurrentRoleList(HttpServletRequest request) throws Exception
    {
        List<OrionRole> roles = new ArrayList<OrionRole>();
        String permSetId = request.getParameter("permSetId");
        if (permSetId == null)
            return roles;
        Connection conn = OrionCore.getDb().getConnection();
        try {
            PreparedStatement st = conn.prepareStatement(
                "SELECT RoleSubject FROM OrionPermissionSetRoles WHERE PermSetID = ? ORDER BY RoleSubject");
            st.setInt(1, Integer.parseInt(permSetId));
            ResultSet rs = st.executeQuery();
            while (rs.next())
                roles.add(new OrionRole(rs.getString(1)));
        }
        finally {
            DatabaseUtil.close(conn);
        }
        return roles;
    }
}
