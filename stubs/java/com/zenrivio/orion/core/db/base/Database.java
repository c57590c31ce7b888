// Stand-in for the host's Database bean: JDBC connections to the host database, auto-commit off.
package com.zenrivio.orion.core.db.base;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class Database
{
    private final String m_url;

    public Database(String url)
    {
        m_url = url;
    }

    public Connection getConnection() throws SQLException
    {
        Connection conn = DriverManager.getConnection(m_url, "sa", "");
        conn.setAutoCommit(false);
        return conn;
    }
}
