// Stand-in for the host's AuditLogWriterData: one audit log entry.
package com.zenrivio.orion.core.audit;

import com.zenrivio.orion.core.auth.OrionUser;

import java.sql.Timestamp;

public class AuditLogWriterData
{
    OrionUser user;
    String cmdKey;
    String cmdName;
    int priority;
    String message;
    boolean success;
    Timestamp startTime;
    Timestamp endTime;

    public void setUser(OrionUser user) { this.user = user; }
    public void setCmdKey(String cmdKey) { this.cmdKey = cmdKey; }
    public void setCmdName(String cmdName) { this.cmdName = cmdName; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setMessage(String message) { this.message = message; }
    public void setSuccess(boolean success) { this.success = success; }
    public void setStartTime(Timestamp startTime) { this.startTime = startTime; }
    public void setEndTime(Timestamp endTime) { this.endTime = endTime; }
}
