<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Main</title></head>
<body>
<h1>Main</h1>
<ul>
  <li><a href="calendar.do">Calendar</a></li>
  <li><a href="matching.do">Matching</a></li>
  <li><a href="allocation.do">Allocation</a></li>
  <li><a href="paymentSelection.do">Payment Selection</a></li>
  <li><a href="paymentPrint.do">Payment Print</a></li>
  <li><a href="generateInvoice.do?changedColumn=businessPartnerId">Generate Invoices</a></li>
  <li><a href="generateShipment.do?changedColumn=businessPartnerId">Generate Shipments</a></li>
  <li><a href="WProcessDialog?processId=500">Process: List Parameters</a></li>
  <li><a href="fileImport.jsp">File Import</a></li>
  <li><a href="infoInvoice.do">Invoice Info</a></li>
  <li><a href="infoInOutSearch.do">Shipment Info</a></li>
  <li><a href="infoOrder.do">Order Info</a></li>
  <li><a href="infoPayment.do">Payment Info</a></li>
  <li><a href="infoPAttributeInstance.do?windowNo=3&amp;tableName=C_OrderLine&amp;recordId=1520">Attribute instances of order line 1520</a></li>
  <li><a href="createFromStatement.do?windowNo=4&amp;tableName=C_BankStatement&amp;recordId=2000&amp;columnName=CreateFrom">Create lines of bank statement 2000 from payments</a></li>
  <li><a href="workFlowActivity.do">Workflow Activities</a></li>
  <li><a href="attributeGrid.do">Attribute Grid</a></li>
  <li><a href="chargeAccountList.do">Create Charges from Accounts</a></li>
  <li><a href="acctViewer.do">Account Viewer</a></li>
</ul>
<%@ include file="/export.jsp" %>
</body>
</html>
