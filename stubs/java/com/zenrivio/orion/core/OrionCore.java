// Stand-in for the host's OrionCore: the one database and the server locale.
package com.zenrivio.orion.core;

import com.zenrivio.orion.core.db.base.Database;

import java.util.Locale;

public class OrionCore
{
    private static Database s_db;

    /** Outside the host program (an Ant run), the database that -Dorion.db.url names. */
    public static Database getDb()
    {
        if (s_db == null && System.getProperty("orion.db.url") != null)
            s_db = new Database(System.getProperty("orion.db.url"));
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
