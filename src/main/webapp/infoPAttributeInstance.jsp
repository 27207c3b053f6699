<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- the list is the one that InfoPAttributeInstanceAction left in the session (PAttributeInstanceVO rows) --%>
<html>
<head><title>Attribute Set Instances</title></head>
<body>
<h1>Attribute Set Instances</h1>
<logic:empty name="searchResultAttributeInstance" scope="session">
<p>No instances with storage.</p>
</logic:empty>
<logic:notEmpty name="searchResultAttributeInstance" scope="session">
<table border="1">
  <tr><th>Instance</th><th>Description</th><th>Lot</th><th>Serial No</th><th>Guarantee Date</th>
      <th>Locator</th><th>On Hand</th><th>Reserved</th><th>Ordered</th></tr>
<logic:iterate id="row" name="searchResultAttributeInstance" scope="session" type="com.nortato.search.PAttributeInstanceVO">
  <tr><td><bean:write name="row" property="attributeSetInstanceId"/></td>
      <td><bean:write name="row" property="description"/></td>
      <td><bean:write name="row" property="lot"/></td>
      <td><bean:write name="row" property="serNo"/></td>
      <td><bean:write name="row" property="guaranteeDate"/></td>
      <td><bean:write name="row" property="mlocatorId"/></td>
      <td align="right"><bean:write name="row" property="qtyOnHand"/></td>
      <td align="right"><bean:write name="row" property="qtyReserved"/></td>
      <td align="right"><bean:write name="row" property="qtyOrdered"/></td></tr>
</logic:iterate>
</table>
</logic:notEmpty>
<p><a href="main.do">Back</a></p>
</body>
</html>
