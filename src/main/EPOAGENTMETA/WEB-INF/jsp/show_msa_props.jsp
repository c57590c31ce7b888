<%@ page contentType="text/html" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Agent properties summary: the labelled settings that MSAProps chose. --%>
<table id="msaProps">
  <c:forEach var="entry" items="${msaPropsMap}">
    <tr><td><c:out value="${entry.key}"/></td><td><c:out value="${entry.value}"/></td></tr>
  </c:forEach>
</table>
