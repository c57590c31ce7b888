/*
 * Checks the agent policy page: viewing policy 1 shows its stored values, and saving it back
 * through the page's form stores the edits while keeping what was not changed. Each test loads the
 * page and parses its form with Form.of. It then fills the two fields the page's script would
 * build, using fillScriptFields, posts the form and reads the stored settings through
 * policySettings. Each test runs on the fresh database that HostTest starts, so no stored state
 * passes between the tests.
 */
package com.zenrivio.EPOAGENTMETA;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivio.Form;
import com.zenrivio.HostTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;
import org.junit.jupiter.api.Test;

class AgentPolicyTest extends HostTest
{
    /**
     * Policy 1 is opened with a save action, so its form can be posted back.
     */
    private static final String VIEW = "/EPOAGENTMETA/ManagePolicy.ViewPolicy.do?poid=1&save=ManagePolicy.SavePolicy";

    /** What the page's script posts: the update sources and branches as the rows stand, with the names given disabled. */
    private static void fillScriptFields(Form form, String html, List<String> disabled)
    {
        List<String> repositories = new ArrayList<String>();
        Matcher row = Pattern.compile("data-record=\"([^\"]*)\"").matcher(html);
        while (row.find()) {
            List<String> fields = new ArrayList<String>();
            // The attribute text is HTML-escaped, so it is unescaped before it is split on '#'.
            String record = StringEscapeUtils.unescapeHtml(row.group(1));
            // The record must start with szName=, and the name is the text up to the first '#'.
            // For example, "szName=SA-Repo2#bEnabled=1" gives SA-Repo2.
            String name = record.substring("szName=".length(), record.indexOf('#'));
            // Only the bEnabled field is rewritten: 0 for a name in disabled, 1 for every other.
            // The posted list therefore states the whole enabled set, not a change.
            for (String field : record.split("#"))
                fields.add(field.startsWith("bEnabled=") ? "bEnabled=" + (disabled.contains(name) ? 0 : 1) : field);
            repositories.add(String.join("#", fields));
        }
        // Rows are joined with backquotes in page order, and that order is the site order the save
        // stores, as the second test relies on.
        form.set("ReturnedRepositories", String.join("`", repositories));
        List<String> branches = new ArrayList<String>();
        // Each branch pairs a data-pid attribute with the text of the first selected option after
        // it, and DOTALL lets the lazy .*? cross lines. For example, DAT____1000 with Previous
        // selected gives "DAT____1000#Previous".
        Matcher branch = Pattern.compile("data-pid=\"([^\"]*)\">.*?<option selected>(\\w+)<", Pattern.DOTALL).matcher(html);
        while (branch.find())
            branches.add(branch.group(1) + "#" + branch.group(2));
        form.set("ReturnedBranchUpdates", String.join("`", branches));
    }

    @Test
    void viewShowsThePolicyAndSaveKeepsIt() throws Exception
    {
        String html = get(VIEW).body;
        // The proxy password comes back masked, not as its stored value.
        assertTrue(html.contains("value=\"**********\""), "masked proxy password");
        assertTrue(html.contains("value=\"*.example.com;intranet\""), "proxy exceptions");
        assertTrue(html.matches("(?s).*SA-Repo2.*CustomHttp.*SA-Repo1.*UNC-Share.*FallbackHttp.*"), "saved order");
        assertTrue(html.contains("<input type=\"checkbox\" class=\"repoEnabled\">"), "disabled source");
        assertTrue(html.matches("(?s).*data-pid=\"DAT____1000\">.*?<option selected>Previous<.*"), "branch of a signature package");
        // Taken before the post, so the comparison below shows only what the save changed.
        Map<String, String> before = policySettings(1);

        Form form = Form.of(html);
        // SA-Repo2 is the source the page shows unchecked, so the post keeps the stored enabled
        // set as it is.
        fillScriptFields(form, html, List.of("SA-Repo2"));
        post(form.action, form.fields);

        Map<String, String> after = policySettings(1);
        // Branch keys are left out of both maps, and every other setting must survive the round
        // trip exactly.
        after.keySet().removeIf(key -> key.startsWith("BranchSelection/"));
        before.keySet().removeIf(key -> key.startsWith("BranchSelection/"));
        assertEquals(before, after);
    }

    @Test
    void saveStoresEditedFieldsOrderBranchAndPasswords() throws Exception
    {
        String html = get(VIEW).body;
        Form form = Form.of(html);
        // SA-Repo1 becomes the disabled source in place of SA-Repo2.
        fillScriptFields(form, html, List.of("SA-Repo1"));
        form.set("AgentPingPort", "8181");
        form.set("szHttpProxyPassword", "newsecret");
        // The new proxy password is stored only with this flag; the third test posts a typed
        // password without the flag, and the stored one stays.
        form.set("changeHttpProxyPasswordCreds", "true");
        String repositories = form.get("ReturnedRepositories");
        String[] rows = repositories.split("`");
        // Row 1 moves to the front, so CustomHttp comes first and SA-Repo2 second. That row also
        // gains changeRepoPasswordCreds=1 and a new password in place of the mask.
        form.set("ReturnedRepositories", String.join("`", rows[1].replace("szPassword=**********", "changeRepoPasswordCreds=1#szPassword=repo=2"), rows[0], rows[2], rows[3], rows[4]));
        // SUPERDAT1000 switches its branch from Current to Previous.
        form.set("ReturnedBranchUpdates", form.get("ReturnedBranchUpdates").replace("SUPERDAT1000#Current", "SUPERDAT1000#Previous"));
        post(form.action, form.fields);

        Map<String, String> stored = policySettings(1);
        assertEquals("8181", stored.get("AgentListenServer/AgentPingPort"));
        assertEquals("CustomHttp", stored.get("InetManager/SitelistOrder_0"));
        assertEquals("SA-Repo2", stored.get("InetManager/SitelistOrder_1"));
        // Only SA-Repo1 is disabled now, so the count is 1.
        assertEquals("1", stored.get("InetManager/DisabledSiteNum"));
        assertEquals("SA-Repo1", stored.get("InetManager/DisabledSites_0"));
        assertEquals("1", stored.get("SiteList/uiOrder_0"));
        assertEquals("cmVwbz0y", stored.get("SiteList/szPassword_0"));
        assertEquals("bmV3c2VjcmV0", stored.get("ProxySettings/szHttpProxyPassword"));
        // Branch entries are stored under numbered keys, so the test finds the key whose value is
        // SUPERDAT1000. It then checks the BranchType key of the same name, with SoftwareID
        // replaced.
        assertTrue(stored.entrySet().stream().anyMatch(e -> e.getValue().equals("SUPERDAT1000")
            && "Previous".equals(stored.get(e.getKey().replace("SoftwareID", "BranchType")))));
    }

    @Test
    void unchangedPasswordsKeepTheirStoredValue() throws Exception
    {
        String html = get(VIEW).body;
        Form form = Form.of(html);
        // No source is disabled, so the stored disabled count becomes 0.
        fillScriptFields(form, html, List.of());
        // Without changeHttpProxyPasswordCreds, the typed value must be ignored.
        form.set("szHttpProxyPassword", "typed but not changed");
        post(form.action, form.fields);

        Map<String, String> stored = policySettings(1);
        // Both passwords stay as the sample data holds them.
        assertEquals("aHU0fSRoG9SihS==", stored.get("ProxySettings/szHttpProxyPassword"));
        assertEquals("cmXcb4IqT6TovR==", stored.get("SiteList/szPassword_0"));
        assertEquals("0", stored.get("InetManager/DisabledSiteNum"));
    }
}
