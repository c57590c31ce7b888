// Stand-in for the host's PackageObjectService: the master repository's package catalog.
package com.zenrivio.epo.repositorymgmt.services;

import com.zenrivio.epo.repositorymgmt.model.PackageVO;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.db.base.DatabaseUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PackageObjectService
{
    public static PackageVO[] getPackages(boolean includeLegacy, boolean includeEvaluation) throws Exception
    {
        Connection conn = OrionCore.getDb().getConnection();
        try {
            ResultSet rs = conn.createStatement().executeQuery(
                "SELECT ProductID, ProductName, PackageType, ProductVersion, HotFixVersion, LangID, PlatformID, Branch FROM EPOPackages ORDER BY PackageID");
            List<PackageVO> list = new ArrayList<PackageVO>();
            while (rs.next())
                list.add(new PackageVO(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
                                       rs.getString(5), rs.getString(6), rs.getString(7), rs.getString(8)));
            return list.toArray(new PackageVO[0]);
        }
        finally {
            DatabaseUtil.close(conn);
        }
    }

    /** One package for each product name, the first of the catalog. */
    public static PackageVO[] filterByName(PackageVO[] packages)
    {
        Map<String, PackageVO> byName = new LinkedHashMap<String, PackageVO>();
        for (PackageVO pkg : packages) {
            if (!byName.containsKey(pkg.getProductName()))
                byName.put(pkg.getProductName(), pkg);
        }
        return byName.values().toArray(new PackageVO[0]);
    }
}
