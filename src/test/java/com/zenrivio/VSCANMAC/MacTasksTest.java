/*
 * Tests the Mac scanner's client-task pages: task 5's on-demand scan, task 6's update page, the
 * properties detail page and the host's product properties page. The on-demand tests pass save a
 * lambda that sets fields of the task's form, then read task 5's stored settings through
 * taskSettings. The on-demand inclusions are shown as one colon-joined field and stored as a count
 * plus one setting per entry.
 */
package com.zenrivio.VSCANMAC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivio.Form;
import com.zenrivio.HostTest;

import java.util.Map;

import org.junit.jupiter.api.Test;

class MacTasksTest extends HostTest
{
    /**
     * taskId=5 is the id the tests read back through taskSettings(5).
     */
    private static final String ODS = "/VSCANMAC8610/ManageTasks.OnDemandSettingsRetrive.do?taskId=5&save=ManageTasks.OnDemandSettings";

    @Test
    void onDemandScanShowsAndStoresTheInclusions() throws Exception
    {
        assertTrue(get(ODS).body.contains("value=\"/Applications:/Users\""));
        save(ODS, form -> {
            // The third entry holds a space and an apostrophe, so the test also checks that such
            // characters survive storing and rendering.
            form.set("OdsValue", "/Applications:/Users:/Volumes/Bob's Data");
            form.set("NumInclusion", "3");
        });
        Map<String, String> stored = taskSettings(5);
        assertEquals("3", stored.get("General/ePO_ODS_NumInclusions"));
        // The third entry lands under index 2, so the inclusion keys count from 0.
        assertEquals("/Volumes/Bob's Data", stored.get("General/ePO_ODS_Inclusions_2"));
        // Reading the field back through Form.of checks that the whole string round trips through
        // the page.
        assertEquals("/Applications:/Users:/Volumes/Bob's Data", Form.of(get(ODS).body).get("OdsValue"));
    }

    @Test
    void anEmptyInclusionListIsStored() throws Exception
    {
        save(ODS, form -> {
            form.set("OdsValue", "");
            form.set("NumInclusion", "0");
        });
        assertEquals("0", taskSettings(5).get("General/ePO_ODS_NumInclusions"));
        // The trailing space checks that the empty value ends the attribute there.
        assertTrue(get(ODS).body.contains("value=\"\" "));
    }

    @Test
    void aReadOnlyOrInheritedTaskStoresNothing() throws Exception
    {
        Map<String, String> before = taskSettings(5);
        update("UPDATE EPOTasks SET ReadOnly = TRUE WHERE TaskID = 5");
        // Only ReadOnly is set for this save.
        save(ODS, form -> form.set("OdsValue", "/Other"));
        // ReadOnly is cleared again so that the second save tests inheritance on its own.
        update("UPDATE EPOTasks SET ReadOnly = FALSE, InheritSettings = TRUE WHERE TaskID = 5");
        save(ODS, form -> form.set("OdsValue", "/Other"));
        // Neither save may change anything, so the settings must equal the snapshot taken first.
        assertEquals(before, taskSettings(5));
    }

    @Test
    void updateTaskShowsItsTitleAndNoteAndSaveAnswers() throws Exception
    {
        String page = get("/VSCANMAC8610/ea_update_task.jsp?taskId=6&save=ManageTasks.UpdateUpdateSettings").body;
        assertTrue(page.contains("<h2 id=\"hello\">Mac Scanner Update</h2>"));
        assertTrue(page.contains("This task has no settings."));
        // The task has no settings, yet a save with an edit that does nothing must still answer
        // "saved".
        assertTrue(save("/VSCANMAC8610/ea_update_task.jsp?taskId=6&save=ManageTasks.UpdateUpdateSettings", form -> { }).body.contains("saved"));
    }

    @Test
    void propertiesDetailPageRenders() throws Exception
    {
        // Only the markup is checked: the heading, the column table and the back and close
        // buttons.
        String page = get("/VSCANMAC8610/show_virex_props_detail.jsp").body;
        assertTrue(page.contains("<h2 id=\"VirexDetailProps\">"));
        assertTrue(page.contains("class=\"orionPListColumnTable\""));
        assertTrue(page.contains("onclick=\"_doBack()\"") && page.contains("onclick=\"_doClose()\""));
    }

    @Test
    void productSettingsAreNamedFromTheMacResource() throws Exception
    {
        String page = get("/core/ProductProperties.do?uid=12").body;
        // Both the section heading and the setting label with its value must come out formatted
        // into the table rows.
        assertTrue(page.contains("<tr><th colspan=\"2\">On-Access Scan</th></tr>"));
        assertTrue(page.contains("<tr><td>Scan timeout (seconds)</td><td>45</td></tr>"));
    }
}
