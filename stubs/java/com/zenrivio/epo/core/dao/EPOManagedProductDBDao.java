// Stand-in for the host's EPOManagedProductDBDao: managed products on the caller's connection.
package com.zenrivio.epo.core.dao;

import com.zenrivio.epo.core.model.EPOManagedProduct;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class EPOManagedProductDBDao
{
    private final Connection m_conn;

    public EPOManagedProductDBDao(Connection conn)
    {
        m_conn = conn;
    }

    public EPOManagedProduct getById(String productCode) throws SQLException
    {
        PreparedStatement st = m_conn.prepareStatement("SELECT ProductName, ProductVersion FROM EPOManagedProducts WHERE ProductCode = ?");
        st.setString(1, productCode);
        ResultSet rs = st.executeQuery();
        return rs.next() ? new EPOManagedProduct(rs.getString(1), rs.getString(2)) : null;
    }
}
