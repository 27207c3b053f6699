<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.sql.PreparedStatement, java.sql.ResultSet, org.compiere.util.DB" %>
<%@ page import="org.apache.commons.lang.StringEscapeUtils" %>
<html>
<head><title>File Import</title></head>
<body>
<h1>File Import</h1>
<p>The answers of WFileImport show below: the file's lines and counts, the fields of a record,
the import summary.</p>
<form action="WFileImport?actionType=1" method="post" enctype="multipart/form-data" target="answer">
  File: <input type="file" name="file">
  <input type="submit" value="Upload">
</form>
<form action="WFileImport" method="post" target="answer">
  <input type="hidden" name="actionType" value="2">
  Format: <select name="impFormat">
    <option>----</option>
<%  PreparedStatement pstmt = DB.prepareStatement("SELECT Name FROM AD_ImpFormat WHERE IsActive='Y' ORDER BY Name", null);
    ResultSet rs = pstmt.executeQuery();
    while (rs.next()) {
        String name = StringEscapeUtils.escapeHtml(rs.getString(1)); %>
    <option value="<%= name %>"><%= name %></option>
<%  }
    rs.close();
    pstmt.close(); %>
  </select>
  <input type="submit" value="Pick format">
</form>
<form action="WFileImport" method="post" target="answer">
  <button type="submit" name="actionType" value="4">Previous</button>
  <button type="submit" name="actionType" value="3">Next</button>
  <button type="submit" name="actionType" value="5">Import</button>
</form>
<iframe name="answer" width="100%" height="300"></iframe>
<p><a href="main.do">Main</a></p>
</body>
</html>
