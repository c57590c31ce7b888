<%@ page contentType="text/html" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- Agent policy: the settings that ManagePolicy.ViewPolicy put in "pso" (check boxes as
     "true"/"false", passwords masked), the branch of each signature and engine package, the update
     sources in their saved order and the proxy exceptions. Field names are those SavePolicy reads. --%>
<c:set var="s" value="${pso.sections}"/>
<h2>Agent Policy <c:out value="${pso.name}"/></h2>
<fieldset><legend>General</legend>
  <label><input type="checkbox" id="ShowAgentUI" name="ShowAgentUI"<c:if test="${s.General.settings.ShowAgentUI == 'true'}"> checked</c:if>> Show the agent icon in the system tray</label><br>
  <label for="PolicyEnforcementInterval">Policy enforcement interval (minutes)</label> <input type="text" id="PolicyEnforcementInterval" name="PolicyEnforcementInterval" value="<c:out value="${s.General.settings.PolicyEnforcementInterval}"/>"><br>
  <label><input type="checkbox" id="ShowRebootUI" name="ShowRebootUI"<c:if test="${s.General.settings.ShowRebootUI == 'true'}"> checked</c:if>> Prompt the user before a reboot</label><br>
  <label for="RebootTimeOut">Reboot timeout (seconds)</label> <input type="text" id="RebootTimeOut" name="RebootTimeOut" value="<c:out value="${s.General.settings.RebootTimeOut}"/>"><br>
  <label><input type="checkbox" id="bCollectFullProps" name="bCollectFullProps"<c:if test="${s.General.settings.bCollectFullProps == 'true'}"> checked</c:if>> Collect full product properties</label><br>
  <label for="ForceInstall">Force the agent installation (0 or 1)</label> <input type="text" id="ForceInstall" name="ForceInstall" value="<c:out value="${s.General.settings.ForceInstall}"/>"><br>
  <label><input type="checkbox" id="bEnableAgentPing" name="bEnableAgentPing"<c:if test="${s.AgentListenServer.settings.bEnableAgentPing == 'true'}"> checked</c:if>> Accept agent wake-up calls</label><br>
  <label for="AgentPingPort">Agent wake-up port</label> <input type="text" id="AgentPingPort" name="AgentPingPort" value="<c:out value="${s.AgentListenServer.settings.AgentPingPort}"/>"><br>
  <label><input type="checkbox" id="bListenToEPOServerOnly" name="bListenToEPOServerOnly"<c:if test="${s.AgentListenServer.settings.bListenToEPOServerOnly == 'true'}"> checked</c:if>> Accept connections only from the server</label><br>
  <label><input type="checkbox" id="bEnableSuperAgent" name="bEnableSuperAgent"<c:if test="${s.AgentListenServer.settings.bEnableSuperAgent == 'true'}"> checked</c:if>> Make the agent a SuperAgent</label><br>
  <label><input type="checkbox" id="bEnableSuperAgentRepository" name="bEnableSuperAgentRepository"<c:if test="${s.AgentListenServer.settings.bEnableSuperAgentRepository == 'true'}"> checked</c:if>> Use the SuperAgent as a repository</label><br>
  <label for="VirtualDirectory">SuperAgent repository folder</label> <input type="text" id="VirtualDirectory" name="VirtualDirectory" value="<c:out value="${s.AgentListenServer.settings.VirtualDirectory}"/>"><br>
  <label><input type="checkbox" id="bAgentASCI" name="bAgentASCI"<c:if test="${s.Network.settings.bAgentASCI == 'true'}"> checked</c:if>> Enable agent-to-server communication</label><br>
  <label for="CheckNetworkMessageInterval">Agent-to-server communication interval (minutes)</label> <input type="text" id="CheckNetworkMessageInterval" name="CheckNetworkMessageInterval" value="<c:out value="${s.Network.settings.CheckNetworkMessageInterval}"/>"><br>
  <label for="AsciDoWhen">Communicate after the agent starts (0 or 1)</label> <input type="text" id="AsciDoWhen" name="AsciDoWhen" value="<c:out value="${s.Network.settings.AsciDoWhen}"/>"><br>
</fieldset>
<fieldset><legend>Events and logging</legend>
  <label><input type="checkbox" id="AgPlcyEnableEventTrigger" name="AgPlcyEnableEventTrigger"<c:if test="${s.AgentEvents.settings.AgPlcyEnableEventTrigger == 'true'}"> checked</c:if>> Forward events immediately</label><br>
  <label for="AgPlcyEventTriggerThreshold">Lowest priority forwarded</label> <input type="text" id="AgPlcyEventTriggerThreshold" name="AgPlcyEventTriggerThreshold" value="<c:out value="${s.AgentEvents.settings.AgPlcyEventTriggerThreshold}"/>"><br>
  <label for="AgPlcyEventTriggerDelayMins">Interval between uploads (minutes)</label> <input type="text" id="AgPlcyEventTriggerDelayMins" name="AgPlcyEventTriggerDelayMins" value="<c:out value="${s.AgentEvents.settings.AgPlcyEventTriggerDelayMins}"/>"><br>
  <label for="AgPlcyMaxEventsPerTrigger">Maximum events per upload</label> <input type="text" id="AgPlcyMaxEventsPerTrigger" name="AgPlcyMaxEventsPerTrigger" value="<c:out value="${s.AgentEvents.settings.AgPlcyMaxEventsPerTrigger}"/>"><br>
  <label><input type="checkbox" id="bEnableLog" name="bEnableLog"<c:if test="${s.AgentLogging.settings.bEnableLog == 'true'}"> checked</c:if>> Enable agent logging</label><br>
  <label for="bLimitLogSize">Limit the log size</label> <select id="bLimitLogSize" name="bLimitLogSize">
    <option value="0"<c:if test="${s.AgentLogging.settings.bLimitLogSize == '0'}"> selected</c:if>>No</option>
    <option value="1"<c:if test="${s.AgentLogging.settings.bLimitLogSize == '1'}"> selected</c:if>>Yes</option>
  </select><br>
  <label for="nLogSizeLimit">Log size limit (MB)</label> <input type="text" id="nLogSizeLimit" name="nLogSizeLimit" value="<c:out value="${s.AgentLogging.settings.nLogSizeLimit}"/>"><br>
  <label><input type="checkbox" id="bVerbose" name="bVerbose"<c:if test="${s.AgentLogging.settings.bVerbose == 'true'}"> checked</c:if>> Verbose logging</label><br>
  <label><input type="checkbox" id="bEnableRemoteLog" name="bEnableRemoteLog"<c:if test="${s.AgentLogging.settings.bEnableRemoteLog == 'true'}"> checked</c:if>> Allow remote access to the log</label><br>
</fieldset>
<fieldset><legend>Updates</legend>
  <label for="szLogFileName">Update log file</label> <input type="text" id="szLogFileName" name="szLogFileName" value="<c:out value="${s.UpdateOptions.settings.szLogFileName}"/>"><br>
  <label for="szRunAfterUpdateEXE">Program to run after an update</label> <input type="text" id="szRunAfterUpdateEXE" name="szRunAfterUpdateEXE" value="<c:out value="${s.UpdateOptions.settings.szRunAfterUpdateEXE}"/>"><br>
  <label><input type="checkbox" id="bRunIfUpdateSuccess" name="bRunIfUpdateSuccess"<c:if test="${s.UpdateOptions.settings.bRunIfUpdateSuccess == 'true'}"> checked</c:if>> Run it only after a successful update</label><br>
  <label><input type="checkbox" id="bAllowDATDowngrade" name="bAllowDATDowngrade"<c:if test="${s.UpdateOptions.settings.bAllowDATDowngrade == 'true'}"> checked</c:if>> Allow DAT downgrades</label><br>
  <label for="OverwriteClientSites">Overwrite the client's update sources (0 or 1)</label> <input type="text" id="OverwriteClientSites" name="OverwriteClientSites" value="<c:out value="${s.Advanced.settings.OverwriteClientSites}"/>"><br>
  <label for="uiFindNearestMethod">Method of finding the nearest repository</label> <input type="text" id="uiFindNearestMethod" name="uiFindNearestMethod" value="<c:out value="${s.Advanced.settings.uiFindNearestMethod}"/>"><br>
  <label for="Version">Policy version</label> <input type="text" id="Version" name="Version" value="<c:out value="${s.VersionControl.settings.Version}"/>"><br>
</fieldset>
<fieldset><legend>Proxy</legend>
  <label for="uiUseProxyType">Proxy</label> <select id="uiUseProxyType" name="uiUseProxyType">
    <option value="0"<c:if test="${s.ProxySettings.settings.uiUseProxyType == '0'}"> selected</c:if>>Do not use a proxy</option>
    <option value="1"<c:if test="${s.ProxySettings.settings.uiUseProxyType == '1'}"> selected</c:if>>Use the browser's proxy settings</option>
    <option value="2"<c:if test="${s.ProxySettings.settings.uiUseProxyType == '2'}"> selected</c:if>>Configure the proxy manually</option>
  </select><br>
  <label for="szHttpProxyServer">HTTP proxy</label> <input type="text" id="szHttpProxyServer" name="szHttpProxyServer" value="<c:out value="${s.ProxySettings.settings.szHttpProxyServer}"/>"><br>
  <label for="uiHttpProxyPort">HTTP proxy port</label> <input type="text" id="uiHttpProxyPort" name="uiHttpProxyPort" value="<c:out value="${s.ProxySettings.settings.uiHttpProxyPort}"/>"><br>
  <label for="szFtpProxyServer">FTP proxy</label> <input type="text" id="szFtpProxyServer" name="szFtpProxyServer" value="<c:out value="${s.ProxySettings.settings.szFtpProxyServer}"/>"><br>
  <label for="uiFtpProxyPort">FTP proxy port</label> <input type="text" id="uiFtpProxyPort" name="uiFtpProxyPort" value="<c:out value="${s.ProxySettings.settings.uiFtpProxyPort}"/>"><br>
  <label><input type="checkbox" id="bUseSingleProxySettings" name="bUseSingleProxySettings"<c:if test="${s.ProxySettings.settings.bUseSingleProxySettings == 'true'}"> checked</c:if>> Use the HTTP proxy for every protocol</label><br>
  <label><input type="checkbox" id="bBypassLocalAddress" name="bBypassLocalAddress"<c:if test="${s.ProxySettings.settings.bBypassLocalAddress == 'true'}"> checked</c:if>> Bypass the proxy for local addresses</label><br>
  <label for="Exception_list">Proxy exceptions (separated by ;)</label> <input type="text" id="Exception_list" name="Exception_list" value="<c:out value="${Exception_list}"/>"><br>
  <label><input type="checkbox" id="bUseHttpAuthentication" name="bUseHttpAuthentication"<c:if test="${s.ProxySettings.settings.bUseHttpAuthentication == 'true'}"> checked</c:if>> Authenticate to the HTTP proxy</label><br>
  <label for="szHttpProxyUser">HTTP proxy user</label> <input type="text" id="szHttpProxyUser" name="szHttpProxyUser" value="<c:out value="${s.ProxySettings.settings.szHttpProxyUser}"/>"><br>
  <label for="szHttpProxyPassword">HTTP proxy password</label> <input type="password" id="szHttpProxyPassword" name="szHttpProxyPassword" value="<c:out value="${s.ProxySettings.settings.szHttpProxyPassword}"/>">
  <label><input type="checkbox" id="changeHttpProxyPasswordCreds" name="changeHttpProxyPasswordCreds" value="true"> Change the password</label><br>
  <label><input type="checkbox" id="bUseFtpAuthentication" name="bUseFtpAuthentication"<c:if test="${s.ProxySettings.settings.bUseFtpAuthentication == 'true'}"> checked</c:if>> Authenticate to the FTP proxy</label><br>
  <label for="szFtpProxyUser">FTP proxy user</label> <input type="text" id="szFtpProxyUser" name="szFtpProxyUser" value="<c:out value="${s.ProxySettings.settings.szFtpProxyUser}"/>"><br>
  <label for="szFtpProxyPassword">FTP proxy password</label> <input type="password" id="szFtpProxyPassword" name="szFtpProxyPassword" value="<c:out value="${s.ProxySettings.settings.szFtpProxyPassword}"/>">
  <label><input type="checkbox" id="changeFtpProxyPasswordCreds" name="changeFtpProxyPasswordCreds" value="true"> Change the password</label><br>
  <label><input type="checkbox" id="bAllowUserToConfigureProxy" name="bAllowUserToConfigureProxy"<c:if test="${s.ProxySettings.settings.bAllowUserToConfigureProxy == 'true'}"> checked</c:if>> Let the user configure the proxy</label><br>
</fieldset>
<fieldset><legend>Package branches</legend>
<table id="branches">
  <c:forTokens var="entry" items="${rpBranchUpdatesList}" delims="`">
    <c:set var="branch" value="${fn:split(entry, '#')}"/>
    <tr class="branchRow" data-pid="<c:out value="${branch[1]}"/>">
      <td><c:out value="${branch[0]}"/></td>
      <td><select>
        <c:forTokens var="b" items="Current,Previous,Evaluation" delims=",">
          <option<c:if test="${b == branch[2]}"> selected</c:if>>${b}</option>
        </c:forTokens>
      </select></td>
    </tr>
  </c:forTokens>
</table>
<input type="hidden" id="ReturnedBranchUpdates" name="ReturnedBranchUpdates" value="">
</fieldset>
<fieldset><legend>Update sources</legend>
<%-- Sources in the saved order (rpOrderList), then any policy source that the order does not name.
     Each row keeps its record from rpUIList; a cleared box disables the source. --%>
<c:set var="names" value="#${rpOrderList}#"/>
<c:forTokens var="record" items="${rpUIList}" delims="|">
  <c:set var="marker" value="#${fn:substringBefore(fn:substringAfter(record, 'szName='), '#')}#"/>
  <c:if test="${!fn:contains(names, marker)}"><c:set var="names" value="${names}${fn:substring(marker, 1, -1)}"/></c:if>
</c:forTokens>
<c:set var="disabledNames" value="#${rpDisabledList}#"/>
<table id="repositories">
  <tr><th>Enabled</th><th>Name</th><th>Kind</th><th>Password</th><th>Order</th></tr>
  <c:forTokens var="name" items="${names}" delims="#">
    <c:set var="prefix" value="szName=${name}#"/>
    <c:forTokens var="record" items="${rpUIList}" delims="|">
      <c:if test="${fn:startsWith(record, prefix)}">
        <c:set var="marker" value="#${name}#"/>
        <tr class="repoRow" data-record="<c:out value="${record}"/>">
          <td><input type="checkbox" class="repoEnabled"<c:if test="${!fn:contains(disabledNames, marker)}"> checked</c:if>></td>
          <td><c:out value="${name}"/></td>
          <c:choose>
            <c:when test="${fn:contains(record, '#fallback=1')}"><td>Fallback</td><td></td></c:when>
            <c:when test="${fn:contains(record, '#global=1')}"><td>Global</td><td></td></c:when>
            <c:otherwise>
              <td>Policy</td>
              <td><input type="password" class="repoPassword" value="<c:out value="${fn:substringBefore(fn:substringAfter(record, '#szPassword='), '#')}"/>">
                <label><input type="checkbox" class="repoChangePassword"> Change</label></td>
            </c:otherwise>
          </c:choose>
          <td><input type="button" value="Up" onclick="moveRepository(this, -1)"><input type="button" value="Down" onclick="moveRepository(this, 1)"></td>
        </tr>
      </c:if>
    </c:forTokens>
  </c:forTokens>
</table>
<input type="hidden" id="ReturnedRepositories" name="ReturnedRepositories" value="">
</fieldset>
<script type="text/javascript">
  function moveRepository(button, step) {
    var row = button.parentNode.parentNode;
    var other = step < 0 ? row.previousElementSibling : row.nextElementSibling;
    if (other && other.className == "repoRow") step < 0 ? other.before(row) : other.after(row);
  }
  var policyForm = document.getElementById("repositories").closest("form");
  if (policyForm) policyForm.addEventListener("submit", function () {
    var branches = [];
    for (var row of document.querySelectorAll("tr.branchRow"))
      branches.push(row.getAttribute("data-pid") + "#" + row.querySelector("select").value);
    document.getElementById("ReturnedBranchUpdates").value = branches.join("`");
    // Each source is its record with the box's state.
    var repositories = [];
    for (var row of document.querySelectorAll("tr.repoRow")) {
      var change = row.querySelector(".repoChangePassword");
      var fields = [];
      for (var field of row.getAttribute("data-record").split("#")) {
        var key = field.split("=")[0];
        if (key == "bEnabled") field = "bEnabled=" + (row.querySelector(".repoEnabled").checked ? 1 : 0);
        if (key == "szPassword" && change && change.checked) {
          field = "szPassword=" + row.querySelector(".repoPassword").value;
          fields.push("changeRepoPasswordCreds=1");
        }
        fields.push(field);
      }
      repositories.push(fields.join("#"));
    }
    document.getElementById("ReturnedRepositories").value = repositories.join("`");
  });
</script>
