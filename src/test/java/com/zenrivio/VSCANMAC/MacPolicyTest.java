/*
 * Tests the Mac scanner's policy page against the host. Most tests load the view page for policy
 * 2, rebuild the form a browser would post from that page and the stored settings, post it, and
 * compare what policySettings then reads back. BOXES and stored() stand in for the page's script,
 * which would otherwise set the boxes and radio buttons in a browser. An unedited round trip must
 * therefore leave the stored settings exactly as they were. The failure tests expect status 500,
 * for both the Mac scanner and the agent pages, when the policy id is missing or a form field is
 * removed before saving.
 */
package com.zenrivio.VSCANMAC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivio.Form;
import com.zenrivio.HostTest;

import java.util.Map;

import org.junit.jupiter.api.Test;

class MacPolicyTest extends HostTest
{
    /**
     * poid=2 is the same id the tests pass to policySettings(2), so the page and the compared
     * settings are the same stored set.
     */
    private static final String VIEW = "/VSCANMAC8610/ManagePolicy.ViewPolicy.do?poid=2&save=ManagePolicy.SavePolicy";

    /** The check boxes and radio buttons as the page's _setDefaults sets them from the stored settings. */
    private static final String[][] BOXES = {
        { "autoUpdate", "General/ePO_AutoUpdate" }, { "autoDetectForeground", "General/ePO_AutoDetectForeground" },
        { "logResults", "General/ePO_LogResults" }, { "useExclusionList", "General/ePO_UseExclusionList" },
        { "scanArchive", "OAS/ePO_ScanArchives" }, { "removeMacros", "OAS/ePO_RemoveMacros" }, { "scanMailboxes", "OAS/ePO_ScanMailboxes" },
        { "checkVirusLike", "OAS/ePO_CheckVirusLike" }, { "findJokes", "OAS/ePO_FindJokes" },
        { "scanFilesOnNetwork", "OAS/ePO_ScanFilesOnNetworkVolumes" }, { "deleteUponFailedAction", "OAS/ePO_DeleteUponFailedAction" },
        { "odsScanArchive", "ODS/ePO_ScanArchives" }, { "odsRemoveMacros", "ODS/ePO_RemoveMacros" }, { "odsScanMailboxes", "ODS/ePO_ScanMailboxes" },
        { "odsCheckVirusLike", "ODS/ePO_CheckVirusLike" }, { "odsFindJokes", "ODS/ePO_FindJokes" },
        { "odsDeleteUponFailedAction", "ODS/ePO_DeleteUponFailedAction" } };

    /**
     * Builds the post from the page's own fields, then sets only what the page's script would have
     * set from the settings. Each box is turned on when its setting is exactly "1"; otherwise it
     * is left as the HTML gave it.
     */
    private static Form stored(String html, Map<String, String> settings)
    {
        Form form = Form.of(html);
        for (String[] box : BOXES) {
            // Comparing from the literal means a setting missing from the map counts as off rather
            // than throwing.
            if ("1".equals(settings.get(box[1])))
                form.set(box[0], "on");
        }
        // The radio choices are copied as stored. For example, OAS/ePO_ScanFilesWhen "2" (the
        // page's var d1 = "2") becomes oasEnable "2".
        form.set("oasEnable", settings.get("OAS/ePO_ScanFilesWhen"));
        form.set("oasAction", settings.get("OAS/ePO_ScannerAction"));
        form.set("odsAction", settings.get("ODS/ePO_ScannerAction"));
        return form;
    }

    @Test
    void viewShowsTheStoredSettingsAndSaveKeepsThem() throws Exception
    {
        String html = get(VIEW).body;
        // Each check ties one rendered value to the stored settings: the scan-when choice, a box
        // in the defaults object, the timeout with its 10 to 9999 range, and the exclusions joined
        // by colons.
        assertTrue(html.contains("var d1 = \"2\";"), "scan files when");
        assertTrue(html.contains("\"findJokes\":\"0\""));
        assertTrue(html.contains("name=\"activeScannerTimeout\" min=\"10\" max=\"9999\" value=\"45\""));
        assertTrue(html.contains("id=\"ExcludedItems\" name=\"ExcludedItems\" value=\"/tmp:/var/log\""));
        // A snapshot taken before the save; the equality below fails if the save drops, adds or
        // reformats any setting.
        Map<String, String> before = policySettings(2);
        Form form = stored(html, before);
        post(form.action, form.fields);
        assertEquals(before, policySettings(2));
    }

    @Test
    void anEditAndAnAddedExclusionAreStored() throws Exception
    {
        Form form = stored(get(VIEW).body, policySettings(2));
        form.set("findJokes", "on");
        form.set("oasAction", "2");
        // Exclusions travel as one colon-joined field. dwExclusionCount is set to match the three
        // entries.
        form.set("ExcludedItems", "/tmp:/var/log:/Users/Shared");
        form.set("dwExclusionCount", "3");
        post(form.action, form.fields);
        Map<String, String> stored = policySettings(2);
        assertEquals("1", stored.get("OAS/ePO_FindJokes"));
        assertEquals("2", stored.get("OAS/ePO_ScannerAction"));
        assertEquals("3", stored.get("General/ePO_NumExclusions"));
        // The third entry is stored under index 2, so the per-entry keys count from 0.
        assertEquals("/Users/Shared", stored.get("General/ePO_Exclusion_2"));
        // The view must join the stored entries back into the same colon list.
        assertTrue(get(VIEW).body.contains("value=\"/tmp:/var/log:/Users/Shared\""));
    }

    @Test
    void anEmptyExclusionListIsStoredAndShown() throws Exception
    {
        Form form = stored(get(VIEW).body, policySettings(2));
        form.set("ExcludedItems", "");
        // An empty list is sent with a count of 0 to match, not with a leftover count.
        form.set("dwExclusionCount", "0");
        post(form.action, form.fields);
        assertEquals("0", policySettings(2).get("General/ePO_NumExclusions"));
        // The view must still render the attribute, with an empty value, rather than omitting it.
        assertTrue(get(VIEW).body.contains("id=\"ExcludedItems\" name=\"ExcludedItems\" value=\"\""));
    }

    @Test
    void aRequestWithoutThePolicyObjectFails() throws Exception
    {
        // No poid is given, so both products' pages must fail with the same message.
        Page mac = get("/VSCANMAC8610/ManagePolicy.ViewPolicy.do");
        assertEquals(500, mac.status);
        assertTrue(mac.body.contains("Failed to get policy object from request"));
        Page agent = get("/EPOAGENTMETA/ManagePolicy.ViewPolicy.do");
        assertEquals(500, agent.status);
        assertTrue(agent.body.contains("Failed to get policy object from request"));
    }

    @Test
    void aSaveThatCannotBeStoredFails() throws Exception
    {
        Form mac = stored(get(VIEW).body, policySettings(2));
        // Removing the list field from an otherwise valid form must turn the save into a 500.
        mac.fields.remove("ExcludedItems");
        assertEquals(500, post(mac.action, mac.fields).status);
        // The agent page uses policy 1, and its save fails the same way once ReturnedRepositories
        // is removed.
        Form agent = Form.of(get("/EPOAGENTMETA/ManagePolicy.ViewPolicy.do?poid=1&save=ManagePolicy.SavePolicy").body);
        agent.fields.remove("ReturnedRepositories");
        assertEquals(500, post(agent.action, agent.fields).status);
    }
}
