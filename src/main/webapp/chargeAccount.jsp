<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<bean:define id="f" name="ChargeAccountForm" scope="request" type="com.nortato.web.struts.form.ChargeAccountForm"/>
<html>
<head><title><bean:write name="f" property="mainWindowTitle"/></title></head>
<body>
<h1><bean:write name="f" property="pageTitle"/></h1>
<logic:notEmpty name="f" property="resultInfo">
<p><b><bean:write name="f" property="resultInfo"/></b></p>
</logic:notEmpty>

<h2><bean:write name="f" property="chargeNewLabel"/></h2>
<form method="post" action="chargeAccount.do">
  <input type="hidden" name="changedColumn" value="new"/>
  <bean:write name="f" property="keyLabel"/> <input type="text" name="keyValue" value="<bean:write name="f" property="keyValue"/>"/>
  <bean:write name="f" property="nameLabel"/> <input type="text" name="keyName" value="<bean:write name="f" property="keyName"/>"/>
  <input type="checkbox" name="expense" value="on"<logic:equal name="f" property="expense" value="on"> checked="checked"</logic:equal>/>
  <bean:write name="f" property="expenseLabel"/>
  <input type="submit" value="<bean:write name="f" property="generateLabel"/>"/>
</form>

<h2><bean:write name="f" property="chargeFromLabel"/></h2>
<%-- each box posts "C_ElementValue_ID|Name"; the action needs at least one ticked box --%>
<form method="post" action="chargeAccount.do">
  <input type="hidden" name="changedColumn" value="keyList"/>
  <table border="1">
    <tr><th></th><th><bean:write name="f" property="keyLabel"/></th><th><bean:write name="f" property="nameLabel"/></th></tr>
<logic:iterate id="account" name="f" property="accountList">
    <tr><td><input type="checkbox" name="keyList" value="<bean:write name="account" property="C_ElementValue_ID"/>|<bean:write name="account" property="Name"/>"/></td>
        <td><bean:write name="account" property="Value"/></td><td><bean:write name="account" property="Name"/></td></tr>
</logic:iterate>
  </table>
  <input type="submit" value="<bean:write name="f" property="generateLabel"/>"/>
</form>
<p><a href="main.do">Back</a></p>
</body>
</html>
