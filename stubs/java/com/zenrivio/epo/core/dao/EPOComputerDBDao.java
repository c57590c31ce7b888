// Stand-in for the host's EPOComputerDBDao: the computers below a group, at any depth.
package com.zenrivio.epo.core.dao;

import com.zenrivio.epo.core.model.EPOComputer;
import com.zenrivio.epo.core.model.EPOGroup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EPOComputerDBDao
{
    private final Connection m_conn;

    public EPOComputerDBDao(Connection conn)
    {
        m_conn = conn;
    }

    public EPOComputer[] getRecursiveChildComputers(EPOGroup group) throws SQLException
    {
        List<EPOComputer> computers = new ArrayList<EPOComputer>();
        collect(group.getId(), computers);
        return computers.toArray(new EPOComputer[0]);
    }

    private void collect(int groupId, List<EPOComputer> computers) throws SQLException
    {
        PreparedStatement st = m_conn.prepareStatement("SELECT AutoID FROM EPOLeafNode WHERE ParentID = ?");
        st.setInt(1, groupId);
        ResultSet rs = st.executeQuery();
        while (rs.next())
            computers.add(new EPOComputer());
        st = m_conn.prepareStatement("SELECT AutoID FROM EPOBranchNode WHERE ParentID = ? ORDER BY AutoID");
        st.setInt(1, groupId);
        rs = st.executeQuery();
        List<Integer> children = new ArrayList<Integer>();
        while (rs.next())
            children.add(rs.getInt(1));
        for (int child : children)
            collect(child, computers);
    }
}
