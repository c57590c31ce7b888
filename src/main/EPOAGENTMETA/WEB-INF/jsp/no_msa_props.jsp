<%@ page contentType="text/html" %>
<%-- Agent properties summary of a node that reported no agent properties. --%>
<p id="noMsaProps">No agent properties are available for this system.</p>
