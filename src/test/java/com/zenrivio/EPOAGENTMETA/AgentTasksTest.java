/*
 * Checks the agent's client task pages: each page shows a stored task's settings, and posting its
 * form stores the chosen values. Most tests go through HostTest.save, which loads a page, lets a
 * lambda edit the parsed form and posts it. The stored values are then read with taskSettings.
 * Tasks 1 to 4 and 7 come from the sample data. The last test damages the database to check that
 * failures answer 500 and leave the stored settings unchanged.
 */
package com.zenrivio.EPOAGENTMETA;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivio.Form;
import com.zenrivio.HostTest;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AgentTasksTest extends HostTest
{
    /**
     * Prefix of every action path; each test appends the action name and the task id.
     */
    private static final String ACTIONS = "/EPOAGENTMETA/EpoAgentActions.";

    @Test
    void wakeupShowsTheStoredOptionAndStoresTheChosenOne() throws Exception
    {
        String page = ACTIONS + "prepareDisplayWakeupSettings.do?taskId=1&save=EpoAgentActions.UpdateWakeupSettings";
        assertTrue(get(page).body.contains("value=\"0\" checked"));
        save(page, form -> form.set("optionWakeUp", "1"));
        // The chosen wake-up option is stored as General/bCustomASCISettings.
        assertEquals("1", taskSettings(1).get("General/bCustomASCISettings"));
        assertTrue(get(page).body.contains("value=\"1\" checked"));
    }

    @Test
    void aReadOnlyTaskIsShownDisabledAndNothingIsStored() throws Exception
    {
        String page = ACTIONS + "prepareDisplayWakeupSettings.do?taskId=7&save=EpoAgentActions.UpdateWakeupSettings";
        // Task 7's radio is rendered disabled. Form.of leaves disabled inputs out of the fields
        // but still records their names, so set can put optionWakeUp back; the stored settings
        // must not change.
        assertTrue(get(page).body.contains("value=\"1\" checked disabled"));
        Map<String, String> before = taskSettings(7);
        Form form = Form.of(get(page).body);
        form.set("optionWakeUp", "0");
        post(form.action, form.fields);
        assertEquals(before, taskSettings(7));
    }

    @Test
    void mirrorStoresThePath() throws Exception
    {
        String page = ACTIONS + "prepareDisplayMirrorSettings.do?taskId=3&save=EpoAgentActions.UpdateMirrorSettings";
        // The Java literal holds one backslash, so the page shows C:\mirror.
        assertTrue(get(page).body.contains("value=\"C:\\mirror\""));
        save(page, form -> form.set("mirrorDestPath", "D:\\mirror"));
        assertEquals("D:\\mirror", taskSettings(3).get("MirrorOptions/szPath"));
    }

    @Test
    void deploymentKeepsItsItemsAndStoresAnAddedAndARemovedOne() throws Exception
    {
        String page = ACTIONS + "prepareDisplayDeploymentSettings.do?taskId=2&save=EpoAgentActions.UpdateDeploymentSettings";
        String html = get(page).body;
        assertTrue(html.contains("Agent 4.5.0.1270 (WNTS:5:0:4|WXPW:5:1:1)"), "install packages");
        assertTrue(html.contains("<option selected>0407</option>"), "stored language of the remove item");
        Map<String, String> before = taskSettings(2);
        // Posting the same items 1 and 2 changes only RunAtEnforcementEnabled to 1, which the
        // expected map takes in before the comparison.
        save(page, form -> form.set("hiddenID_LocationItemIDList", "1,2"));
        before.put("Settings/RunAtEnforcementEnabled", "1");
        assertEquals(before, taskSettings(2));

        // Item 2 is dropped and a new row 3 is added. Its field names exist only as template rows,
        // and set accepts them through the _@ID form.
        save(page, form -> {
            form.set("hiddenID_LocationItemIDList", "1,3");
            // The location is product:build, and the build part is stored as BuildVersion in the
            // Uninstall\EPOAGENTMETA section.
            form.set("select_location_3", "EPOAGENTMETA:4.5.01200");
            form.set("select_action_3", "Remove");
            form.set("select_language_3", "0407");
            form.set("select_branch_3", "Previous");
            form.set("cmd_line_3", "/quiet");
        });
        Map<String, String> stored = taskSettings(2);
        // One install and one uninstall: item 1 stays an install and row 3 is the removal.
        assertEquals("1", stored.get("Install/NumInstalls"));
        assertEquals("1", stored.get("Uninstall/NumUninstalls"));
        assertEquals("4.5.01200", stored.get("Uninstall\\EPOAGENTMETA/BuildVersion"));
        assertEquals("/quiet", stored.get("Uninstall\\EPOAGENTMETA/InstallCommandLine"));
    }

    @Test
    void updateKeepsItsSettingsAndStoresTheChosenPackages() throws Exception
    {
        String page = ACTIONS + "prepareDisplayUpdateSettings.do?taskId=4&save=EpoAgentActions.UpdateUpdateSettings";
        String html = get(page).body;
        assertTrue(html.contains("value=\"DAT____1000\" checked"));
        assertTrue(html.contains("value=\"REPORTS_1000\""), "a package of another type");
        Map<String, String> before = taskSettings(4);
        // An unedited post adds an Update flag under SelectedUpdates for each checked package.
        // Removing those two keys must leave the settings as they were before.
        save(page, form -> { });
        Map<String, String> after = taskSettings(4);
        assertEquals("1", after.remove("SelectedUpdates\\DAT____1000/Update"));
        assertEquals("1", after.remove("SelectedUpdates\\VSCANHF_1000/Update"));
        assertEquals(before, after);

        save(page, form -> {
            // Put straight into the fields, bypassing set's check that the page names the field.
            form.fields.put("exclusionList", List.of("VSCANENG1000"));
            form.set("includeAllSoftware", "true");
            // Dropping the checkbox value is how an unchecked box posts, and it stores
            // bAllowPostpone as 0.
            form.fields.remove("checkboxAllowPostpone");
        });
        after = taskSettings(4);
        assertEquals("1", after.get("SelectedUpdates/UpdateAll"));
        assertEquals("1", after.get("SelectedUpdates/NumOfUpdates"));
        // With all software included, the excluded package becomes the single numbered update,
        // Update_1.
        assertEquals("VSCANENG1000", after.get("SelectedUpdates/Update_1"));
        assertEquals("0", after.get("UpdateOptions/bAllowPostpone"));
    }

    @Test
    void aFailedLookupOnTheUpdateTaskIsReportedAndLosesNothing() throws Exception
    {
        String page = ACTIONS + "prepareDisplayUpdateSettings.do?taskId=4&save=EpoAgentActions.UpdateUpdateSettings";
        // An empty NumOfUpdates makes the display page fail with status 500.
        update("UPDATE EPOTaskSettingValues SET Value = '' WHERE TaskID = 4 AND SettingName = 'NumOfUpdates'");
        assertEquals(500, get(page).status);
        // The save action is posted directly, without the page, and it still succeeds and stores
        // the exclusion list.
        assertEquals(200, post(ACTIONS + "UpdateUpdateSettings.do?taskId=4", Map.of("exclusionList", List.of("VSCANENG1000"))).status);
        assertEquals("VSCANENG1000", taskSettings(4).get("SelectedUpdates/Update_1"));

        // The save rewrote NumOfUpdates, so the page loads again here.
        Form form = Form.of(get(page).body);
        Map<String, String> before = taskSettings(4);
        // Renaming the package table makes the save fail; the stored task must be left as it was.
        update("ALTER TABLE EPOPackages RENAME TO EPOPackagesGone");
        assertEquals(500, post(form.action, form.fields).status);
        assertEquals(before, taskSettings(4));
    }
}
