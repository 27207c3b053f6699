<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<bean:define id="f" name="GenerateShipmentFromOrderForm" scope="request" type="com.nortato.web.struts.form.GenerateShipmentFromOrderForm"/>
<html>
<head><title><bean:write name="f" property="mainWindowTitle"/></title></head>
<body>
<h1><bean:write name="f" property="pageTitle"/></h1>
<form method="post" action="generateShipment.do">
  <html:hidden name="f" property="businessPartnerId"/>
  <bean:write name="f" property="businessPartnerLabel"/> <html:text name="f" property="businessPartnerName"/>
  <button type="submit" name="changedColumn" value="businessPartnerName">Find</button>
  <bean:write name="f" property="wareHouseLabel"/> ID <html:text name="f" property="wareHouseId"/>
  <button type="submit" name="changedColumn" value="wareHouseId">Refresh</button>
</form>
<form method="post" action="generateShipment.do">
<input type="hidden" name="changedColumn" value="orderIdList"/>
<html:hidden name="f" property="wareHouseId"/>
<%-- 0 is no order: a Generate with nothing ticked gets the action's "No Shipments" --%>
<input type="hidden" name="orderIdList" value="0"/>
<p><bean:write name="f" property="generaSelectMessage"/></p>
<table border="1">
  <tr><th></th><th>Document No</th><th>Business Partner</th><th>Date Ordered</th><th>Grand Total</th></tr>
<logic:iterate id="row" name="f" property="orderList" type="java.util.HashMap">
  <tr><td><input type="checkbox" name="orderIdList" value="<bean:write name="row" property="C_Order_ID"/>"/></td>
      <td><bean:write name="row" property="DocumentNo"/></td><td><bean:write name="row" property="BPartner"/></td>
      <td><bean:write name="row" property="DateOrdered"/></td><td><bean:write name="row" property="GrandTotal"/></td></tr>
</logic:iterate>
</table>
<input type="submit" value="<bean:write name="f" property="generateButtonLabel"/>"/>
<a href="main.do"><bean:write name="f" property="cancelButtonLabel"/></a>
</form>
</body>
</html>
