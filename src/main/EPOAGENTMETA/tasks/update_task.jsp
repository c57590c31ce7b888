<%@ page contentType="text/html" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Agent update task: what is updated, and whether the user may postpone it. --%>
<h2>Update Task</h2>
<p>
  <label><input type="checkbox" id="checkboxDisplayProgress" name="checkboxDisplayProgress"<c:if test="${bShowUI}"> checked</c:if><c:if test="${readOnly}"> disabled</c:if>>
    Show the update progress dialog</label><br>
  <label><input type="checkbox" id="checkboxAllowPostpone" name="checkboxAllowPostpone"<c:if test="${bAllowPostpone}"> checked</c:if><c:if test="${readOnly}"> disabled</c:if>>
    Allow the user to postpone the update</label><br>
  <label for="maxNumberPostpone">Maximum number of postponements</label>
  <input type="text" id="maxNumberPostpone" name="maxNumberPostpone" size="4" value="<c:out value="${nMaxPostpones}"/>"<c:if test="${readOnly}"> readonly</c:if>><br>
  <label for="postpneTimeoutInterval">Postpone option expires after (seconds)</label>
  <input type="text" id="postpneTimeoutInterval" name="postpneTimeoutInterval" size="4" value="<c:out value="${nPostponeTimeout}"/>"<c:if test="${readOnly}"> readonly</c:if>>
</p>
<p>
  <label><input type="radio" id="includeAllSoftware" name="includeAllSoftware" value="true"<c:if test="${includeAllSoftware}"> checked</c:if><c:if test="${readOnly}"> disabled</c:if>>
    All packages</label>
  <label><input type="radio" id="notIncludeAllSoftware" name="includeAllSoftware" value="false"<c:if test="${notIncludeAllSoftware}"> checked</c:if><c:if test="${readOnly}"> disabled</c:if>>
    Selected packages</label>
</p>
<c:forEach var="group" items="Signatures and engines,Patches and service packs,Other packages" varStatus="g">
  <h3><c:out value="${group}"/></h3>
  <c:set var="list" value="${g.index == 0 ? sigExList : (g.index == 1 ? productExList : otherExList)}"/>
  <ul id="exList${g.index}">
  <c:forEach var="product" items="${list}">
    <li><label><input type="checkbox" name="exclusionList" value="<c:out value="${product.productId}"/>"<c:if test="${product.checked}"> checked</c:if><c:if test="${readOnly}"> disabled</c:if>>
      <c:out value="${product.productDescription}"/></label></li>
  </c:forEach>
  </ul>
</c:forEach>
