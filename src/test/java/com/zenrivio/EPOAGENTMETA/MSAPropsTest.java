/*
 * Checks the summary and detail agent properties pages for three nodes of the sample data. Nodes
 * 10 and 11 are shown by the assertions to be a 3.7.0 agent and a later one, and node 13 has no
 * agent properties. Settings get readable labels, a 3.7.0 agent's interval is shown in minutes,
 * and settings the agent lacks are shown as N/A.
 */
package com.zenrivio.EPOAGENTMETA;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivio.HostTest;

import org.junit.jupiter.api.Test;

class MSAPropsTest extends HostTest
{
    @Test
    void summaryShowsTheThreeSettingsWithMinutes() throws Exception
    {
        String agent37 = get("/EPOAGENTMETA/MSAProps.DisplayMSAProps.do?uid=10").body;
        // Stored seconds are shown divided by 60, so 3600 seconds would show as 60 minutes.
        assertTrue(agent37.contains("<td>Policy enforcement interval</td><td>60 minutes</td>"), "3.7.0 agents store seconds");
        assertTrue(agent37.contains("<td>Agent wake-up port</td><td>8081</td>"), "empty ping port defaults to 8081");
        String agent45 = get("/EPOAGENTMETA/MSAProps.DisplayMSAProps.do?uid=11").body;
        assertTrue(agent45.contains("<td>Policy enforcement interval</td><td>5 minutes</td>"));
        assertTrue(agent45.contains("<td>Agent-to-server communication interval</td><td>60 minutes</td>"));
        // The summary of node 11 has no version row.
        assertTrue(!agent45.contains("Agent version"));
    }

    @Test
    void detailRelabelsEverySetting() throws Exception
    {
        String agent37 = get("/EPOAGENTMETA/MSAProps.DisplayMSAPropsDetail.do?uid=10").body;
        assertTrue(agent37.contains("Agent properties of WKS-AGENT37"));
        assertTrue(agent37.contains("<td>Language</td><td>English</td>"), "3.7.0 agents name it 'language'");
        assertTrue(agent37.contains("<td>Reboot timeout</td><td>N/A</td>"));
        assertTrue(agent37.contains("<td>Hotfixes</td><td>N/A</td>"));
        // The detail page offers both a Back and a Close button.
        assertTrue(agent37.contains("value=\"Back\"") && agent37.contains("value=\"Close\""));
        String agent45 = get("/EPOAGENTMETA/MSAProps.DisplayMSAPropsDetail.do?uid=11").body;
        assertTrue(agent45.contains("<td>Language</td><td>German</td>"));
        assertTrue(agent45.contains("<td>Reboot timeout</td><td>30 seconds</td>"));
        assertTrue(agent45.contains("<td>Reboot prompt</td><td>Disabled</td>"));
        assertTrue(agent45.contains("<td>Policy enforcement interval</td><td>5 minutes</td>"));
    }

    @Test
    void aNodeWithoutAgentPropertiesGetsTheNoPropertiesPages() throws Exception
    {
        // noMsaProps marks the page shown when a node has no agent properties, and the detail page
        // still names the computer.
        assertTrue(get("/EPOAGENTMETA/MSAProps.DisplayMSAProps.do?uid=13").body.contains("id=\"noMsaProps\""));
        String detail = get("/EPOAGENTMETA/MSAProps.DisplayMSAPropsDetail.do?uid=13").body;
        assertTrue(detail.contains("id=\"noMsaProps\"") && detail.contains("Agent properties of WKS-NOAGENT"));
    }

    @Test
    void anEmptyIntervalOfA370AgentIsShownAsStored() throws Exception
    {
        // ParentID 100 holds node 10's settings, as the changed page shows. The empty interval is
        // shown as it is, not converted, while the other interval still converts.
        update("UPDATE EPOProductSettings SET Value = '' WHERE ParentID = 100 AND SettingName = 'PolicyEnforcementInterval'");
        assertTrue(get("/EPOAGENTMETA/MSAProps.DisplayMSAProps.do?uid=10").body.contains("<td>Policy enforcement interval</td><td></td>"));
        String detail = get("/EPOAGENTMETA/MSAProps.DisplayMSAPropsDetail.do?uid=10").body;
        assertTrue(detail.contains("<td>Policy enforcement interval</td><td></td>"));
        assertTrue(detail.contains("<td>Agent-to-server communication interval</td><td>30 minutes</td>"));
    }
}
