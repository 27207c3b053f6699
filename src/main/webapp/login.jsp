<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Login</title></head>
<body>
<h1>Login</h1>
<% if (request.getAttribute("loginMessage") != null) { %>
<p><%= request.getAttribute("loginMessage") %></p>
<% } %>
<form method="post" action="<%= request.getContextPath() %>/login">
  User <input type="text" name="user"/>
  Password <input type="password" name="password"/>
  <input type="submit" value="Login"/>
</form>
</body>
</html>
