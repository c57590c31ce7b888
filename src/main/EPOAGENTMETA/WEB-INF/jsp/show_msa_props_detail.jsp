<%@ page contentType="text/html" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Agent properties in detail: every setting, relabelled by MSAProps. --%>
<h2 id="title"><c:out value="${MSADetailPropsTitle}"/></h2>
<table id="msaProps">
  <c:forEach var="entry" items="${msaPropsMap}">
    <tr><td><c:out value="${entry.key}"/></td><td><c:out value="${entry.value}"/></td></tr>
  </c:forEach>
</table>
<input type="button" id="back" value="<c:out value="${BackButtonText}"/>" onclick="history.back()">
<input type="button" id="close" value="<c:out value="${CloseButtonText}"/>" onclick="window.close()">
