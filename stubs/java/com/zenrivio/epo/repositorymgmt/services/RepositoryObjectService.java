// Stand-in for the host's RepositoryObjectService: repository look-ups on the host database.
package com.zenrivio.epo.repositorymgmt.services;

import com.zenrivio.epo.repositorymgmt.model.RepositoryVO;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.db.base.DatabaseUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class RepositoryObjectService
{
    public static RepositoryVO[] getRepositoriesByType(RepositoryVO.REPOTYPE_FILTER filter) throws Exception
    {
        return query(filter, null);
    }

    public static RepositoryVO[] getRepositoriesByTypeAndProtocol(RepositoryVO.REPOTYPE_FILTER filter, String protocol) throws Exception
    {
        return query(filter, protocol);
    }

    private static RepositoryVO[] query(RepositoryVO.REPOTYPE_FILTER filter, String protocol) throws Exception
    {
        String sql = "SELECT Name, RepositoryType, Fallback FROM EPORepositories WHERE (Protocol = ? OR ? IS NULL)";
        if (filter == RepositoryVO.REPOTYPE_FILTER.FILTER_MASTER)
            sql += " AND RepositoryType = 1 AND Fallback = FALSE";
        else if (filter == RepositoryVO.REPOTYPE_FILTER.FILTER_DISTRIBUTED)
            sql += " AND RepositoryType = 2";
        Connection conn = OrionCore.getDb().getConnection();
        try {
            PreparedStatement st = conn.prepareStatement(sql + " ORDER BY RepositoryID");
            st.setString(1, protocol);
            st.setString(2, protocol);
            ResultSet rs = st.executeQuery();
            List<RepositoryVO> list = new ArrayList<RepositoryVO>();
            while (rs.next())
                list.add(new RepositoryVO(rs.getString(1), rs.getInt(2), rs.getBoolean(3)));
            return list.toArray(new RepositoryVO[0]);
        }
        finally {
            DatabaseUtil.close(conn);
        }
    }
}
