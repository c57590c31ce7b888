// Stand-in for the host's EPOGroupDBDao: the roots of the system tree.
package com.zenrivio.epo.core.dao;

import com.zenrivio.epo.core.model.EPOGroup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class EPOGroupDBDao
{
    /** Branch node types: the global root holds the directory root. */
    private static final int GLOBAL_ROOT = 0;
    private static final int DIRECTORY_ROOT = 1;

    private final Connection m_conn;

    public EPOGroupDBDao(Connection conn)
    {
        m_conn = conn;
    }

    public EPOGroup getDirectoryRootNode() throws SQLException
    {
        return byType(DIRECTORY_ROOT);
    }

    public EPOGroup getGlobalRootNode() throws SQLException
    {
        return byType(GLOBAL_ROOT);
    }

    private EPOGroup byType(int type) throws SQLException
    {
        PreparedStatement st = m_conn.prepareStatement("SELECT AutoID FROM EPOBranchNode WHERE Type = ?");
        st.setInt(1, type);
        ResultSet rs = st.executeQuery();
        if (!rs.next())
            throw new SQLException("No root group of type " + type);
        return new EPOGroup(rs.getInt(1));
    }
}
