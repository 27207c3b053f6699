<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<bean:define id="f" name="searchInfoFormPayment" scope="session" type="com.nortato.web.struts.search.InfoPaymentForm"/>
<html>
<head><title><bean:write name="f" property="title"/></title></head>
<body>
<h1><bean:write name="f" property="title"/></h1>
<form method="post" action="infoPaymentSearch.do">
<html:hidden name="f" property="windowNo"/>
<html:hidden name="f" property="value"/>
<html:hidden name="f" property="column_ID"/>
<html:hidden name="f" property="columnName"/>
<table>
  <tr><td><bean:write name="f" property="documentNoLabel"/></td><td><html:text name="f" property="documentNo"/></td>
      <td><bean:write name="f" property="bpartnerLabel"/></td>
      <td><html:text name="f" property="cbpartneridd" size="6"/> <html:text name="f" property="cbpartneridf"/></td></tr>
  <tr><td><bean:write name="f" property="descriptionLabel"/></td><td><html:text name="f" property="description"/></td></tr>
  <tr><td><bean:write name="f" property="dateLabel"/></td>
      <td><html:text name="f" property="dateFrom" size="10"/> - <html:text name="f" property="dateTo" size="10"/></td>
      <td><bean:write name="f" property="amtLabel"/></td>
      <td><html:text name="f" property="amtFrom" size="10"/> - <html:text name="f" property="amtTo" size="10"/></td></tr>
  <tr><td colspan="4"><html:checkbox name="f" property="isSOTrx" value="on"/> <bean:write name="f" property="isSOTrxLabel"/></td></tr>
</table>
<input type="submit" value="<bean:write name="f" property="searchBtnTitle"/>"/>
<p><bean:write name="f" property="largeRecords"/></p>
<logic:present name="searchResultPayment" scope="session">
<table border="1">
<logic:iterate id="row" name="searchResultPayment" scope="session" type="com.nortato.search.ColBean" indexId="i">
<% if (i.intValue() == 0) { %>
  <tr><th></th><logic:iterate id="colTitle" name="row" property="colTitle"><th><bean:write name="colTitle" ignore="true"/></th></logic:iterate></tr>
<% } %>
  <tr><td><input type="radio" name="selectedId" value="<bean:write name="row" property="colId"/>" title="<bean:write name="row" property="colName"/>"/></td>
      <logic:iterate id="colData" name="row" property="colData"><td><bean:write name="colData" ignore="true"/></td></logic:iterate></tr>
</logic:iterate>
</table>
</logic:present>
</form>
</body>
</html>
