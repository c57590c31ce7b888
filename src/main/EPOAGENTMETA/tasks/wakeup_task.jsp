<%@ page contentType="text/html" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Agent wakeup task: which properties the agents send when woken up. --%>
<h2>Agent Wakeup Call</h2>
<p>
  <label><input type="radio" id="optionDoASCI" name="optionWakeUp" value="0"<c:if test="${checkedDoASCI == 'true'}"> checked</c:if><c:if test="${readOnly}"> disabled</c:if>>
    Send only the properties that changed since the last agent-server communication</label><br>
  <label><input type="radio" id="optionCollectFullProps" name="optionWakeUp" value="1"<c:if test="${checkedCollectFullProps == 'true'}"> checked</c:if><c:if test="${readOnly}"> disabled</c:if>>
    Send full product properties</label>
</p>
