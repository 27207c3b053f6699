<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<html>
<head><title>Error</title></head>
<body>
<h1>Error</h1>
<html:errors/>
<%-- an action may leave its error as the request attributes ErrorTitle and ErrorMessage --%>
<p><b><bean:write name="ErrorTitle" scope="request" ignore="true"/></b> <bean:write name="ErrorMessage" scope="request" ignore="true"/></p>
<p><a href="main.do">Back</a></p>
</body>
</html>
