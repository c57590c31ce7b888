<%@ page contentType="text/html" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Agent mirror task: where the repository is mirrored to. --%>
<h2>Mirror Task</h2>
<p>
  <label for="mirrorDestPath">Mirror the repository to</label>
  <input type="text" id="mirrorDestPath" name="mirrorDestPath" size="60" value="<c:out value="${mirrorDestPath}"/>"<c:if test="${readOnly}"> readonly</c:if>>
</p>
