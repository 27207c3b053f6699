<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.util.ArrayList,org.compiere.model.MAttribute,org.compiere.model.MLookupFactory,org.compiere.util.DisplayType,org.compiere.util.KeyNamePair,org.compiere.util.WebSessionCtx" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<bean:define id="f" name="AttributeGridForm" scope="request" type="com.nortato.web.struts.form.AttributeGridForm"/>
<%-- the action gives the grid and the title; the labels come from the form's statInit, the
     choices from the same attribute list that the action searches and the table-direct lookups --%>
<%
	WebSessionCtx wsc = WebSessionCtx.get(request);
	f.statInit(wsc.ctx);
	ArrayList<KeyNamePair> attributes = new ArrayList<KeyNamePair>();
	for (MAttribute attribute : MAttribute.getOfClient(wsc.ctx, true, true)) {
		attributes.add(attribute.getKeyNamePair());
	}
	pageContext.setAttribute("attributes", attributes);
	pageContext.setAttribute("versions", MLookupFactory.get(wsc.ctx, 0, 0, DisplayType.TableDir, wsc.language,
		"M_PriceList_Version_ID", 0, false, null).getData(true, true, true, false));
	pageContext.setAttribute("warehouses", MLookupFactory.get(wsc.ctx, 0, 0, DisplayType.TableDir, wsc.language,
		"M_Warehouse_ID", 0, false, null).getData(true, true, true, false));
%>
<html>
<head><title><bean:write name="f" property="title"/></title></head>
<body>
<h1><bean:write name="f" property="title"/></h1>
<form method="post" action="attributeGrid.do">
<table>
  <tr><td><bean:write name="f" property="attributeLabel1"/></td>
      <td><html:select name="f" property="attribute1"><option value=""></option>
        <html:optionsCollection name="attributes" value="key" label="name"/></html:select></td></tr>
  <tr><td><bean:write name="f" property="attributeLabel2"/></td>
      <td><html:select name="f" property="attribute2">
        <html:optionsCollection name="attributes" value="key" label="name"/></html:select></td></tr>
  <tr><td><bean:write name="f" property="pricelistLabel"/></td>
      <td><html:select name="f" property="pricelist"><option value=""></option>
        <html:optionsCollection name="versions" value="key" label="name"/></html:select></td></tr>
  <tr><td><bean:write name="f" property="warehouseLabel"/></td>
      <td><html:select name="f" property="warehouse"><option value=""></option>
        <html:optionsCollection name="warehouses" value="key" label="name"/></html:select></td></tr>
</table>
<input type="submit" value="OK"/>
</form>
<%-- no grid (a null list) when an attribute is missing or both are the same; first row and
     column hold the value names, each other cell "value price" and "name quantity" per product --%>
<logic:notEmpty name="f" property="attributeRowList">
<table border="1">
<logic:iterate id="row" name="f" property="attributeRowList" type="com.nortato.web.struts.form.AttributeGridForm.AttributeGridRow">
  <tr>
<logic:iterate id="cell" name="row" property="columnList" type="com.nortato.web.struts.form.AttributeGridForm.GridValue">
    <td valign="top"><logic:iterate id="line" name="cell" property="valueList"><bean:write name="line"/><br/></logic:iterate></td>
</logic:iterate>
  </tr>
</logic:iterate>
</table>
</logic:notEmpty>
<p><a href="main.do">Back</a></p>
</body>
</html>
