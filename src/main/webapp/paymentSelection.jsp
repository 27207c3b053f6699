<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<bean:define id="f" name="PaymentSelectionForm" scope="request" type="com.nortato.web.struts.form.PaymentSelectionForm"/>
<html>
<head><title><bean:write name="f" property="mainWindowTitle"/></title></head>
<body>
<h1><bean:write name="f" property="pageTitle"/></h1>
<logic:notEmpty name="f" property="resultInfo">
<p><b><bean:write name="f" property="resultInfo"/></b></p>
</logic:notEmpty>
<form method="post" action="paymentSelection.do">
<table>
  <tr><td><bean:write name="f" property="bankAccountLabel"/></td>
      <%-- the option value is the packed "id|currency|iso|balance" text --%>
      <td><html:select name="f" property="bankAccount"><html:optionsCollection name="f" property="bankAccountList" value="key" label="value"/></html:select></td>
      <td><bean:write name="f" property="currentBalanceLabel"/></td>
      <td><bean:write name="f" property="currentBalance"/> <bean:write name="f" property="currentCurrency"/></td></tr>
  <tr><td><bean:write name="f" property="businessPartnerLabel"/></td>
      <td><select name="businessPartner">
<logic:iterate id="bp" name="f" property="businessPartnerList" type="java.util.HashMap">
<%-- the first entry is {"0": ""}: no key/value, shown as an empty option with value 0 --%>
<%   String k = bp.get("key") == null ? "0" : String.valueOf(bp.get("key")); %>
        <option value="<%= k %>"<%= k.equals(String.valueOf(f.getBusinessPartner())) ? " selected=\"selected\"" : "" %>><bean:write name="bp" property="value"/></option>
</logic:iterate>
      </select></td>
      <td><html:checkbox name="f" property="onlyDueInvoices" value="on"/> <bean:write name="f" property="onlyDueInvoicesLabel"/></td></tr>
  <tr><td><bean:write name="f" property="paymentDateLabel"/></td><td><html:text name="f" property="paymentDate"/></td>
      <td><bean:write name="f" property="paymentRuleLabel"/></td>
      <td><html:select name="f" property="paymentRule"><html:optionsCollection name="f" property="paymentRuleList" value="key" label="value"/></html:select></td></tr>
</table>
<input type="submit" value="Refresh"/>

<table border="1">
<logic:iterate id="row" name="f" property="invoiceList" type="java.util.HashMap">
<logic:equal name="row" property="RowType" value="title">
  <tr><th></th><th><bean:write name="row" property="DateDue"/></th><th><bean:write name="row" property="BPartner"/></th>
      <th><bean:write name="row" property="DocumentNo"/></th><th><bean:write name="row" property="Currency"/></th>
      <th><bean:write name="row" property="GrandTotal"/></th><th><bean:write name="row" property="DiscountAmt"/></th>
      <th><bean:write name="row" property="DiscountDate"/></th><th><bean:write name="row" property="AmountDue"/></th>
      <th><bean:write name="row" property="AmountPay"/></th></tr>
</logic:equal>
<logic:notEqual name="row" property="RowType" value="title">
  <tr><td><html:multibox name="f" property="invoiceIdList"><bean:write name="row" property="C_Invoice_ID"/></html:multibox></td>
      <td><bean:write name="row" property="DateDue"/></td><td><bean:write name="row" property="BPartner"/></td>
      <td><bean:write name="row" property="DocumentNo"/></td><td><bean:write name="row" property="Currency"/></td>
      <td><bean:write name="row" property="GrandTotal"/></td><td><bean:write name="row" property="DiscountAmt"/></td>
      <td><bean:write name="row" property="DiscountDate"/></td><td><bean:write name="row" property="AmountDue"/></td>
      <td><bean:write name="row" property="AmountPay"/></td></tr>
</logic:notEqual>
</logic:iterate>
</table>
</form>
<p><a href="main.do">Back</a></p>
</body>
</html>
