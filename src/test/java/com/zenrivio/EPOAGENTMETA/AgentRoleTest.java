/*
 * Checks the agent role page, which lists each agent feature with what permission set 1 or 2 of
 * the sample data allows.
 */
package com.zenrivio.EPOAGENTMETA;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivio.HostTest;

import org.junit.jupiter.api.Test;

class AgentRoleTest extends HostTest
{
    private static final String PAGE = "/EPOAGENTMETA/EpoAgentActions.PrepareEpoAgentRoleConfig.do?prefix=EPOAGENTMETA&permSetId=";

    @Test
    void listsEachFeatureWithWhatThePermissionSetHolds() throws Exception
    {
        // Runs of whitespace collapse to one space, so the cell checks do not depend on the page's
        // line breaks or indentation.
        String html = get(PAGE + 1).body.replaceAll("\\s+", " ");
        assertTrue(html.contains("<td>Agent 4.5</td> <td> No permissions </td>"), html);
        assertTrue(html.contains("<td>Agent 4.5:General policy</td> <td> View and change settings </td>"));
        assertTrue(html.contains("<td>Agent 4.5:Repository policy</td> <td> View settings </td>"));
    }

    @Test
    void aPermissionSetWithoutRolesHasNoAccess() throws Exception
    {
        String html = get(PAGE + 2).body;
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
        // match count: three features, each with No access.
        assertEquals(3, html.split("No access", -1).length - 1);
    }
}
