// Stand-in for the host's AuditLogWriter bean: writes each entry to the host's audit log table.
package com.zenrivio.orion.core.audit;

import com.zenrivio.orion.core.db.base.Database;
import com.zenrivio.orion.core.db.base.DatabaseUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.apache.log4j.Logger;

public class AuditLogWriter
{
    private final Database m_db;

    public AuditLogWriter(Database db)
    {
        m_db = db;
    }

    public void writeAuditLogEntry(AuditLogWriterData data) throws Exception
    {
        Logger.getLogger(getClass()).info(data.cmdKey + ": " + data.message);
        Connection conn = m_db.getConnection();
        try {
            PreparedStatement st = conn.prepareStatement(
                "INSERT INTO OrionAuditLog (UserName, CmdKey, CmdName, Priority, Message, Success, StartTime, EndTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
            st.setString(1, data.user == null ? null : data.user.getName());
            st.setString(2, data.cmdKey);
            st.setString(3, data.cmdName);
            st.setInt(4, data.priority);
            st.setString(5, data.message);
            st.setBoolean(6, data.success);
            st.setTimestamp(7, data.startTime);
            st.setTimestamp(8, data.endTime);
            st.executeUpdate();
            conn.commit();
        }
        finally {
            DatabaseUtil.close(conn);
        }
    }
}
