/*
 * Checks that node 11's product properties page names the PCR_____1000 settings from a resource,
 * with language values shown as names, while the agent's own settings keep their raw names.
 */
package com.zenrivio.EPOAGENTMETA;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivio.HostTest;

import org.junit.jupiter.api.Test;

class ProductSettingsFormatterTest extends HostTest
{
    @Test
    void pcrSettingsAreNamedFromTheResourceWithLanguageNames() throws Exception
    {
        String page = get("/core/ProductProperties.do?uid=11").body;
        assertTrue(page.contains("<h2>PCR_____1000</h2>"));
        // Two language entries are listed, each under the same Language label.
        assertTrue(page.contains("<tr><td>Language</td><td>French</td></tr>"), page);
        assertTrue(page.contains("<tr><td>Language</td><td>Japanese</td></tr>"));
        assertTrue(page.contains("<tr><td>Product version</td><td>1.0.0</td></tr>"));
        assertTrue(page.contains("<tr><td>Status</td><td>Enabled</td></tr>"), "other values are resource keys");
        assertTrue(page.contains("<tr><td>szProductVer</td><td>4.5.0.1270</td></tr>"), "the agent's own settings are not PCR's");
    }
}
