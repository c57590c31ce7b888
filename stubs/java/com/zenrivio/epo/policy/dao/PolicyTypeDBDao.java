// Stand-in for the host's PolicyTypeDBDao: the policy features of a product and their names.
package com.zenrivio.epo.policy.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PolicyTypeDBDao
{
    private final Connection m_conn;

    public PolicyTypeDBDao(Connection conn)
    {
        m_conn = conn;
    }

    public String[] getFeatureIDsByProduct(String productCode) throws SQLException
    {
        PreparedStatement st = m_conn.prepareStatement("SELECT FeatureID FROM EPOPolicyFeatures WHERE ProductCode = ? ORDER BY FeatureID");
        st.setString(1, productCode);
        ResultSet rs = st.executeQuery();
        List<String> ids = new ArrayList<String>();
        while (rs.next())
            ids.add(rs.getString(1));
        return ids.toArray(new String[0]);
    }

    /** The feature's display name in the locale; the one in English where that locale has none. */
    public String getDisplayKeyName(String productCode, String featureID, int localeID) throws SQLException
    {
        PreparedStatement st = m_conn.prepareStatement(
            "SELECT DisplayName FROM EPOPolicyFeatureNames WHERE ProductCode = ? AND FeatureID = ? AND LocaleID IN (?, 1033) ORDER BY CASE WHEN LocaleID = ? THEN 0 ELSE 1 END");
        st.setString(1, productCode);
        st.setString(2, featureID);
        st.setInt(3, localeID);
        st.setInt(4, localeID);
        ResultSet rs = st.executeQuery();
        return rs.next() ? rs.getString(1) : featureID;
    }
}
