// Stand-in for the host's EPOPolicyServices: reads and writes a policy's settings in the host
// database through the caller's connection; the caller commits.
package com.zenrivio.epo.policy.services;

import com.zenrivio.epo.policy.model.PolicySettings;
import com.zenrivio.orion.core.auth.OrionUser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class EPOPolicyServices
{
    public PolicySettings getPolicySettingsById(Connection conn, OrionUser user, int id, boolean fromDatabase) throws SQLException
    {
        PreparedStatement st = conn.prepareStatement("SELECT Name FROM EPOPolicySettings WHERE PolicySettingsID = ?");
        st.setInt(1, id);
        ResultSet rs = st.executeQuery();
        if (!rs.next())
            throw new SQLException("No policy settings " + id);
        PolicySettings ps = new PolicySettings(id, rs.getString(1));
        st = conn.prepareStatement("SELECT SectionName, SettingName, Value FROM EPOPolicySettingValues WHERE PolicySettingsID = ? ORDER BY SectionName, SettingName");
        st.setInt(1, id);
        rs = st.executeQuery();
        while (rs.next())
            ps.addSetting(rs.getString(1), rs.getString(2), rs.getString(3));
        return ps;
    }

    public void savePolicySettings(Connection conn, OrionUser user, PolicySettings ps, boolean replace) throws SQLException
    {
        PreparedStatement st = conn.prepareStatement("DELETE FROM EPOPolicySettingValues WHERE PolicySettingsID = ?");
        st.setInt(1, ps.getId());
        st.executeUpdate();
        st = conn.prepareStatement("INSERT INTO EPOPolicySettingValues (PolicySettingsID, SectionName, SettingName, Value) VALUES (?, ?, ?, ?)");
        for (Map.Entry<String, PolicySettings.Section> section : ps.getSections().entrySet()) {
            for (Map.Entry<String, String> setting : section.getValue().getSettings().entrySet()) {
                st.setInt(1, ps.getId());
                st.setString(2, section.getKey());
                st.setString(3, setting.getKey());
                st.setString(4, setting.getValue());
                st.executeUpdate();
            }
        }
    }
}
