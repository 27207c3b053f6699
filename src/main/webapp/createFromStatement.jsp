<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- The popup of CreateFromStatementAction: operation 3 lists the payments of the chosen bank account
     (session list createFromStatementResult), operation 4 makes lines of the checked ones. Both forms
     post the statement tab (tableName, recordId) again, so the popup stays on its statement. --%>
<bean:define id="f" name="CreateFromStatementForm" scope="request" type="com.nortato.web.struts.button.CreateFromStatementForm"/>
<html>
<head><title><bean:write name="f" property="title"/></title>
<logic:equal name="closeCreateFromStatement" scope="request" value="close">
<script type="text/javascript">window.close();</script>
</logic:equal>
</head>
<body>
<h1><bean:write name="f" property="title"/></h1>
<logic:equal name="closeCreateFromStatement" scope="request" value="close">
<p>Saved.</p>
</logic:equal>
<form method="post" action="createFromStatement.do">
  <input type="hidden" name="tableName" value="C_BankStatement"/>
  <input type="hidden" name="recordId" value="${sessionScope.WWindowStatus.curTab.record_ID}"/>
  <input type="hidden" name="windowNo" value="<bean:write name="f" property="windowNo"/>"/>
  <input type="hidden" name="columnName" value="<bean:write name="f" property="columnName"/>"/>
  <bean:write name="f" property="bankAccountLabel"/>
  <html:select name="f" property="bankAccountSelected"><html:optionsCollection name="f" property="bankAccountList" value="key" label="name"/></html:select>
  <bean:write name="f" property="statementDateLabel"/> <bean:write name="f" property="statementDate"/>
  <button type="submit" name="operation" value="3"><bean:write name="f" property="searchBtnTitle"/></button>
</form>
<p><bean:write name="f" property="largeRecords"/></p>
<logic:notEmpty name="createFromStatementResult" scope="session">
<form method="post" action="createFromStatement.do">
  <input type="hidden" name="tableName" value="C_BankStatement"/>
  <input type="hidden" name="recordId" value="${sessionScope.WWindowStatus.curTab.record_ID}"/>
  <input type="hidden" name="windowNo" value="<bean:write name="f" property="windowNo"/>"/>
  <input type="hidden" name="columnName" value="<bean:write name="f" property="columnName"/>"/>
  <input type="hidden" name="bankAccountSelected" value="<bean:write name="f" property="bankAccountSelected"/>"/>
<table border="1">
  <tr><th></th><logic:iterate id="label" name="f" property="columnLabels"><th><bean:write name="label"/></th></logic:iterate></tr>
<logic:iterate id="row" name="createFromStatementResult" scope="session" type="java.util.HashMap">
  <tr><td><html:multibox name="f" property="selectedPayments"><bean:write name="row" property="C_Payment_ID"/></html:multibox></td>
      <td><bean:write name="row" property="Date"/></td>
      <td><bean:write name="row" property="DocumentNo"/></td>
      <td><bean:write name="row" property="BPartner"/></td>
      <td><bean:write name="row" property="Currency"/></td>
      <td align="right"><bean:write name="row" property="Amount"/></td>
      <td align="right"><bean:write name="row" property="ConvertedAmount"/></td></tr>
</logic:iterate>
</table>
  <button type="submit" name="operation" value="4"><bean:write name="f" property="submitBtnTitle"/></button>
  <input type="button" value="<bean:write name="f" property="closeBtnTitle"/>" onclick="window.close();"/>
</form>
</logic:notEmpty>
</body>
</html>
