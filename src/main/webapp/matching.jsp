<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<bean:define id="f" name="MatchingForm" scope="request" type="com.nortato.web.struts.form.MatchingForm"/>
<html>
<head><title><bean:write name="f" property="mainWindowTitle"/></title></head>
<body>
<h1><bean:write name="f" property="pageTitle"/></h1>
<form method="post" action="matching.do">
<table>
  <tr><td><bean:write name="f" property="matchFromLabel"/></td>
      <td><html:select name="f" property="matchFrom"><html:optionsCollection name="f" property="matchFromList" value="key" label="value"/></html:select></td>
      <td><bean:write name="f" property="matchToLabel"/></td>
      <td><html:select name="f" property="matchTo"><html:optionsCollection name="f" property="matchToList" value="key" label="value"/></html:select></td></tr>
  <tr><td><bean:write name="f" property="matchModeLabel"/></td>
      <td><html:select name="f" property="matchMode"><html:optionsCollection name="f" property="matchModeList" value="key" label="value"/></html:select></td></tr>
  <tr><td><bean:write name="f" property="businessPartnerLabel"/></td>
      <td><html:text name="f" property="businessPartnerId" size="8"/> <html:text name="f" property="businessPartnerName"/></td>
      <td><bean:write name="f" property="productLabel"/></td>
      <td><html:text name="f" property="productId" size="8"/> <html:text name="f" property="productName"/></td></tr>
  <tr><td><bean:write name="f" property="dateFromLabel"/></td><td><html:text name="f" property="dateFrom"/></td>
      <td><bean:write name="f" property="dateToLabel"/></td><td><html:text name="f" property="dateTo"/></td></tr>
</table>
<input type="submit" value="<bean:write name="f" property="searchLabel"/>"/>

<h2><bean:write name="f" property="matchFromText"/></h2>
<table border="1">
<logic:iterate id="fromRow" name="f" property="matchFromDataList" type="java.util.HashMap">
<logic:equal name="fromRow" property="RowType" value="title">
  <tr><th></th><th><bean:write name="fromRow" property="DocumentNo"/></th><th><bean:write name="fromRow" property="Date"/></th>
      <th><bean:write name="fromRow" property="BusinessPartner"/></th><th><bean:write name="fromRow" property="Line"/></th>
      <th><bean:write name="fromRow" property="Product"/></th><th><bean:write name="fromRow" property="Quantity"/></th><th><bean:write name="fromRow" property="Matched"/></th></tr>
</logic:equal>
<logic:notEqual name="fromRow" property="RowType" value="title">
  <tr><td><html:radio name="f" property="matchFromCurrentId" idName="fromRow" value="ID"/></td>
      <td><bean:write name="fromRow" property="DocumentNo"/></td><td><bean:write name="fromRow" property="Date"/></td>
      <td><bean:write name="fromRow" property="BusinessPartner"/></td><td><bean:write name="fromRow" property="Line"/></td>
      <td><bean:write name="fromRow" property="Product"/></td><td><bean:write name="fromRow" property="Quantity"/></td><td><bean:write name="fromRow" property="Matched"/></td></tr>
</logic:notEqual>
</logic:iterate>
</table>

<p><html:checkbox name="f" property="sameBusinessPartner" value="on"/> <bean:write name="f" property="sameBusinessPartnerLabel"/>
   <html:checkbox name="f" property="sameProduct" value="on"/> <bean:write name="f" property="sameProductLabel"/>
   <html:checkbox name="f" property="sameQuantity" value="on"/> <bean:write name="f" property="sameQuantityLabel"/></p>

<h2><bean:write name="f" property="matchToText"/></h2>
<table border="1">
<logic:iterate id="toRow" name="f" property="matchToDataList" type="java.util.HashMap">
<logic:equal name="toRow" property="RowType" value="title">
  <tr><th></th><th><bean:write name="toRow" property="DocumentNo"/></th><th><bean:write name="toRow" property="Date"/></th>
      <th><bean:write name="toRow" property="BusinessPartner"/></th><th><bean:write name="toRow" property="Line"/></th>
      <th><bean:write name="toRow" property="Product"/></th><th><bean:write name="toRow" property="Quantity"/></th><th><bean:write name="toRow" property="Matched"/></th></tr>
</logic:equal>
<logic:notEqual name="toRow" property="RowType" value="title">
  <tr><td><html:multibox name="f" property="matchToIdList"><bean:write name="toRow" property="ID"/></html:multibox></td>
      <td><bean:write name="toRow" property="DocumentNo"/></td><td><bean:write name="toRow" property="Date"/></td>
      <td><bean:write name="toRow" property="BusinessPartner"/></td><td><bean:write name="toRow" property="Line"/></td>
      <td><bean:write name="toRow" property="Product"/></td><td><bean:write name="toRow" property="Quantity"/></td><td><bean:write name="toRow" property="Matched"/></td></tr>
</logic:notEqual>
</logic:iterate>
</table>

<p><bean:write name="f" property="toBeMatchedLabel"/>: <bean:write name="f" property="toBeMatchedCount"/>
   <bean:write name="f" property="matchingLabel"/>: <bean:write name="f" property="matchingCount"/>
   <bean:write name="f" property="matchDifferenceLabel"/>: <bean:write name="f" property="matchDifferenceCount"/></p>
<input type="submit" value="<bean:write name="f" property="processLabel"/>"/>
</form>
<p><a href="main.do">Back</a></p>
</body>
</html>
