<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Generated</title></head>
<body>
<h1>${GenerateInvoiceFromOrderForm.pageTitle}${GenerateShipmentFromOrderForm.pageTitle}</h1>
<p>${GenerateInvoiceFromOrderForm.resultInfo}${GenerateShipmentFromOrderForm.resultInfo}</p>
<p><a href="main.do">Back</a></p>
</body>
</html>
