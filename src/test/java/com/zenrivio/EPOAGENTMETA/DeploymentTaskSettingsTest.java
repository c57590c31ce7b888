/*
 * Tests DeploymentTaskSettings directly, without the web layer. It reads install and remove items
 * from a TaskSettings and writes them back from request parameters. Its constructor fills the
 * package list it is given. request builds a fake HttpServletRequest from name and value pairs.
 * settings builds a TaskSettings with one install item, P1, and no remove items. The class extends
 * HostTest, so each test runs with the sample database started.
 */
package com.zenrivio.EPOAGENTMETA;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenrivio.HostTest;
import com.zenrivio.epo.task.model.TaskSettings;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

class DeploymentTaskSettingsTest extends HostTest
{
    /** A request with the given parameters: name, value, name, value... */
    private static HttpServletRequest request(String... pairs)
    {
        Map<String, String> parameters = new HashMap<String, String>();
        // Expects an even number of arguments; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2)
            parameters.put(pairs[i], pairs[i + 1]);
        // A dynamic proxy answers getParameter from the map and gives null for an unknown name.
        // Every other method also returns null, so only getParameter can be relied on.
        return (HttpServletRequest)Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
            (proxy, method, args) -> method.getName().equals("getParameter") ? parameters.get(args[0]) : null);
    }

    private static TaskSettings settings()
    {
        TaskSettings settings = new TaskSettings();
        // Install_1 names the package, and the section Install\P1 holds that item's own values.
        settings.addSetting("Install", "NumInstalls", "1");
        settings.addSetting("Install", "Install_1", "P1");
        settings.addSetting("Install\\P1", "Language", "0409");
        settings.addSetting("Uninstall", "NumUninstalls", "0");
        return settings;
    }

    @Test
    void readJoinsTheItemsWithDefaultsForBuildAndBranch() throws Exception
    {
        DeploymentTaskSettings dts = new DeploymentTaskSettings(settings(), new LinkedList<DeploymentTaskSettings.DeploymentPackage>());
        // The first column is package and build joined by a colon, with the build empty here. Then
        // come the action, the language, Current as the default branch, and null for the absent
        // command line.
        assertEquals("P1:[##DefinedClmnSep:##]Install[##DefinedClmnSep:##]0409[##DefinedClmnSep:##]Current[##DefinedClmnSep:##]null", dts.getszDeployItems());
    }

    @Test
    void saveDropsInvalidLocationsAndRenumbers() throws Exception
    {
        TaskSettings settings = settings();
        DeploymentTaskSettings dts = new DeploymentTaskSettings(settings, new LinkedList<DeploymentTaskSettings.DeploymentPackage>());
        // The empty entry in "a,,b,c" adds no item, and item a, located at Invalid, is dropped.
        // The location P2:7 splits at its first colon into package P2 and build 7, and P3:1:2 into
        // P3 and 1:2. One install and one uninstall result, each numbered from 1.
        dts.saveSettings(request("hiddenID_LocationItemIDList", "a,,b,c",
            "select_location_a", "Invalid", "select_action_a", "Install",
            "select_location_b", "P2:7", "select_action_b", "Install", "select_language_b", "0407", "select_branch_b", "Previous", "cmd_line_b", "",
            "select_location_c", "P3:1:2", "select_action_c", "Remove", "select_language_c", "0409", "select_branch_c", "Current", "cmd_line_c", "-x"), settings);
        assertEquals("1", settings.getSetting("Install", "NumInstalls"));
        assertEquals("P2", settings.getSetting("Install", "Install_1"));
        assertEquals("7", settings.getSetting("Install\\P2", "BuildVersion"));
        assertEquals("P3", settings.getSetting("Uninstall", "Uninstall_1"));
        assertEquals("1:2", settings.getSetting("Uninstall\\P3", "BuildVersion"));
        // The count covers the two kept items, b and c, not the four id entries.
        assertEquals(2, dts.getdwDeployItemCount());
        // No enforcement flag was posted, so it is stored as 0.
        assertEquals("0", settings.getSetting("SchedulerExtraData", "RunAtEnforcementEnabled"));
    }

    @Test
    void saveWithoutItemsKeepsTheStoredCounts() throws Exception
    {
        TaskSettings settings = settings();
        new DeploymentTaskSettings(settings, new LinkedList<DeploymentTaskSettings.DeploymentPackage>())
            .saveSettings(request("updateAfterDeployCheckbox", "on"), settings);
        assertEquals("1", settings.getSetting("Install", "NumInstalls"));
        assertEquals("1", settings.getSetting("DeploymentOptions", "UpdateAfterDeployment"));
    }

    @Test
    void theInstallPackagesOfTheCatalogAreListed() throws Exception
    {
        LinkedList<DeploymentTaskSettings.DeploymentPackage> packages = new LinkedList<DeploymentTaskSettings.DeploymentPackage>();
        // The constructor fills the given list. The first entry carries the platform string and
        // the build number of an install package.
        new DeploymentTaskSettings(settings(), packages);
        assertEquals(4, packages.size());
        assertEquals("WNTS:5:0:4|WXPW:5:1:1", packages.get(0).getPlatformSupported());
        assertEquals("1270", packages.get(0).getBuildNumber());
    }
}
