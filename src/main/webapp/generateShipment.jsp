<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Generate Shipments</title></head>
<body>
<h1>Generate Shipments from Orders</h1>
<form method="post" action="generateShipment.do">
  Business Partner <input type="text" name="businessPartnerName" value="${GenerateShipmentFromOrderForm.businessPartnerName}"/>
  <button type="submit" name="changedColumn" value="businessPartnerName">Find</button>
  (id ${GenerateShipmentFromOrderForm.businessPartnerId})
</form>
<form method="post" action="generateShipment.do">
  <input type="hidden" name="changedColumn" value="orderIdList"/>
  Warehouse ID <input type="text" name="wareHouseId" value="${GenerateShipmentFromOrderForm.wareHouseId}"/>
  Order ID <input type="text" name="orderIdList"/>
  <input type="submit" value="Generate"/>
</form>
<p>${GenerateShipmentFromOrderForm.resultInfo}</p>
<p><a href="main.do">Back</a></p>
</body>
</html>
