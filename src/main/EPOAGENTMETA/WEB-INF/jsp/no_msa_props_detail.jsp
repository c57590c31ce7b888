<%@ page contentType="text/html" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Agent properties in detail of a node that reported no agent properties. --%>
<h2 id="title"><c:out value="${MSADetailPropsTitle}"/></h2>
<p id="noMsaProps">No agent properties are available for this system.</p>
<input type="button" id="back" value="<c:out value="${BackButtonText}"/>" onclick="history.back()">
<input type="button" id="close" value="<c:out value="${CloseButtonText}"/>" onclick="window.close()">
