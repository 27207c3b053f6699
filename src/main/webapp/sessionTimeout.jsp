<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Session Time Out</title></head>
<body>
<p><%= request.getAttribute("sessionTimeoutInfo") %></p>
<p><a href="<%= request.getContextPath() %>/login">Login</a></p>
</body>
</html>
