// Stand-in for the host's DatabaseUtil: closing connections and one-value queries.
package com.zenrivio.orion.core.db.base;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DatabaseUtil
{
    /** Rolls back what was not committed, then closes; a null connection is ignored. */
    public static void close(Connection conn)
    {
        if (conn == null)
            return;
        try {
            if (!conn.isClosed() && !conn.getAutoCommit())
                conn.rollback();
            conn.close();
        }
        catch (SQLException e) {
            // nothing left to release
        }
    }

    /** The first column of the first row as an int; 0 when there is no row. */
    public static int executeIntQuery(Connection conn, String sql) throws SQLException
    {
        String value = executeStringQuery(conn, sql);
        return value == null ? 0 : Integer.parseInt(value.trim());
    }

    /** The first column of the first row; null when there is no row. */
    public static String executeStringQuery(Connection conn, String sql) throws SQLException
    {
        try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
