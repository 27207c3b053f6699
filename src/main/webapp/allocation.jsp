<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Allocation keeps its AllocationForm under the request attribute "MatchingForm". --%>
<bean:define id="f" name="MatchingForm" scope="request" type="com.nortato.web.struts.form.AllocationForm"/>
<html>
<head><title><bean:write name="f" property="mainWindowTitle"/></title></head>
<body>
<h1><bean:write name="f" property="pageTitle"/></h1>
<form method="post" action="allocation.do">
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
  <tr><td><bean:write name="f" property="dateLabel"/></td><td><html:text name="f" property="date"/></td>
      <td><bean:write name="f" property="currencyLabel"/></td>
      <td><html:select name="f" property="currency"><html:optionsCollection name="currencyList" value="ID" label="name"/></html:select>
          <html:checkbox name="f" property="multiCurrency" value="on"/> <bean:write name="f" property="multiCurrencyLabel"/></td></tr>
</table>
<input type="submit" value="<bean:write name="f" property="searchLabel"/>"/>

<h2><bean:write name="f" property="matchFromText"/></h2>
<table border="1">
<logic:iterate id="fromRow" name="f" property="matchFromDataList" type="java.util.HashMap">
<logic:equal name="fromRow" property="RowType" value="title">
  <tr><th></th><th><bean:write name="fromRow" property="Date"/></th><th><bean:write name="fromRow" property="DocumentNo"/></th>
      <logic:equal name="f" property="multiCurrency" value="on"><th><bean:write name="fromRow" property="TrxCurrency"/></th><th><bean:write name="fromRow" property="Amount"/></th></logic:equal>
      <th><bean:write name="fromRow" property="ConvertedAmount"/></th><th><bean:write name="fromRow" property="OpenAmt"/></th><th><bean:write name="fromRow" property="AppliedAmt"/></th></tr>
</logic:equal>
<logic:notEqual name="fromRow" property="RowType" value="title">
  <tr><td><html:multibox name="f" property="matchFromIdList"><bean:write name="fromRow" property="ID"/></html:multibox></td><td><bean:write name="fromRow" property="Date"/></td><td><bean:write name="fromRow" property="DocumentNo"/></td>
      <logic:equal name="f" property="multiCurrency" value="on"><td><bean:write name="fromRow" property="TrxCurrency"/></td><td><bean:write name="fromRow" property="Amount"/></td></logic:equal>
      <td><bean:write name="fromRow" property="ConvertedAmount"/></td><td><bean:write name="fromRow" property="OpenAmt"/></td><td><bean:write name="fromRow" property="AppliedAmt"/></td></tr>
</logic:notEqual>
</logic:iterate>
</table>

<h2><bean:write name="f" property="matchToText"/></h2>
<table border="1">
<logic:iterate id="toRow" name="f" property="matchToDataList" type="java.util.HashMap">
<logic:equal name="toRow" property="RowType" value="title">
  <tr><th></th><th><bean:write name="toRow" property="Date"/></th><th><bean:write name="toRow" property="DocumentNo"/></th>
      <logic:equal name="f" property="multiCurrency" value="on"><th><bean:write name="toRow" property="TrxCurrency"/></th><th><bean:write name="toRow" property="Amount"/></th></logic:equal>
      <th><bean:write name="toRow" property="ConvertedAmount"/></th><th><bean:write name="toRow" property="OpenAmt"/></th><th><bean:write name="toRow" property="Discount"/></th><th><bean:write name="toRow" property="WriteOff"/></th><th><bean:write name="toRow" property="AppliedAmt"/></th></tr>
</logic:equal>
<logic:notEqual name="toRow" property="RowType" value="title">
  <tr><td><html:multibox name="f" property="matchToIdList"><bean:write name="toRow" property="ID"/></html:multibox></td><td><bean:write name="toRow" property="Date"/></td><td><bean:write name="toRow" property="DocumentNo"/></td>
      <logic:equal name="f" property="multiCurrency" value="on"><td><bean:write name="toRow" property="TrxCurrency"/></td><td><bean:write name="toRow" property="Amount"/></td></logic:equal>
      <td><bean:write name="toRow" property="ConvertedAmount"/></td><td><bean:write name="toRow" property="OpenAmt"/></td><td><bean:write name="toRow" property="Discount"/></td><td><bean:write name="toRow" property="WriteOff"/></td><td><bean:write name="toRow" property="AppliedAmt"/></td></tr>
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
