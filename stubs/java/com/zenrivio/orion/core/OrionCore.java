// Stand-in for the host's OrionCore: the one database and the server locale.
package com.zenrivio.orion.core;

import com.zenrivio.orion.core.db.base.Database;

import java.util.Locale;

public class OrionCore
{
    private static Database s_db;

    public static Database getDb()
    {
        return s_db;
    }

    public static void setDb(Database db)
    {
        s_db = db;
    }

    public static Locale getServerLocale()
    {
        return Locale.ENGLISH;
    }
}
