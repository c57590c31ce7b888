<%@ page contentType="text/html" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- Agent deployment task: the products to install or remove. Each row is one item; a location is
     "productID:build". The package lists are parallel comma-terminated strings. --%>
<h2>Product Deployment</h2>
<c:set var="settings" value="${DeploymentTaskSettings}"/>
<c:set var="languages" value=""/>
<c:forTokens var="lang" items="${pkgLangs}" delims=",|">
  <c:if test="${!fn:contains(languages, lang)}"><c:set var="languages" value="${languages}${lang},"/></c:if>
</c:forTokens>
<c:set var="branches" value=""/>
<c:forTokens var="b" items="${pkgBranches}" delims=",|">
  <c:if test="${!fn:contains(branches, b)}"><c:set var="branches" value="${branches}${b},"/></c:if>
</c:forTokens>
<input type="hidden" name="hiddenID_SelectedPlatforms" value="<c:out value="${epoTaskPlatform}"/>">
<input type="hidden" id="hiddenID_LocationItemIDList" name="hiddenID_LocationItemIDList" value="">
<p>Platforms: <c:out value="${epoTaskPlatform}"/></p>
<table id="deployRows">
  <tr><th>Product</th><th>Action</th><th>Language</th><th>Branch</th><th>Command line</th><th></th></tr>
  <c:forTokens var="item" items="${fn:replace(settings.szDeployItems, lineSep, '`')}" delims="`" varStatus="row">
    <c:set var="location" value="${fn:substringBefore(item, itemSep)}"/>
    <c:set var="rest" value="${fn:substringAfter(item, itemSep)}"/>
    <c:set var="action" value="${fn:substringBefore(rest, itemSep)}"/>
    <c:set var="rest" value="${fn:substringAfter(rest, itemSep)}"/>
    <c:set var="language" value="${fn:substringBefore(rest, itemSep)}"/>
    <c:set var="rest" value="${fn:substringAfter(rest, itemSep)}"/>
    <c:set var="branch" value="${fn:substringBefore(rest, itemSep)}"/>
    <c:set var="cmdLine" value="${fn:substringAfter(rest, itemSep)}"/>
    <tr class="deployRow" id="${row.count}">
      <td><select name="select_location_${row.count}">
        <option value="<c:out value="${location}"/>" selected><c:out value="${fn:replace(location, ':', ' build ')}"/></option>
        <c:forTokens var="id" items="${pkgIDs}" delims="," varStatus="p">
          <option value="<c:out value="${id}"/>"><c:out value="${fn:split(pkgNames, ',')[p.index]}"/> (<c:out value="${fn:split(pkgPlatforms, ',')[p.index]}"/>)</option>
        </c:forTokens>
      </select></td>
      <td><select name="select_action_${row.count}">
        <option<c:if test="${action == 'Install'}"> selected</c:if>>Install</option>
        <option<c:if test="${action == 'Remove'}"> selected</c:if>>Remove</option>
      </select></td>
      <td><select name="select_language_${row.count}">
        <c:if test="${!fn:contains(languages, language)}"><option selected><c:out value="${language}"/></option></c:if>
        <c:forTokens var="lang" items="${languages}" delims=",">
          <option<c:if test="${lang == language}"> selected</c:if>><c:out value="${lang}"/></option>
        </c:forTokens>
      </select></td>
      <td><select name="select_branch_${row.count}">
        <c:if test="${!fn:contains(branches, branch)}"><option selected><c:out value="${branch}"/></option></c:if>
        <c:forTokens var="b" items="${branches}" delims=",">
          <option<c:if test="${b == branch}"> selected</c:if>><c:out value="${b}"/></option>
        </c:forTokens>
      </select></td>
      <td><input type="text" name="cmd_line_${row.count}" value="<c:out value="${cmdLine}"/>"></td>
      <td><input type="button" value="Remove" onclick="this.parentNode.parentNode.remove()"></td>
    </tr>
  </c:forTokens>
</table>
<template id="deployTemplate">
  <tr class="deployRow" id="@ID">
    <td><select name="select_location_@ID">
      <c:forTokens var="id" items="${pkgIDs}" delims="," varStatus="p">
        <option value="<c:out value="${id}"/>"><c:out value="${fn:split(pkgNames, ',')[p.index]}"/> (<c:out value="${fn:split(pkgPlatforms, ',')[p.index]}"/>)</option>
      </c:forTokens>
    </select></td>
    <td><select name="select_action_@ID"><option>Install</option><option>Remove</option></select></td>
    <td><select name="select_language_@ID">
      <c:forTokens var="lang" items="${languages}" delims=","><option><c:out value="${lang}"/></option></c:forTokens>
    </select></td>
    <td><select name="select_branch_@ID">
      <c:forTokens var="b" items="${branches}" delims=","><option><c:out value="${b}"/></option></c:forTokens>
    </select></td>
    <td><input type="text" name="cmd_line_@ID" value=""></td>
    <td><input type="button" value="Remove" onclick="this.parentNode.parentNode.remove()"></td>
  </tr>
</template>
<c:if test="${!readOnly}"><input type="button" id="addDeployRow" value="Add" onclick="addDeploymentRow()"></c:if>
<p>
  <label><input type="checkbox" id="runAtPolicyEnforcementCheckbox" name="runAtPolicyEnforcementCheckbox"<c:if test="${readOnly}"> disabled</c:if><c:if test="${settings.bRunAtEnforcementEnabled}"> checked</c:if>>
    Run at every policy enforcement</label><br>
  <label><input type="checkbox" id="updateAfterDeployCheckbox" name="updateAfterDeployCheckbox"<c:if test="${readOnly}"> disabled</c:if><c:if test="${settings.bUpdateAfterDeployment}"> checked</c:if>>
    Update after the deployment</label>
</p>
<script type="text/javascript">
  var deployRows = document.getElementById("deployRows");
  var nextDeployRow = deployRows.rows.length;
  function addDeploymentRow() {
    deployRows.tBodies[0].insertAdjacentHTML("beforeend", document.getElementById("deployTemplate").innerHTML.replace(/@ID/g, nextDeployRow++));
  }
  if (deployRows.closest("form")) deployRows.closest("form").addEventListener("submit", function () {
    var ids = [];
    for (var row of deployRows.querySelectorAll("tr.deployRow")) ids.push(row.id);
    document.getElementById("hiddenID_LocationItemIDList").value = ids.join(",");
  });
  <c:if test="${readOnly}">for (var field of deployRows.querySelectorAll("select, input")) field.disabled = true;</c:if>
</script>
