/*
 * Checks what policy 1 stores after a repository is deleted or renamed: the site order and the
 * disabled list follow the change. In one case, tested last, the audit log also gets an entry.
 * Each event is triggered by a GET on a core page, and the result is read back from the database.
 */
package com.zenrivio.EPOAGENTMETA;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivio.HostTest;

import java.util.Map;

import org.junit.jupiter.api.Test;

class RepositoryEventTest extends HostTest
{
    @Test
    void deletingARepositoryDropsItFromTheSiteOrder() throws Exception
    {
        get("/core/RepositoryDelete.do?name=SA-Repo1");

        // The sample order has five sites; after SA-Repo1 is deleted, the other four close up in
        // their old order.
        Map<String, String> stored = policySettings(1);
        assertEquals("4", stored.get("InetManager/SitelistOrderNum"));
        assertEquals("SA-Repo2,CustomHttp,UNC-Share,FallbackHttp", String.join(",", stored.get("InetManager/SitelistOrder_0"),
            stored.get("InetManager/SitelistOrder_1"), stored.get("InetManager/SitelistOrder_2"), stored.get("InetManager/SitelistOrder_3")));
        // SA-Repo2 stays the only disabled site, and no audit entry is written.
        assertEquals("SA-Repo2", stored.get("InetManager/DisabledSites_0"));
        assertTrue(query("SELECT CmdKey, Message FROM OrionAuditLog").isEmpty());
    }

    @Test
    void renamingARepositoryRenamesItInTheOrderAndTheDisabledList() throws Exception
    {
        get("/core/RepositoryEdit.do?name=SA-Repo2&newName=SA-Renamed");

        Map<String, String> stored = policySettings(1);
        // A rename keeps all five entries and changes only the name, in both lists.
        assertEquals("5", stored.get("InetManager/SitelistOrderNum"));
        assertEquals("SA-Renamed", stored.get("InetManager/SitelistOrder_0"));
        assertEquals("SA-Renamed", stored.get("InetManager/DisabledSites_0"));
    }

    @Test
    void droppingTheDisabledMasterWritesTheAuditEntry() throws Exception
    {
        // Every other site of the order is disabled, so once SA-Repo1 goes, no site of the order
        // is enabled. The audit message then names the master repository, Master, as the enabled
        // one.
        update("DELETE FROM EPOPolicySettingValues WHERE PolicySettingsID = 1 AND SettingName LIKE 'DisabledSite%'");
        String[] disabled = { "FallbackHttp", "SA-Repo2", "UNC-Share", "CustomHttp" };
        for (int i = 0; i < disabled.length; i++)
            update("INSERT INTO EPOPolicySettingValues VALUES (1, 'InetManager', ?, ?)", "DisabledSites_" + i, disabled[i]);
        // The lists are stored as a count plus numbered entries, so the count must match the four
        // rows.
        update("INSERT INTO EPOPolicySettingValues VALUES (1, 'InetManager', 'DisabledSiteNum', '4')");

        get("/core/RepositoryDelete.do?name=SA-Repo1");

        Map<String, String> audit = query("SELECT CmdKey, Message FROM OrionAuditLog");
        assertEquals(1, audit.size());
        assertTrue(audit.get("agent.repos.global.deleted").startsWith("Repository SA-Repo1 was removed"), audit.toString());
        assertTrue(audit.get("agent.repos.global.deleted").contains("the master repository Master is enabled"), audit.toString());
        // The disabled count is still 4 after the delete.
        assertEquals("4", policySettings(1).get("InetManager/DisabledSiteNum"));
    }
}
