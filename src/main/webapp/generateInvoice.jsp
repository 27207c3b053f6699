<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Generate Invoices</title></head>
<body>
<h1>Generate Invoices from Orders</h1>
<form method="post" action="generateInvoice.do">
  Business Partner <input type="text" name="businessPartnerName" value="${GenerateInvoiceFromOrderForm.businessPartnerName}"/>
  <button type="submit" name="changedColumn" value="businessPartnerName">Find</button>
  (id ${GenerateInvoiceFromOrderForm.businessPartnerId})
</form>
<form method="post" action="generateInvoice.do">
  <input type="hidden" name="changedColumn" value="orderIdList"/>
  Order ID <input type="text" name="orderIdList"/>
  <input type="submit" value="Generate"/>
</form>
<p>${GenerateInvoiceFromOrderForm.resultInfo}</p>
<p><a href="main.do">Back</a></p>
</body>
</html>
