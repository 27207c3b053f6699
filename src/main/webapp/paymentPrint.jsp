<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<bean:define id="f" name="PaymentPrintForm" scope="request" type="com.nortato.web.struts.form.PaymentPrintForm"/>
<html>
<head><title><bean:write name="f" property="mainWindowTitle"/></title></head>
<body>
<h1><bean:write name="f" property="pageTitle"/></h1>
<form method="post" action="paymentPrint.do">
<table>
  <tr><td><bean:write name="f" property="paymentSelectionLabel"/></td>
      <td><html:select name="f" property="paymentSelectionId">
<logic:notEmpty name="f" property="paymentSelectionList">
        <html:optionsCollection name="f" property="paymentSelectionList" value="key" label="value"/>
</logic:notEmpty>
      </html:select></td></tr>
  <tr><td><bean:write name="f" property="bankAccountLabel"/></td><td><bean:write name="f" property="bankAccountName"/></td></tr>
  <tr><td><bean:write name="f" property="currentBalanceLabel"/></td><td><bean:write name="f" property="currentBalance"/></td></tr>
  <tr><td><bean:write name="f" property="currentCurrencyLabel"/></td><td><bean:write name="f" property="currentCurrency"/></td></tr>
  <tr><td><bean:write name="f" property="paymentRuleLabel"/></td>
      <td><html:select name="f" property="paymentRule">
<%-- the list stays unset when the selection has no active bank account --%>
<logic:notEmpty name="f" property="paymentRuleList">
        <html:optionsCollection name="f" property="paymentRuleList" value="key" label="value"/>
</logic:notEmpty>
      </html:select></td></tr>
  <tr><td><bean:write name="f" property="paymentNumberLabel"/></td><td><bean:write name="f" property="paymentNumber"/></td></tr>
  <tr><td><bean:write name="f" property="documentNumberLabel"/></td><td><html:text name="f" property="documentNumber"/></td></tr>
</table>
<input type="submit" value="Refresh"/>
<input type="button" value="<bean:write name="f" property="exportLabel"/>"/>
<input type="button" value="<bean:write name="f" property="printLabel"/>"/>
<input type="button" value="<bean:write name="f" property="processLabel"/>"/>
</form>
<p><a href="main.do">Back</a></p>
<%-- resultInfo is a JavaScript statement, e.g. alert('...'), built by the action --%>
<logic:notEmpty name="f" property="resultInfo">
<script type="text/javascript"><bean:write name="f" property="resultInfo" filter="false"/></script>
</logic:notEmpty>
</body>
</html>
