<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Main</title></head>
<body>
<h1>Main</h1>
<%@ include file="/export.jsp" %>
</body>
</html>
