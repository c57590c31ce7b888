<%@ page contentType="text/html" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- The agent's permissions in a permission set: for each policy feature, whether the set's roles
     ("<product>.<feature>.view" and ".edit") grant it. --%>
<h2>Agent permissions</h2>
<table id="roles">
  <c:forEach var="featureID" items="${featureIDs}">
    <c:set var="feature" value="${productID}.${featureID}"/>
    <c:set var="viewRole" value="${feature}.view"/>
    <c:set var="editRole" value="${feature}.edit"/>
    <c:set var="noAccess" value="${feature}.noaccess"/>
    <tr id="<c:out value="${feature}"/>">
      <td><c:out value="${requestScope[feature]}"/></td>
      <td><c:choose>
        <c:when test="${requestScope[editRole] == 'true'}">View and change settings</c:when>
        <c:when test="${requestScope[viewRole] == 'true'}">View settings</c:when>
        <c:when test="${requestScope[noAccess] == 'true'}">No access</c:when>
        <c:otherwise>No permissions</c:otherwise>
      </c:choose></td>
    </tr>
  </c:forEach>
</table>
