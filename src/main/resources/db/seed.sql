-- Seed data of the ERP database stand-in: one client (Garden World) with its users, currencies,
-- a bank, vendors, vendor invoices dated relative to today, payment selections, the forms and
-- the messages, elements and lookup rows that the pages read. Runs after schema.sql.

-- Client, organization, role, users
INSERT INTO AD_Client (AD_Client_ID, Name) VALUES (0, 'System');
INSERT INTO AD_Client (AD_Client_ID, Name, C_Currency_ID, C_AcctSchema1_ID) VALUES (11, 'Garden World', 100, 101);
INSERT INTO AD_Org (AD_Org_ID, AD_Client_ID, Name, "VALUE") VALUES (0, 0, '*', '0');
INSERT INTO AD_Org (AD_Org_ID, AD_Client_ID, Name, "VALUE") VALUES (11, 11, 'HQ', 'HQ');
INSERT INTO AD_Role (AD_Role_ID, AD_Client_ID, AD_Org_ID, Name) VALUES (102, 11, 0, 'Admin');
INSERT INTO AD_User (AD_User_ID, AD_Client_ID, AD_Org_ID, IsActive, Name, Password, AD_Role_ID)
    VALUES (100, 11, 11, 'Y', 'admin', 'admin', 102);
INSERT INTO AD_User (AD_User_ID, AD_Client_ID, AD_Org_ID, IsActive, Name, Password, AD_Role_ID)
    VALUES (101, 11, 11, 'Y', 'clerk', 'clerk', 102);

-- Currencies and rates (system level; C_ConversionType_ID 100 is the one rate type used here)
INSERT INTO C_Currency (C_Currency_ID, ISO_Code, Description) VALUES (100, 'USD', 'US Dollar');
INSERT INTO C_Currency (C_Currency_ID, ISO_Code, Description) VALUES (102, 'EUR', 'Euro');
INSERT INTO C_Conversion_Rate (C_Conversion_Rate_ID, C_Currency_ID, C_Currency_ID_To, C_ConversionType_ID,
    MultiplyRate, ValidFrom, ValidTo)
    VALUES (100, 102, 100, 100, 1.1, DATE '2020-01-01', DATE '2029-12-31');
INSERT INTO C_Conversion_Rate (C_Conversion_Rate_ID, C_Currency_ID, C_Currency_ID_To, C_ConversionType_ID,
    MultiplyRate, ValidFrom, ValidTo)
    VALUES (101, 100, 102, 100, 0.909090909091, DATE '2020-01-01', DATE '2029-12-31');

-- Bank, accounts and their payment documents
INSERT INTO C_Bank (C_Bank_ID, AD_Client_ID, AD_Org_ID, Name) VALUES (100, 11, 0, 'Bank of Commerce');
INSERT INTO C_BankAccount (C_BankAccount_ID, AD_Client_ID, AD_Org_ID, C_Bank_ID, AccountNo, C_Currency_ID, CurrentBalance)
    VALUES (100, 11, 11, 100, '1234-5678', 100, 15000.00);
INSERT INTO C_BankAccount (C_BankAccount_ID, AD_Client_ID, AD_Org_ID, C_Bank_ID, AccountNo, C_Currency_ID, CurrentBalance)
    VALUES (101, 11, 11, 100, '8765-4321', 102, 2500.00);
INSERT INTO C_BankAccountDoc (C_BankAccountDoc_ID, AD_Client_ID, AD_Org_ID, C_BankAccount_ID, PaymentRule, CurrentNext)
    VALUES (100, 11, 11, 100, 'S', 1001);
INSERT INTO C_BankAccountDoc (C_BankAccountDoc_ID, AD_Client_ID, AD_Org_ID, C_BankAccount_ID, PaymentRule, CurrentNext)
    VALUES (101, 11, 11, 100, 'T', 5001);
INSERT INTO C_BankAccountDoc (C_BankAccountDoc_ID, AD_Client_ID, AD_Org_ID, C_BankAccount_ID, PaymentRule, CurrentNext)
    VALUES (102, 11, 11, 101, 'T', 700);

-- Business partners
INSERT INTO C_BPartner (C_BPartner_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, IsVendor, IsCustomer)
    VALUES (200, 11, 0, 'SeedFarm', 'Seed Farm Inc.', 'Y', 'N');
INSERT INTO C_BPartner (C_BPartner_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, IsVendor, IsCustomer)
    VALUES (201, 11, 0, 'TreeFarm', 'Tree Farm Inc.', 'Y', 'N');
INSERT INTO C_BPartner (C_BPartner_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, IsVendor, IsCustomer)
    VALUES (202, 11, 0, 'PatioFun', 'Patio Fun Inc.', 'Y', 'N');
INSERT INTO C_BPartner (C_BPartner_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, IsVendor, IsCustomer)
    VALUES (203, 11, 0, 'CityGarden', 'City Garden Shop', 'N', 'Y');
INSERT INTO C_BPartner (C_BPartner_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, IsVendor, IsCustomer)
    VALUES (204, 11, 0, 'GreenThumb', 'Green Thumb Nursery', 'N', 'Y');

-- Payment terms
INSERT INTO C_PaymentTerm (C_PaymentTerm_ID, AD_Client_ID, AD_Org_ID, Name, NetDays, DiscountDays, Discount)
    VALUES (100, 11, 0, 'Immediate', 0, 0, 0);
INSERT INTO C_PaymentTerm (C_PaymentTerm_ID, AD_Client_ID, AD_Org_ID, Name, NetDays, DiscountDays, Discount)
    VALUES (101, 11, 0, '2%10 Net 30', 30, 10, 2);

-- Invoices, dated relative to today (midnight)
--   1001 not due yet, inside the discount window      1002 past due, partly paid (300 of 850)
--   1003 past due, discount window over               1004 EUR, not due, inside the discount window
--   1005 past due (a payment selection line without a check does not take it out of the list)
--   1006 not due, discount window over                1007 in the processed payment run's check
--   1008 paid by that run                             1009 customer invoice
INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateInvoiced, C_Currency_ID,
    GrandTotal, C_PaymentTerm_ID, C_ConversionType_ID, IsSOTrx, IsPaid, DocStatus, Description, POReference, Posted)
    VALUES (1001, 11, 11, 'SF-1001', 200, CURRENT_DATE - 5, 100, 1200.00, 101, 100, 'N', 'N', 'CO', 'Spring seeds', 'PO-1200', 'Y');
INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateInvoiced, C_Currency_ID,
    GrandTotal, C_PaymentTerm_ID, C_ConversionType_ID, IsSOTrx, IsPaid, DocStatus, Posted)
    VALUES (1002, 11, 11, 'SF-1002', 200, CURRENT_DATE - 40, 100, 850.00, 100, 100, 'N', 'N', 'CO', 'Y');
INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateInvoiced, C_Currency_ID,
    GrandTotal, C_PaymentTerm_ID, C_ConversionType_ID, IsSOTrx, IsPaid, DocStatus, Description)
    VALUES (1003, 11, 11, 'TF-2001', 201, CURRENT_DATE - 45, 100, 2400.00, 101, 100, 'N', 'N', 'CO', 'Young oak trees');
INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateInvoiced, C_Currency_ID,
    GrandTotal, C_PaymentTerm_ID, C_ConversionType_ID, IsSOTrx, IsPaid, DocStatus)
    VALUES (1004, 11, 11, 'TF-2002', 201, CURRENT_DATE - 3, 102, 1000.00, 101, 100, 'N', 'N', 'CO');
INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateInvoiced, C_Currency_ID,
    GrandTotal, C_PaymentTerm_ID, C_ConversionType_ID, IsSOTrx, IsPaid, DocStatus)
    VALUES (1005, 11, 11, 'PF-3001', 202, CURRENT_DATE - 2, 100, 560.50, 100, 100, 'N', 'N', 'CO');
INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateInvoiced, C_Currency_ID,
    GrandTotal, C_PaymentTerm_ID, C_ConversionType_ID, IsSOTrx, IsPaid, DocStatus)
    VALUES (1006, 11, 11, 'PF-3002', 202, CURRENT_DATE - 20, 100, 3150.00, 101, 100, 'N', 'N', 'CO');
INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateInvoiced, C_Currency_ID,
    GrandTotal, C_PaymentTerm_ID, C_ConversionType_ID, IsSOTrx, IsPaid, DocStatus)
    VALUES (1007, 11, 11, 'SF-0990', 200, CURRENT_DATE - 60, 100, 700.00, 100, 100, 'N', 'N', 'CO');
INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateInvoiced, C_Currency_ID,
    GrandTotal, C_PaymentTerm_ID, C_ConversionType_ID, IsSOTrx, IsPaid, DocStatus)
    VALUES (1008, 11, 11, 'TF-1990', 201, CURRENT_DATE - 30, 100, 1250.00, 100, 100, 'N', 'Y', 'CO');
INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateInvoiced, C_Currency_ID,
    GrandTotal, C_PaymentTerm_ID, C_ConversionType_ID, IsSOTrx, IsPaid, DocStatus, Description, POReference)
    VALUES (1009, 11, 11, 'C-5001', 203, CURRENT_DATE - 4, 100, 480.00, 100, 100, 'Y', 'N', 'CO', 'Patio chairs', 'CG-778');

-- Allocations: part payment of 1002, full payment of 1008
INSERT INTO C_AllocationLine (C_AllocationLine_ID, AD_Client_ID, AD_Org_ID, C_Invoice_ID, Amount, DiscountAmt, WriteOffAmt)
    VALUES (100, 11, 11, 1002, 300.00, 0, 0);
INSERT INTO C_AllocationLine (C_AllocationLine_ID, AD_Client_ID, AD_Org_ID, C_Invoice_ID, Amount, DiscountAmt, WriteOffAmt)
    VALUES (101, 11, 11, 1008, 1250.00, 0, 0);

-- Payment selections: a processed run with two checks, and an open run
INSERT INTO C_PaySelection (C_PaySelection_ID, AD_Client_ID, AD_Org_ID, IsActive, Name, C_BankAccount_ID, PayDate,
    TotalAmt, Processed)
    VALUES (100, 11, 11, 'Y', 'Weekly run', 100, CURRENT_DATE - 7, 1950.00, 'Y');
INSERT INTO C_PaySelection (C_PaySelection_ID, AD_Client_ID, AD_Org_ID, IsActive, Name, C_BankAccount_ID, PayDate,
    TotalAmt, Processed)
    VALUES (101, 11, 11, 'Y', 'Next run', 100, CURRENT_DATE + 7, 560.50, 'N');
INSERT INTO C_PaySelectionCheck (C_PaySelectionCheck_ID, AD_Client_ID, AD_Org_ID, C_PaySelection_ID, C_BPartner_ID,
    PaymentRule, PayAmt)
    VALUES (100, 11, 11, 100, 200, 'S', 700.00);
INSERT INTO C_PaySelectionCheck (C_PaySelectionCheck_ID, AD_Client_ID, AD_Org_ID, C_PaySelection_ID, C_BPartner_ID,
    PaymentRule, PayAmt)
    VALUES (101, 11, 11, 100, 201, 'S', 1250.00);
INSERT INTO C_PaySelectionLine (C_PaySelectionLine_ID, AD_Client_ID, AD_Org_ID, C_PaySelection_ID,
    C_PaySelectionCheck_ID, C_Invoice_ID)
    VALUES (100, 11, 11, 100, 100, 1007);
INSERT INTO C_PaySelectionLine (C_PaySelectionLine_ID, AD_Client_ID, AD_Org_ID, C_PaySelection_ID,
    C_PaySelectionCheck_ID, C_Invoice_ID)
    VALUES (101, 11, 11, 100, 101, 1008);
INSERT INTO C_PaySelectionLine (C_PaySelectionLine_ID, AD_Client_ID, AD_Org_ID, C_PaySelection_ID,
    C_PaySelectionCheck_ID, C_Invoice_ID)
    VALUES (102, 11, 11, 101, NULL, 1005);

-- Forms
INSERT INTO AD_Form (AD_Form_ID, Name) VALUES (104, 'Allocation');
INSERT INTO AD_Form (AD_Form_ID, Name) VALUES (106, 'Payment Print/Export');
INSERT INTO AD_Form (AD_Form_ID, Name) VALUES (107, 'Payment Selection');
INSERT INTO AD_Form (AD_Form_ID, Name) VALUES (108, 'Matching PO-Receipt-Invoice');
INSERT INTO AD_Form_Trl (AD_Form_ID, AD_Language, Name, Description, Help) VALUES (106, 'es_MX',
    'Imprimir/Exportar Pagos', 'Imprimir o exportar los pagos de una seleccion de pagos', NULL);
INSERT INTO AD_Form_Trl (AD_Form_ID, AD_Language, Name, Description, Help) VALUES (107, 'es_MX',
    'Seleccion de Pagos', 'Seleccionar las facturas de proveedor a pagar', NULL);

-- List values: 195 is the payment rule list
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (1001, 195, 'B', 'Cash');
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (1002, 195, 'K', 'Credit Card');
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (1003, 195, 'T', 'Direct Deposit');
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (1004, 195, 'S', 'Check');
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (1005, 195, 'P', 'On Credit');
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (1006, 195, 'D', 'Direct Debit');

-- Tables and columns for the table-direct lookup of C_Invoice.C_Currency_ID (column 3505)
INSERT INTO AD_Table (AD_Table_ID, TableName) VALUES (1000, 'C_Invoice');
INSERT INTO AD_Table (AD_Table_ID, TableName) VALUES (1001, 'C_Currency');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier)
    VALUES (3505, 1000, 'C_Currency_ID', 19, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier)
    VALUES (10001, 1000, 'C_Invoice_ID', 13, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier)
    VALUES (10002, 1000, 'DocumentNo', 10, 'Y');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier)
    VALUES (10011, 1001, 'C_Currency_ID', 13, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier)
    VALUES (10012, 1001, 'ISO_Code', 10, 'Y');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier)
    VALUES (10013, 1001, 'Description', 10, 'N');

-- Elements: the labels of column names (PO_Name is the purchase side label where it differs)
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1001, 'C_Invoice_ID', 'Invoice', 'Invoice');
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1000, 'C_Payment_ID', 'Payment', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1002, 'M_InOut_ID', 'Shipment/Receipt', 'Material Receipt');
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1003, 'C_Order_ID', 'Sales Order', 'Purchase Order');
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1004, 'C_BPartner_ID', 'Business Partner', 'Vendor');
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1005, 'M_Product_ID', 'Product', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1006, 'C_BankAccount_ID', 'Bank Account', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1007, 'C_Currency_ID', 'Currency', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1008, 'PaymentRule', 'Payment Rule', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1009, 'DocumentNo', 'Document No', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1010, 'DateDue', 'Due Date', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1011, 'GrandTotal', 'Grand Total', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1012, 'DiscountAmt', 'Discount Amount', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1013, 'PayDate', 'Payment Date', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1014, 'CurrentBalance', 'Current Balance', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1015, 'C_PaySelection_ID', 'Payment Selection', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1016, 'Date', 'Date', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1017, 'Qty', 'Quantity', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1018, 'Line', 'Line No', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1019, 'Amount', 'Amount', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1020, 'DateInvoiced', 'Date Invoiced', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1021, 'C_PaymentTerm_ID', 'Payment Term', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1022, 'AD_Org_ID', 'Organization', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1023, 'AD_Table_ID', 'Table', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1024, 'AD_Process_ID', 'Process', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1025, 'AD_WF_Node_ID', 'Node', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1026, 'C_Period_ID', 'Period', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1027, 'M_Locator_ID', 'Locator', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1028, 'M_Warehouse_ID', 'Warehouse', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1029, 'M_PriceList_ID', 'Price List', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1030, 'M_Attribute_ID', 'Attribute', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1031, 'DateAcct', 'Account Date', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1032, 'DateTrx', 'Transaction Date', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1033, 'Description', 'Description', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1034, 'Help', 'Comment/Help', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1035, 'Name', 'Name', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1036, 'Created', 'Created', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1037, 'CreatedBy', 'Created By', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1038, 'IsReport', 'Report', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1039, 'MovementType', 'Movement Type', NULL);

-- Messages (Msg.getMsg, and Msg.translate of words that are not column names)
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1001, 'OnlyDue', 'Only due invoices');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1002, 'DiscountDate', 'Discount Date');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1003, 'AmountDue', 'Amount due');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1004, 'AmountPay', 'Amount to pay');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1005, 'VPayPrintNoRecords', 'No processed payment selection found');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1006, 'VPaySelectNoBank', 'No bank account with payment documents found');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1007, 'TrxCurrency', 'Transaction Currency');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1008, 'ConvertedAmount', 'Converted Amount');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1009, 'OpenAmt', 'Open Amount');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1010, 'AppliedAmt', 'Applied Amount');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1011, 'Discount', 'Discount');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1012, 'WriteOff', 'Write-off');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1013, 'VPayPrintNoDoc', 'No document number defined for this bank account and payment rule');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1014, 'Search', 'Search');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1015, 'OK', 'OK');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1016, 'Cancel', 'Cancel');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1017, 'Loading', 'Loading...');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1018, 'MatchFrom', 'Match from');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1019, 'MatchTo', 'Match to');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1020, 'MatchMode', 'Match mode');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1021, 'NotMatched', 'Not matched');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1022, 'Matched', 'Matched');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1023, 'Process', 'Process');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1024, 'DateFrom', 'Date from');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1025, 'DateTo', 'Date to');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1026, 'Export', 'Export');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1027, 'Print', 'Print');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1028, 'NoOfPayments', 'Number of payments');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1029, 'SameBPartner', 'Same business partner');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1030, 'SameProduct', 'Same product');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1031, 'SameQty', 'Same quantity');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1032, 'ToBeMatched', 'To be matched');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1033, 'Matching', 'Matching');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1034, 'Difference', 'Difference');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1035, 'Product', 'Product');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1036, 'Next', 'Next');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1037, 'Previous', 'Previous');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1038, 'Zoom', 'Zoom');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1039, 'Optional', 'optional');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1040, 'History', 'History');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1041, 'Answer', 'Answer');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1042, 'Messages', 'Messages');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1043, 'Forward', 'Forward');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1044, 'CannotForward', 'Cannot forward');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1045, 'Error', 'Error');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1046, 'FillMandatory', 'Fill mandatory fields');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1047, 'Records', 'Records');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1048, 'Length', 'Length');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1049, 'ProcessOK', 'Process completed');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1050, 'ProcessNoInstance', 'Could not create the process instance');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1051, 'ChargeCreated', 'Charge created');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1052, 'ChargeNotCreated', 'Charge not created');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1053, 'SaveErrorRowNotFound', 'Record not found');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1054, 'InfoInvoice', 'Invoice Info');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1055, 'InfoOrder', 'Order Info');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1056, 'InfoPayment', 'Payment Info');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1057, 'InvGenerateInfo', 'Invoices generated');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1058, 'InOutGenerateInfo', 'Shipments generated');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1059, 'WFActivity', 'Workflow Activities');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1060, 'AttributeGrid', 'Attribute Grid');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1061, 'Archive', 'Archive');

-- Info searches: attribute set instances (InfoPAttributeInstance part), ids 1500-1599.
-- Locators of the warehouses 103 'HQ Warehouse' and 104 'Store Central'; instances of the
-- products 300 'Rose Bush' and 301 'Oak Tree' with their storage (302 'Patio Chair' has none);
-- lines of the orders 1200 and 1201 (partner 200, warehouse 103). M_AttributeSet_ID 1590 names
-- the one attribute set (lot, serial no, guarantee date); it has no table here.
INSERT INTO M_Locator (M_Locator_ID, AD_Client_ID, AD_Org_ID, M_Warehouse_ID, "VALUE")
    VALUES (1500, 11, 11, 103, 'HQ-A-1');
INSERT INTO M_Locator (M_Locator_ID, AD_Client_ID, AD_Org_ID, M_Warehouse_ID, "VALUE")
    VALUES (1501, 11, 11, 103, 'HQ-B-1');
INSERT INTO M_Locator (M_Locator_ID, AD_Client_ID, AD_Org_ID, M_Warehouse_ID, "VALUE")
    VALUES (1502, 11, 11, 104, 'SC-A-1');
INSERT INTO M_AttributeSetInstance (M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, Description, Lot, SerNo, GuaranteeDate)
    VALUES (1510, 11, 11, 'LOT-R1_R-0001', 'LOT-R1', 'R-0001', DATE '2026-06-30');
INSERT INTO M_AttributeSetInstance (M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, Description, Lot, SerNo, GuaranteeDate)
    VALUES (1511, 11, 11, 'LOT-R2_R-0002', 'LOT-R2', 'R-0002', DATE '2026-09-30');
INSERT INTO M_AttributeSetInstance (M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, Description, Lot, SerNo, GuaranteeDate)
    VALUES (1512, 11, 11, 'LOT-R3_R-0003', 'LOT-R3', 'R-0003', DATE '2027-03-31');
INSERT INTO M_AttributeSetInstance (M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, Description, Lot, SerNo, GuaranteeDate)
    VALUES (1513, 11, 11, 'LOT-O1_O-0001', 'LOT-O1', 'O-0001', DATE '2030-12-31');
INSERT INTO M_AttributeSetInstance (M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, Description, Lot, SerNo, GuaranteeDate)
    VALUES (1514, 11, 11, 'LOT-O2_O-0002', 'LOT-O2', 'O-0002', DATE '2031-12-31');
INSERT INTO M_Storage (M_Product_ID, M_Locator_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, QtyOnHand, QtyReserved, QtyOrdered)
    VALUES (300, 1500, 1510, 11, 11, 25, 5, 10);
INSERT INTO M_Storage (M_Product_ID, M_Locator_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, QtyOnHand, QtyReserved, QtyOrdered)
    VALUES (300, 1501, 1511, 11, 11, 12, 0, 0);
INSERT INTO M_Storage (M_Product_ID, M_Locator_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, QtyOnHand, QtyReserved, QtyOrdered)
    VALUES (300, 1502, 1512, 11, 11, 40, 2, 0);
INSERT INTO M_Storage (M_Product_ID, M_Locator_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, QtyOnHand, QtyReserved, QtyOrdered)
    VALUES (301, 1500, 1513, 11, 11, 8, 1, 3);
INSERT INTO M_Storage (M_Product_ID, M_Locator_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, QtyOnHand, QtyReserved, QtyOrdered)
    VALUES (301, 1502, 1514, 11, 11, 15, 0, 5);
INSERT INTO C_OrderLine (C_OrderLine_ID, AD_Client_ID, AD_Org_ID, C_Order_ID, Line, M_Product_ID, C_BPartner_ID, M_Warehouse_ID,
    QtyOrdered, M_AttributeSetInstance_ID)
    VALUES (1520, 11, 11, 1200, 10, 300, 200, 103, 5, 1510);
INSERT INTO C_OrderLine (C_OrderLine_ID, AD_Client_ID, AD_Org_ID, C_Order_ID, Line, M_Product_ID, C_BPartner_ID, M_Warehouse_ID,
    QtyOrdered, M_AttributeSetInstance_ID)
    VALUES (1521, 11, 11, 1201, 10, 301, 200, 103, 2, 1513);

-- Info searches: products, warehouses, assets, cash journal, resource assignments (InfoProduct,
-- InfoAsset, InfoCashLine, InfoAssignment, InfoGeneral part), ids 1400-1499 besides the agreed
-- products 300-302 and warehouses 103-104. Products 300 and 301 carry the attribute set 1590.
INSERT INTO M_Warehouse (M_Warehouse_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name) VALUES (103, 11, 11, 'HQ', 'HQ Warehouse');
INSERT INTO M_Warehouse (M_Warehouse_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name) VALUES (104, 11, 11, 'Store', 'Store Central');
INSERT INTO M_Product (M_Product_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, Description, UPC, IsStocked, M_AttributeSetInstance_ID)
    VALUES (300, 11, 0, 'RoseBush', 'Rose Bush', 'Red rose bush in a pot', '4001', 'Y', 1820);
INSERT INTO M_Product (M_Product_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, Description, UPC, IsStocked, M_AttributeSetInstance_ID)
    VALUES (301, 11, 0, 'Oak', 'Oak Tree', 'Young oak tree, 2 m', '4002', 'Y', 1821);
INSERT INTO M_Product (M_Product_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, Description, UPC, IsStocked, M_AttributeSetInstance_ID)
    VALUES (302, 11, 0, 'PChair', 'Patio Chair', 'Folding patio chair', '5001', 'Y', 1822);
INSERT INTO A_Asset (A_Asset_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, Description, M_Product_ID, C_BPartner_ID, SerNo, AssetServiceDate)
    VALUES (1400, 11, 11, 'GH-Heater', 'Greenhouse Heater', 'Heater installed at the customer', NULL, 203, 'H-7731', CURRENT_DATE - 200);
INSERT INTO A_Asset (A_Asset_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, Description, M_Product_ID, C_BPartner_ID, SerNo, AssetServiceDate)
    VALUES (1401, 11, 11, 'Van-1', 'Delivery Van', 'Own delivery van', NULL, NULL, 'V-1001', CURRENT_DATE - 400);
INSERT INTO C_Cash (C_Cash_ID, AD_Client_ID, AD_Org_ID, Name, StatementDate) VALUES (1400, 11, 11, 'Petty Cash HQ', CURRENT_DATE - 1);
INSERT INTO C_CashLine (C_CashLine_ID, AD_Client_ID, AD_Org_ID, C_Cash_ID, Line, Description, CashType, C_Currency_ID, Amount, C_Invoice_ID)
    VALUES (1400, 11, 11, 1400, 10, 'Office supplies', 'E', 100, -25.50, NULL);
INSERT INTO C_CashLine (C_CashLine_ID, AD_Client_ID, AD_Org_ID, C_Cash_ID, Line, Description, CashType, C_Currency_ID, Amount, C_Invoice_ID)
    VALUES (1401, 11, 11, 1400, 20, 'Paid at the counter', 'I', 100, 480.00, 1009);
INSERT INTO C_CashLine (C_CashLine_ID, AD_Client_ID, AD_Org_ID, C_Cash_ID, Line, Description, CashType, C_Currency_ID, Amount, C_Invoice_ID)
    VALUES (1402, 11, 11, 1400, 30, 'Cash sale of seeds', 'R', 100, 35.00, NULL);
INSERT INTO S_Resource (S_Resource_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, M_Warehouse_ID) VALUES (1400, 11, 11, 'Installer', 'Installer Team', 103);
INSERT INTO S_ResourceAssignment (S_ResourceAssignment_ID, AD_Client_ID, AD_Org_ID, S_Resource_ID, Name, Description, AssignDateFrom, AssignDateTo, Qty, IsConfirmed)
    VALUES (1400, 11, 11, 1400, 'Set up patio chairs', 'City Garden Shop', CURRENT_DATE + 1, CURRENT_DATE + 1, 4, 'Y');
INSERT INTO S_ResourceAssignment (S_ResourceAssignment_ID, AD_Client_ID, AD_Org_ID, S_Resource_ID, Name, Description, AssignDateFrom, AssignDateTo, Qty, IsConfirmed)
    VALUES (1401, 11, 11, 1400, 'Plant oak tree', NULL, CURRENT_DATE + 3, CURRENT_DATE + 3, 2, 'N');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1400, 'InfoBPartner', 'Business Partner Info');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1401, 'InfoProduct', 'Product Info');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1402, 'InfoAsset', 'Asset Info');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1403, 'InfoCashLine', 'Cash Line Info');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1404, 'InfoAssignment', 'Resource Assignment Info');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1405, 'Info', 'Info');
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1400, 'Value', 'Search Key', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1401, 'IsCustomer', 'Customer', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1402, 'IsVendor', 'Vendor', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1403, 'UPC', 'UPC/EAN', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1404, 'QtyOnHand', 'On Hand Quantity', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1405, 'IsStocked', 'Stocked', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1406, 'SerNo', 'Serial No', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1407, 'AssetServiceDate', 'In Service Date', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1408, 'C_Cash_ID', 'Cash Journal', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1409, 'StatementDate', 'Statement date', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1410, 'CashType', 'Cash Type', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1411, 'S_Resource_ID', 'Resource', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1412, 'AssignDateFrom', 'Assign From', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1413, 'AssignDateTo', 'Assign To', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1414, 'IsConfirmed', 'Confirmed', NULL);

-- Info searches: invoices, shipments/receipts, orders and payments (InfoInvoice, InfoInOut,
-- InfoOrder, InfoPayment part), ids 1100-1399 (M_InOut 11xx, C_Order 12xx, C_Payment 13xx;
-- elements and messages 11xx). Orders 1200 and 1201 are the purchase orders of partner 200 for
-- warehouse 103 whose lines the attribute instance part seeds; receipts come in against them.
INSERT INTO C_Order (C_Order_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateOrdered, C_Currency_ID,
    GrandTotal, M_Warehouse_ID, IsSOTrx, Description, POReference, DocStatus, Processed, C_PaymentTerm_ID)
    VALUES (1200, 11, 11, 'PO-1200', 200, CURRENT_DATE - 15, 100, 62.50, 103, 'N', 'Rose bushes for spring', NULL, 'CO', 'Y', 100);
INSERT INTO C_Order (C_Order_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateOrdered, C_Currency_ID,
    GrandTotal, M_Warehouse_ID, IsSOTrx, Description, POReference, DocStatus, Processed, C_PaymentTerm_ID)
    VALUES (1201, 11, 11, 'PO-1201', 200, CURRENT_DATE - 8, 100, 80.00, 103, 'N', 'Oak trees', NULL, 'CO', 'Y', 100);
INSERT INTO C_Order (C_Order_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateOrdered, C_Currency_ID,
    GrandTotal, M_Warehouse_ID, IsSOTrx, Description, POReference, DocStatus, Processed, C_PaymentTerm_ID)
    VALUES (1202, 11, 11, 'PO-1202', 201, CURRENT_DATE - 12, 102, 1000.00, 103, 'N', 'Tree stock', NULL, 'CO', 'Y', 100);
INSERT INTO C_Order (C_Order_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateOrdered, C_Currency_ID,
    GrandTotal, M_Warehouse_ID, IsSOTrx, Description, POReference, DocStatus, Processed, C_PaymentTerm_ID)
    VALUES (1203, 11, 11, 'SO-1203', 203, CURRENT_DATE - 5, 100, 480.00, 104, 'Y', 'Patio chairs', 'CG-778', 'CO', 'Y', 100);
INSERT INTO C_Order (C_Order_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateOrdered, C_Currency_ID,
    GrandTotal, M_Warehouse_ID, IsSOTrx, Description, POReference, DocStatus, Processed, C_PaymentTerm_ID)
    VALUES (1204, 11, 11, 'SO-1204', 203, CURRENT_DATE - 1, 100, 150.00, 104, 'Y', 'Garden lights', 'CG-790', 'DR', 'N', 100);
-- Completed customer orders with neither invoice nor shipment, to generate from
INSERT INTO C_Order (C_Order_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateOrdered, C_Currency_ID,
    GrandTotal, M_Warehouse_ID, IsSOTrx, Description, POReference, DocStatus, Processed, C_PaymentTerm_ID)
    VALUES (1205, 11, 11, 'SO-1205', 203, CURRENT_DATE - 3, 100, 96.00, 104, 'Y', 'Flower pots', NULL, 'CO', 'Y', 100);
INSERT INTO C_Order (C_Order_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateOrdered, C_Currency_ID,
    GrandTotal, M_Warehouse_ID, IsSOTrx, Description, POReference, DocStatus, Processed, C_PaymentTerm_ID)
    VALUES (1206, 11, 11, 'SO-1206', 204, CURRENT_DATE - 2, 100, 240.00, 104, 'Y', 'Hedge plants', NULL, 'CO', 'Y', 100);
INSERT INTO C_Order (C_Order_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, DateOrdered, C_Currency_ID,
    GrandTotal, M_Warehouse_ID, IsSOTrx, Description, POReference, DocStatus, Processed, C_PaymentTerm_ID)
    VALUES (1207, 11, 11, 'SO-1207', 204, CURRENT_DATE, 100, 55.00, 103, 'Y', 'Seed packs', NULL, 'CO', 'Y', 100);
INSERT INTO M_InOut (M_InOut_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, MovementDate, MovementType,
    IsSOTrx, C_Order_ID, M_Warehouse_ID, Description, POReference, DocStatus, Processed)
    VALUES (1100, 11, 11, 'RC-1100', 200, CURRENT_DATE - 10, 'V+', 'N', 1200, 103, 'Rose bushes received', NULL, 'CO', 'Y');
INSERT INTO M_InOut (M_InOut_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, MovementDate, MovementType,
    IsSOTrx, C_Order_ID, M_Warehouse_ID, Description, POReference, DocStatus, Processed)
    VALUES (1101, 11, 11, 'RC-1101', 200, CURRENT_DATE - 6, 'V+', 'N', 1201, 103, 'Oak trees received', NULL, 'CO', 'Y');
INSERT INTO M_InOut (M_InOut_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, MovementDate, MovementType,
    IsSOTrx, C_Order_ID, M_Warehouse_ID, Description, POReference, DocStatus, Processed)
    VALUES (1102, 11, 11, 'RC-1102', 201, CURRENT_DATE - 9, 'V+', 'N', 1202, 103, 'Tree stock received', NULL, 'CO', 'Y');
INSERT INTO M_InOut (M_InOut_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, MovementDate, MovementType,
    IsSOTrx, C_Order_ID, M_Warehouse_ID, Description, POReference, DocStatus, Processed)
    VALUES (1103, 11, 11, 'SH-1103', 203, CURRENT_DATE - 4, 'C-', 'Y', 1203, 104, 'Patio chairs shipped', 'CG-778', 'CO', 'Y');
INSERT INTO M_InOut (M_InOut_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, MovementDate, MovementType,
    IsSOTrx, C_Order_ID, M_Warehouse_ID, Description, POReference, DocStatus, Processed)
    VALUES (1104, 11, 11, 'SH-1104', 203, CURRENT_DATE, 'C-', 'Y', 1204, 104, 'Garden lights', 'CG-790', 'DR', 'N');
INSERT INTO C_Payment (C_Payment_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, C_BankAccount_ID, DateTrx,
    C_Currency_ID, PayAmt, IsReceipt, IsReconciled, C_Invoice_ID, Description, DocStatus, Processed)
    VALUES (1300, 11, 11, 'PAY-1300', 200, 100, CURRENT_DATE - 35, 100, 300.00, 'N', 'Y', 1002, 'Part payment SF-1002', 'CO', 'Y');
INSERT INTO C_Payment (C_Payment_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, C_BankAccount_ID, DateTrx,
    C_Currency_ID, PayAmt, IsReceipt, IsReconciled, C_Invoice_ID, Description, DocStatus, Processed)
    VALUES (1301, 11, 11, 'PAY-1301', 201, 100, CURRENT_DATE - 7, 100, 1250.00, 'N', 'Y', 1008, 'Weekly run check', 'CO', 'Y');
INSERT INTO C_Payment (C_Payment_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, C_BankAccount_ID, DateTrx,
    C_Currency_ID, PayAmt, IsReceipt, IsReconciled, C_Invoice_ID, Description, DocStatus, Processed)
    VALUES (1302, 11, 11, 'PAY-1302', 200, 100, CURRENT_DATE - 7, 100, 700.00, 'N', 'N', 1007, 'Weekly run check', 'CO', 'Y');
INSERT INTO C_Payment (C_Payment_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, C_BankAccount_ID, DateTrx,
    C_Currency_ID, PayAmt, IsReceipt, IsReconciled, C_Invoice_ID, Description, DocStatus, Processed, Posted)
    VALUES (1303, 11, 11, 'RCP-1303', 203, 100, CURRENT_DATE - 2, 100, 480.00, 'Y', 'N', NULL, 'Deposit City Garden', 'CO', 'Y', 'Y');
INSERT INTO C_Payment (C_Payment_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, C_BankAccount_ID, DateTrx,
    C_Currency_ID, PayAmt, IsReceipt, IsReconciled, C_Invoice_ID, Description, DocStatus, Processed)
    VALUES (1304, 11, 11, 'RCP-1304', 203, 101, CURRENT_DATE - 20, 102, 200.00, 'Y', 'Y', NULL, 'Euro transfer', 'CO', 'Y');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1100, 'InfoInOut', 'Shipment Info');
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1100, 'IsSOTrx', 'Sales Transaction', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1101, 'IsPaid', 'Paid', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1102, 'POReference', 'Order Reference', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1103, 'MovementDate', 'Movement Date', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1104, 'DateOrdered', 'Date Ordered', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1105, 'PayAmt', 'Payment amount', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1106, 'IsReceipt', 'Receipt', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1107, 'IsReconciled', 'Reconciled', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1108, 'Processed', 'Processed', NULL);

-- Processes: invoice and shipment generation from selected orders, and a parameter list for the dialog
INSERT INTO AD_Form (AD_Form_ID, Name) VALUES (109, 'Generate Invoices');
INSERT INTO AD_Form (AD_Form_ID, Name) VALUES (110, 'Generate Shipments');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1062, 'InvGenerateSel', 'Select the orders to invoice');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1063, 'InOutGenerateSel', 'Select the orders to ship');
INSERT INTO AD_Process (AD_Process_ID, AD_Client_ID, "VALUE", Name, Description, Help, Classname, IsReport)
    VALUES (134, 0, 'C_Invoice_Generate', 'Generate Invoices', 'Generate invoices from selected orders',
    'Creates one completed invoice for each selected order.', 'org.compiere.process.InvoiceGenerate', 'N');
INSERT INTO AD_Process (AD_Process_ID, AD_Client_ID, "VALUE", Name, Description, Help, Classname, IsReport)
    VALUES (199, 0, 'M_InOut_Generate', 'Generate Shipments', 'Generate shipments from selected orders',
    'Creates one completed shipment for each selected order in the warehouse.', 'org.compiere.process.InOutGenerate', 'N');
INSERT INTO AD_Process (AD_Process_ID, AD_Client_ID, "VALUE", Name, Description, Help, Classname, IsReport)
    VALUES (500, 0, 'Parameter_List', 'List Parameters', 'Lists the parameters it was started with',
    'Writes one log line for each parameter value.', 'org.compiere.process.ParameterList', 'N');
INSERT INTO AD_Val_Rule (AD_Val_Rule_ID, Name, Code) VALUES (500, 'Vendors', 'C_BPartner.IsVendor=''Y''');
INSERT INTO AD_Process_Para (AD_Process_Para_ID, AD_Process_ID, SeqNo, Name, Description, ColumnName,
    AD_Reference_ID, AD_Val_Rule_ID, FieldLength, IsMandatory, IsRange, DefaultValue, DefaultValue2)
    VALUES (500, 500, 10, 'Vendor', 'A vendor (table direct)', 'C_BPartner_ID', 19, 500, 10, 'N', 'N', NULL, NULL);
INSERT INTO AD_Process_Para (AD_Process_Para_ID, AD_Process_ID, SeqNo, Name, Description, ColumnName,
    AD_Reference_ID, FieldLength, IsMandatory, IsRange, DefaultValue, DefaultValue2)
    VALUES (501, 500, 20, 'Date', 'From and to date (range)', 'DateDoc', 15, 7, 'N', 'Y', '@#Date@', NULL);
INSERT INTO AD_Process_Para (AD_Process_Para_ID, AD_Process_ID, SeqNo, Name, Description, ColumnName,
    AD_Reference_ID, FieldLength, IsMandatory, IsRange, DefaultValue, DefaultValue2)
    VALUES (502, 500, 30, 'Amount', 'An amount', 'Amount', 12, 10, 'N', 'N', '@SQL=SELECT MAX(GrandTotal) FROM C_Order', NULL);
INSERT INTO AD_Process_Para (AD_Process_Para_ID, AD_Process_ID, SeqNo, Name, Description, ColumnName,
    AD_Reference_ID, FieldLength, IsMandatory, IsRange, DefaultValue, DefaultValue2)
    VALUES (503, 500, 40, 'Only open', 'Yes or no', 'IsOpen', 20, 1, 'N', 'N', 'Y', NULL);
INSERT INTO AD_Process_Para (AD_Process_Para_ID, AD_Process_ID, SeqNo, Name, Description, ColumnName,
    AD_Reference_ID, FieldLength, IsMandatory, IsRange, DefaultValue, DefaultValue2)
    VALUES (504, 500, 50, 'Note', 'A text', 'Note', 10, 60, 'N', 'N', NULL, NULL);

-- Workflow activities (WorkFlowActivity part), ids 1900-1999: form 117, the Yes/No list 319 (the
-- answers), C_Order.IsApproved as the column of the user-choice node. Open activities of admin
-- (100): 1900 approve order SO-1204 (user choice), 1901 confirm the receipt of PO-1202 and 1902
-- check invoice TF-2001 (confirmations; 1902 is the one to forward); 1903 is the clerk's (101).
INSERT INTO AD_Form (AD_Form_ID, Name) VALUES (117, 'Workflow Activities');
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (1900, 319, 'Y', 'Yes');
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (1901, 319, 'N', 'No');
INSERT INTO AD_Table (AD_Table_ID, TableName) VALUES (1900, 'C_Order');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier)
    VALUES (1900, 1900, 'IsApproved', 20, 'N');
INSERT INTO AD_WF_Responsible (AD_WF_Responsible_ID, AD_Client_ID, AD_Org_ID, Name, AD_User_ID, AD_Role_ID)
    VALUES (1900, 11, 0, 'Invoker', NULL, NULL);
INSERT INTO AD_WF_Node (AD_WF_Node_ID, AD_Client_ID, AD_Org_ID, Name, Description, Help, Action, AD_Column_ID)
    VALUES (1900, 11, 0, 'Approve Order', 'Approve the sales order',
    'Answer Yes to approve the order or No to reject it; the answer is set as the order''s Approved flag.', 'C', 1900);
INSERT INTO AD_WF_Node (AD_WF_Node_ID, AD_Client_ID, AD_Org_ID, Name, Description, Help, Action, AD_Column_ID)
    VALUES (1901, 11, 0, 'Confirm Receipt', 'Confirm that the ordered goods arrived',
    'Confirm when the goods of the purchase order are in the warehouse.', 'U', NULL);
INSERT INTO AD_WF_Node (AD_WF_Node_ID, AD_Client_ID, AD_Org_ID, Name, Description, Help, Action, AD_Column_ID)
    VALUES (1902, 11, 0, 'Check Invoice', 'Check the vendor invoice against the order',
    'Confirm the invoice, or forward it to the colleague who placed the order.', 'U', NULL);
INSERT INTO AD_WF_Activity (AD_WF_Activity_ID, AD_Client_ID, AD_Org_ID, AD_WF_Process_ID, AD_WF_Node_ID,
    AD_WF_Responsible_ID, AD_Table_ID, Record_ID, AD_User_ID, WFState, Processed, TextMsg, Priority, Created)
    VALUES (1900, 11, 11, 1900, 1900, 1900, 1900, 1204, 100, 'OS', 'N', 'SO-1204 Garden lights, 150.00', 80, CURRENT_TIMESTAMP - 2);
INSERT INTO AD_WF_Activity (AD_WF_Activity_ID, AD_Client_ID, AD_Org_ID, AD_WF_Process_ID, AD_WF_Node_ID,
    AD_WF_Responsible_ID, AD_Table_ID, Record_ID, AD_User_ID, WFState, Processed, TextMsg, Priority, Created)
    VALUES (1901, 11, 11, 1901, 1901, 1900, 1900, 1202, 100, 'OS', 'N', 'PO-1202 Tree stock', 50, CURRENT_TIMESTAMP - 3);
INSERT INTO AD_WF_Activity (AD_WF_Activity_ID, AD_Client_ID, AD_Org_ID, AD_WF_Process_ID, AD_WF_Node_ID,
    AD_WF_Responsible_ID, AD_Table_ID, Record_ID, AD_User_ID, WFState, Processed, TextMsg, Priority, Created)
    VALUES (1902, 11, 11, 1902, 1902, 1900, 1000, 1003, 100, 'OS', 'N', 'TF-2001 Young oak trees, 2,400.00', 50, CURRENT_TIMESTAMP - 1);
INSERT INTO AD_WF_Activity (AD_WF_Activity_ID, AD_Client_ID, AD_Org_ID, AD_WF_Process_ID, AD_WF_Node_ID,
    AD_WF_Responsible_ID, AD_Table_ID, Record_ID, AD_User_ID, WFState, Processed, TextMsg, Priority, Created)
    VALUES (1903, 11, 11, 1903, 1902, 1900, 1000, 1006, 101, 'OS', 'N', 'PF-3002 Patio chairs', 50, CURRENT_TIMESTAMP - 1);
INSERT INTO AD_WF_EventAudit (AD_WF_EventAudit_ID, AD_Client_ID, AD_Org_ID, AD_WF_Process_ID, AD_WF_Node_ID,
    AD_Table_ID, Record_ID, AD_User_ID, WFState, TextMsg, Created)
    VALUES (1900, 11, 11, 1900, 1900, 1900, 1204, 101, 'OS', 'Order entered, waiting for approval', CURRENT_TIMESTAMP - 2);
INSERT INTO AD_WF_EventAudit (AD_WF_EventAudit_ID, AD_Client_ID, AD_Org_ID, AD_WF_Process_ID, AD_WF_Node_ID,
    AD_Table_ID, Record_ID, AD_User_ID, WFState, TextMsg, Created)
    VALUES (1901, 11, 11, 1901, 1901, 1900, 1202, 100, 'OS', 'Purchase order completed, goods expected', CURRENT_TIMESTAMP - 3);
INSERT INTO AD_WF_EventAudit (AD_WF_EventAudit_ID, AD_Client_ID, AD_Org_ID, AD_WF_Process_ID, AD_WF_Node_ID,
    AD_Table_ID, Record_ID, AD_User_ID, WFState, TextMsg, Created)
    VALUES (1902, 11, 11, 1902, 1902, 1000, 1003, 101, 'OS', 'Invoice entered', CURRENT_TIMESTAMP - 1);
INSERT INTO AD_WF_EventAudit (AD_WF_EventAudit_ID, AD_Client_ID, AD_Org_ID, AD_WF_Process_ID, AD_WF_Node_ID,
    AD_Table_ID, Record_ID, AD_User_ID, WFState, TextMsg, Created)
    VALUES (1903, 11, 11, 1903, 1902, 1000, 1006, 100, 'OS', 'Invoice entered', CURRENT_TIMESTAMP - 1);

-- Create bank statement lines from payments (CreateFromStatement): a draft statement of bank account 100
-- dated today without lines, a completed unreconciled check of that account, and a postdated one
-- that lies after the statement date
INSERT INTO C_Payment (C_Payment_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, C_BankAccount_ID, DateTrx,
    C_Currency_ID, PayAmt, IsReceipt, IsReconciled, C_Invoice_ID, Description, DocStatus, Processed)
    VALUES (2000, 11, 11, 'PAY-2000', 202, 100, CURRENT_DATE - 3, 100, 950.00, 'N', 'N', NULL, 'Patio chairs check', 'CO', 'Y');
INSERT INTO C_Payment (C_Payment_ID, AD_Client_ID, AD_Org_ID, DocumentNo, C_BPartner_ID, C_BankAccount_ID, DateTrx,
    C_Currency_ID, PayAmt, IsReceipt, IsReconciled, C_Invoice_ID, Description, DocStatus, Processed)
    VALUES (2001, 11, 11, 'PAY-2001', 201, 100, CURRENT_DATE + 5, 100, 400.00, 'N', 'N', NULL, 'Postdated check', 'CO', 'Y');
INSERT INTO C_BankStatement (C_BankStatement_ID, AD_Client_ID, AD_Org_ID, C_BankAccount_ID, Name, StatementDate,
    BeginningBalance, StatementDifference, EndingBalance, DocStatus, Processed)
    VALUES (2000, 11, 11, 100, 'Statement of today', CURRENT_DATE, 15000.00, 0, 15000.00, 'DR', 'N');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (2000, 'CreateFrom', 'Create lines from');
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (2000, 'C_BankStatement_ID', 'Bank Statement', NULL);

-- The product attribute grid (AttributeGridAction), ids 1800-1899: list attributes Color and Size,
-- the instances 1820-1824 of products carrying their values (Oak Tree only a size), two more
-- products, a price list version with prices (none for Dwarf Rose), storage of the tulips in 103
INSERT INTO M_Attribute (M_Attribute_ID, AD_Client_ID, AD_Org_ID, Name, IsInstanceAttribute, AttributeValueType) VALUES (1800, 11, 0, 'Color', 'N', 'L');
INSERT INTO M_Attribute (M_Attribute_ID, AD_Client_ID, AD_Org_ID, Name, IsInstanceAttribute, AttributeValueType) VALUES (1801, 11, 0, 'Size', 'N', 'L');
INSERT INTO M_AttributeValue (M_AttributeValue_ID, AD_Client_ID, AD_Org_ID, M_Attribute_ID, "VALUE", Name) VALUES (1810, 11, 0, 1800, 'R', 'Red');
INSERT INTO M_AttributeValue (M_AttributeValue_ID, AD_Client_ID, AD_Org_ID, M_Attribute_ID, "VALUE", Name) VALUES (1811, 11, 0, 1800, 'W', 'White');
INSERT INTO M_AttributeValue (M_AttributeValue_ID, AD_Client_ID, AD_Org_ID, M_Attribute_ID, "VALUE", Name) VALUES (1812, 11, 0, 1800, 'Y', 'Yellow');
INSERT INTO M_AttributeValue (M_AttributeValue_ID, AD_Client_ID, AD_Org_ID, M_Attribute_ID, "VALUE", Name) VALUES (1815, 11, 0, 1801, 'S', 'Small');
INSERT INTO M_AttributeValue (M_AttributeValue_ID, AD_Client_ID, AD_Org_ID, M_Attribute_ID, "VALUE", Name) VALUES (1816, 11, 0, 1801, 'L', 'Large');
INSERT INTO M_Product (M_Product_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, Description, IsStocked, M_AttributeSetInstance_ID)
    VALUES (1800, 11, 0, 'Tulip', 'Yellow Tulip', 'Tulip bulbs, ten in a bag', 'Y', 1823);
INSERT INTO M_Product (M_Product_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, Description, IsStocked, M_AttributeSetInstance_ID)
    VALUES (1801, 11, 0, 'DwarfRose', 'Dwarf Rose', 'Small red rose in a pot', 'Y', 1824);
INSERT INTO M_AttributeInstance (M_Attribute_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, M_AttributeValue_ID, "VALUE") VALUES (1800, 1820, 11, 0, 1810, 'R');
INSERT INTO M_AttributeInstance (M_Attribute_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, M_AttributeValue_ID, "VALUE") VALUES (1801, 1820, 11, 0, 1816, 'L');
INSERT INTO M_AttributeInstance (M_Attribute_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, M_AttributeValue_ID, "VALUE") VALUES (1801, 1821, 11, 0, 1816, 'L');
INSERT INTO M_AttributeInstance (M_Attribute_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, M_AttributeValue_ID, "VALUE") VALUES (1800, 1822, 11, 0, 1811, 'W');
INSERT INTO M_AttributeInstance (M_Attribute_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, M_AttributeValue_ID, "VALUE") VALUES (1801, 1822, 11, 0, 1815, 'S');
INSERT INTO M_AttributeInstance (M_Attribute_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, M_AttributeValue_ID, "VALUE") VALUES (1800, 1823, 11, 0, 1812, 'Y');
INSERT INTO M_AttributeInstance (M_Attribute_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, M_AttributeValue_ID, "VALUE") VALUES (1801, 1823, 11, 0, 1815, 'S');
INSERT INTO M_AttributeInstance (M_Attribute_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, M_AttributeValue_ID, "VALUE") VALUES (1800, 1824, 11, 0, 1810, 'R');
INSERT INTO M_AttributeInstance (M_Attribute_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, M_AttributeValue_ID, "VALUE") VALUES (1801, 1824, 11, 0, 1815, 'S');
INSERT INTO M_PriceList_Version (M_PriceList_Version_ID, AD_Client_ID, AD_Org_ID, Name, ValidFrom)
    VALUES (1831, 11, 0, 'Standard 2024', DATE '2024-01-01');
INSERT INTO M_ProductPrice (M_PriceList_Version_ID, M_Product_ID, AD_Client_ID, AD_Org_ID, PriceList, PriceStd) VALUES (1831, 300, 11, 0, 14.00, 12.50);
INSERT INTO M_ProductPrice (M_PriceList_Version_ID, M_Product_ID, AD_Client_ID, AD_Org_ID, PriceList, PriceStd) VALUES (1831, 301, 11, 0, 45.00, 40.00);
INSERT INTO M_ProductPrice (M_PriceList_Version_ID, M_Product_ID, AD_Client_ID, AD_Org_ID, PriceList, PriceStd) VALUES (1831, 302, 11, 0, 49.00, 45.00);
INSERT INTO M_ProductPrice (M_PriceList_Version_ID, M_Product_ID, AD_Client_ID, AD_Org_ID, PriceList, PriceStd) VALUES (1831, 1800, 11, 0, 3.50, 3.20);
INSERT INTO M_Storage (M_Product_ID, M_Locator_ID, M_AttributeSetInstance_ID, AD_Client_ID, AD_Org_ID, QtyOnHand, QtyReserved, QtyOrdered)
    VALUES (1800, 1500, 0, 11, 11, 50, 10, 0);

-- File import (WFileImport), ids 2100-2199: the table I_BPartner (2100) and its columns, the
-- fixed position format 'Partner Fixed' (Value 1-10, Name 11-30, City 31-45 (empty: Portland),
-- credit limit 46-55) and the comma separated 'Partner CSV' (Value, Name, EMail, credit limit,
-- birthday yyyy-MM-dd), and the message of the import summary
INSERT INTO AD_Table (AD_Table_ID, TableName) VALUES (2100, 'I_BPartner');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2100, 2100, 'I_BPartner_ID', 13, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2101, 2100, 'Value', 10, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2102, 2100, 'Name', 10, 'Y');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2103, 2100, 'EMail', 10, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2104, 2100, 'City', 10, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2105, 2100, 'SO_CreditLimit', 12, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2106, 2100, 'Birthday', 15, 'N');
INSERT INTO AD_ImpFormat (AD_ImpFormat_ID, AD_Client_ID, Name, AD_Table_ID, FormatType) VALUES (2100, 11, 'Partner Fixed', 2100, 'F');
INSERT INTO AD_ImpFormat (AD_ImpFormat_ID, AD_Client_ID, Name, AD_Table_ID, FormatType) VALUES (2101, 11, 'Partner CSV', 2100, 'C');
INSERT INTO AD_ImpFormat_Row (AD_ImpFormat_Row_ID, AD_Client_ID, AD_ImpFormat_ID, SeqNo, Name, AD_Column_ID, StartNo, EndNo, DataType, DataFormat, ConstantValue) VALUES (2100, 11, 2100, 10, 'Key', 2101, 1, 10, 'S', NULL, NULL);
INSERT INTO AD_ImpFormat_Row (AD_ImpFormat_Row_ID, AD_Client_ID, AD_ImpFormat_ID, SeqNo, Name, AD_Column_ID, StartNo, EndNo, DataType, DataFormat, ConstantValue) VALUES (2101, 11, 2100, 20, 'Name', 2102, 11, 30, 'S', NULL, NULL);
INSERT INTO AD_ImpFormat_Row (AD_ImpFormat_Row_ID, AD_Client_ID, AD_ImpFormat_ID, SeqNo, Name, AD_Column_ID, StartNo, EndNo, DataType, DataFormat, ConstantValue) VALUES (2102, 11, 2100, 30, 'City', 2104, 31, 45, 'S', NULL, 'Portland');
INSERT INTO AD_ImpFormat_Row (AD_ImpFormat_Row_ID, AD_Client_ID, AD_ImpFormat_ID, SeqNo, Name, AD_Column_ID, StartNo, EndNo, DataType, DataFormat, ConstantValue) VALUES (2103, 11, 2100, 40, 'Credit limit', 2105, 46, 55, 'N', NULL, NULL);
INSERT INTO AD_ImpFormat_Row (AD_ImpFormat_Row_ID, AD_Client_ID, AD_ImpFormat_ID, SeqNo, Name, AD_Column_ID, StartNo, EndNo, DataType, DataFormat, ConstantValue) VALUES (2110, 11, 2101, 10, 'Key', 2101, 1, 0, 'S', NULL, NULL);
INSERT INTO AD_ImpFormat_Row (AD_ImpFormat_Row_ID, AD_Client_ID, AD_ImpFormat_ID, SeqNo, Name, AD_Column_ID, StartNo, EndNo, DataType, DataFormat, ConstantValue) VALUES (2111, 11, 2101, 20, 'Name', 2102, 2, 0, 'S', NULL, NULL);
INSERT INTO AD_ImpFormat_Row (AD_ImpFormat_Row_ID, AD_Client_ID, AD_ImpFormat_ID, SeqNo, Name, AD_Column_ID, StartNo, EndNo, DataType, DataFormat, ConstantValue) VALUES (2112, 11, 2101, 30, 'EMail', 2103, 3, 0, 'S', NULL, NULL);
INSERT INTO AD_ImpFormat_Row (AD_ImpFormat_Row_ID, AD_Client_ID, AD_ImpFormat_ID, SeqNo, Name, AD_Column_ID, StartNo, EndNo, DataType, DataFormat, ConstantValue) VALUES (2113, 11, 2101, 40, 'Credit limit', 2105, 4, 0, 'N', NULL, NULL);
INSERT INTO AD_ImpFormat_Row (AD_ImpFormat_Row_ID, AD_Client_ID, AD_ImpFormat_ID, SeqNo, Name, AD_Column_ID, StartNo, EndNo, DataType, DataFormat, ConstantValue) VALUES (2114, 11, 2101, 50, 'Birthday', 2106, 5, 0, 'D', 'yyyy-MM-dd', NULL);
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (2100, 'FileImportR/I', 'Rows in file / imported');

-- Charges from accounts (ChargeAccountAction part), ids 1700-1799 besides element 105 and
-- schema 101: the account element 105 of Garden World with five accounts, the accounting schema
-- 101 (the client's primary one) whose default combination is HQ-6000 (also the default expense
-- account of a new charge; HQ-4000 the revenue one), the default tax category, form and labels.
INSERT INTO C_Element (C_Element_ID, AD_Client_ID, AD_Org_ID, Name, ElementType)
    VALUES (105, 11, 0, 'Garden World Accounts', 'A');
INSERT INTO C_ElementValue (C_ElementValue_ID, C_Element_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, AccountType, ValidFrom)
    VALUES (1700, 105, 11, 0, '1000', 'Cash', 'A', DATE '1970-01-01');
INSERT INTO C_ElementValue (C_ElementValue_ID, C_Element_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, AccountType, ValidFrom)
    VALUES (1701, 105, 11, 0, '4000', 'Revenue', 'R', DATE '1970-01-01');
INSERT INTO C_ElementValue (C_ElementValue_ID, C_Element_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, AccountType, ValidFrom)
    VALUES (1702, 105, 11, 0, '6000', 'Office expense', 'E', DATE '1970-01-01');
INSERT INTO C_ElementValue (C_ElementValue_ID, C_Element_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, AccountType, ValidFrom)
    VALUES (1703, 105, 11, 0, '6100', 'Travel expense', 'E', DATE '1970-01-01');
INSERT INTO C_ElementValue (C_ElementValue_ID, C_Element_ID, AD_Client_ID, AD_Org_ID, "VALUE", Name, AccountType, ValidFrom)
    VALUES (1704, 105, 11, 0, '7000', 'Bank fees', 'E', DATE '1970-01-01');
INSERT INTO C_AcctSchema (C_AcctSchema_ID, AD_Client_ID, AD_Org_ID, Name, C_Currency_ID)
    VALUES (101, 11, 0, 'Garden World US/USD', 100);
INSERT INTO C_ValidCombination (C_ValidCombination_ID, AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, Combination, Description)
    VALUES (1720, 11, 11, 101, 1702, 'HQ-6000', 'HQ-Office expense');
INSERT INTO C_ValidCombination (C_ValidCombination_ID, AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, Combination, Description)
    VALUES (1721, 11, 11, 101, 1701, 'HQ-4000', 'HQ-Revenue');
INSERT INTO C_AcctSchema_Default (C_AcctSchema_ID, AD_Client_ID, AD_Org_ID, Default_Acct, CH_Expense_Acct, CH_Revenue_Acct)
    VALUES (101, 11, 0, 1720, 1720, 1721);
INSERT INTO C_TaxCategory (C_TaxCategory_ID, AD_Client_ID, AD_Org_ID, Name, IsDefault)
    VALUES (1730, 11, 0, 'Standard', 'Y');
INSERT INTO AD_Form (AD_Form_ID, Name) VALUES (1700, 'Create Charges');
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (1700, 'IsExpense', 'Expense', NULL);
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1700, 'ChargeNewAccount', 'Create a charge from a new account');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1701, 'ChargeFromAccount', 'Create charges from existing accounts');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (1702, 'Create', 'Create');

-- Account viewer (AcctViewer), ids 2200-2299: the elements of schema 101 (organization, account,
-- business partner, product), the posting types (list 125), the postable tables C_Invoice and
-- C_Payment (their Posted column), Fact_Acct's dimension columns (the lookups of the selection),
-- the periods of this month and the two before, and the balanced facts of the posted vendor
-- invoices SF-1001 and SF-1002 and the receipt RCP-1303 (invoice C-5001 is not posted)
INSERT INTO C_AcctSchema_Element (C_AcctSchema_Element_ID, AD_Client_ID, C_AcctSchema_ID, ElementType, SeqNo)
    VALUES (2200, 11, 101, 'OO', 10);
INSERT INTO C_AcctSchema_Element (C_AcctSchema_Element_ID, AD_Client_ID, C_AcctSchema_ID, ElementType, SeqNo)
    VALUES (2201, 11, 101, 'AC', 20);
INSERT INTO C_AcctSchema_Element (C_AcctSchema_Element_ID, AD_Client_ID, C_AcctSchema_ID, ElementType, SeqNo)
    VALUES (2202, 11, 101, 'BP', 30);
INSERT INTO C_AcctSchema_Element (C_AcctSchema_Element_ID, AD_Client_ID, C_AcctSchema_ID, ElementType, SeqNo)
    VALUES (2203, 11, 101, 'PR', 40);
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (2200, 125, 'A', 'Actual');
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (2201, 125, 'B', 'Budget');
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (2202, 125, 'E', 'Encumbrance');
INSERT INTO AD_Ref_List (AD_Ref_List_ID, AD_Reference_ID, "VALUE", Name) VALUES (2203, 125, 'S', 'Statistical');
INSERT INTO AD_Table (AD_Table_ID, TableName) VALUES (2200, 'C_Payment');
INSERT INTO AD_Table (AD_Table_ID, TableName) VALUES (2201, 'Fact_Acct');
INSERT INTO AD_Table (AD_Table_ID, TableName) VALUES (2202, 'AD_Table');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2200, 1000, 'Posted', 20, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2201, 2200, 'Posted', 20, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2202, 2202, 'TableName', 10, 'Y');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2210, 2201, 'AD_Org_ID', 19, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2211, 2201, 'Account_ID', 18, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2212, 2201, 'C_BPartner_ID', 19, 'N');
INSERT INTO AD_Column (AD_Column_ID, AD_Table_ID, ColumnName, AD_Reference_ID, IsIdentifier) VALUES (2213, 2201, 'M_Product_ID', 19, 'N');
INSERT INTO C_UOM (C_UOM_ID, Name) VALUES (2200, 'Each');
INSERT INTO C_Period (C_Period_ID, AD_Client_ID, Name, StartDate, EndDate)
    SELECT 2200 + k, 11, TO_CHAR(s, 'YYYY-MM'), s, DATEADD(DAY, -1, DATEADD(MONTH, 1, s))
    FROM (SELECT X AS k, DATEADD(MONTH, -X, DATE_TRUNC('MONTH', CURRENT_DATE)) AS s FROM SYSTEM_RANGE(0, 2));
INSERT INTO Fact_Acct (Fact_Acct_ID, AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, DateAcct, DateTrx, AD_Table_ID, Record_ID,
    C_Currency_ID, AmtSourceDr, AmtSourceCr, AmtAcctDr, AmtAcctCr, C_UOM_ID, Qty, C_BPartner_ID, M_Product_ID, Description, C_Period_ID)
    VALUES (2200, 11, 11, 101, 1702, CURRENT_DATE - 5, CURRENT_DATE - 5, 1000, 1001, 100, 1000.00, 0.00, 1000.00, 0.00, 2200, 80, 200, 300, 'SF-1001 Rose bushes', (SELECT C_Period_ID FROM C_Period WHERE CURRENT_DATE - 5 BETWEEN StartDate AND EndDate));
INSERT INTO Fact_Acct (Fact_Acct_ID, AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, DateAcct, DateTrx, AD_Table_ID, Record_ID,
    C_Currency_ID, AmtSourceDr, AmtSourceCr, AmtAcctDr, AmtAcctCr, C_UOM_ID, Qty, C_BPartner_ID, M_Product_ID, Description, C_Period_ID)
    VALUES (2201, 11, 11, 101, 1703, CURRENT_DATE - 5, CURRENT_DATE - 5, 1000, 1001, 100, 200.00, 0.00, 200.00, 0.00, NULL, NULL, 200, NULL, 'SF-1001 Delivery', (SELECT C_Period_ID FROM C_Period WHERE CURRENT_DATE - 5 BETWEEN StartDate AND EndDate));
INSERT INTO Fact_Acct (Fact_Acct_ID, AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, DateAcct, DateTrx, AD_Table_ID, Record_ID,
    C_Currency_ID, AmtSourceDr, AmtSourceCr, AmtAcctDr, AmtAcctCr, C_UOM_ID, Qty, C_BPartner_ID, M_Product_ID, Description, C_Period_ID)
    VALUES (2202, 11, 11, 101, 1700, CURRENT_DATE - 5, CURRENT_DATE - 5, 1000, 1001, 100, 0.00, 1200.00, 0.00, 1200.00, NULL, NULL, 200, NULL, 'SF-1001', (SELECT C_Period_ID FROM C_Period WHERE CURRENT_DATE - 5 BETWEEN StartDate AND EndDate));
INSERT INTO Fact_Acct (Fact_Acct_ID, AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, DateAcct, DateTrx, AD_Table_ID, Record_ID,
    C_Currency_ID, AmtSourceDr, AmtSourceCr, AmtAcctDr, AmtAcctCr, C_UOM_ID, Qty, C_BPartner_ID, M_Product_ID, Description, C_Period_ID)
    VALUES (2203, 11, 11, 101, 1702, CURRENT_DATE - 40, CURRENT_DATE - 40, 1000, 1002, 100, 850.00, 0.00, 850.00, 0.00, 2200, 5, 200, 301, 'SF-1002 Oak trees', (SELECT C_Period_ID FROM C_Period WHERE CURRENT_DATE - 40 BETWEEN StartDate AND EndDate));
INSERT INTO Fact_Acct (Fact_Acct_ID, AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, DateAcct, DateTrx, AD_Table_ID, Record_ID,
    C_Currency_ID, AmtSourceDr, AmtSourceCr, AmtAcctDr, AmtAcctCr, C_UOM_ID, Qty, C_BPartner_ID, M_Product_ID, Description, C_Period_ID)
    VALUES (2204, 11, 11, 101, 1700, CURRENT_DATE - 40, CURRENT_DATE - 40, 1000, 1002, 100, 0.00, 850.00, 0.00, 850.00, NULL, NULL, 200, NULL, 'SF-1002', (SELECT C_Period_ID FROM C_Period WHERE CURRENT_DATE - 40 BETWEEN StartDate AND EndDate));
INSERT INTO Fact_Acct (Fact_Acct_ID, AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, DateAcct, DateTrx, AD_Table_ID, Record_ID,
    C_Currency_ID, AmtSourceDr, AmtSourceCr, AmtAcctDr, AmtAcctCr, C_UOM_ID, Qty, C_BPartner_ID, M_Product_ID, Description, C_Period_ID)
    VALUES (2205, 11, 11, 101, 1700, CURRENT_DATE - 2, CURRENT_DATE - 2, 2200, 1303, 100, 477.50, 0.00, 477.50, 0.00, NULL, NULL, 203, NULL, 'RCP-1303', (SELECT C_Period_ID FROM C_Period WHERE CURRENT_DATE - 2 BETWEEN StartDate AND EndDate));
INSERT INTO Fact_Acct (Fact_Acct_ID, AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, DateAcct, DateTrx, AD_Table_ID, Record_ID,
    C_Currency_ID, AmtSourceDr, AmtSourceCr, AmtAcctDr, AmtAcctCr, C_UOM_ID, Qty, C_BPartner_ID, M_Product_ID, Description, C_Period_ID)
    VALUES (2206, 11, 11, 101, 1704, CURRENT_DATE - 2, CURRENT_DATE - 2, 2200, 1303, 100, 2.50, 0.00, 2.50, 0.00, NULL, NULL, 203, NULL, 'RCP-1303 Bank fee', (SELECT C_Period_ID FROM C_Period WHERE CURRENT_DATE - 2 BETWEEN StartDate AND EndDate));
INSERT INTO Fact_Acct (Fact_Acct_ID, AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, DateAcct, DateTrx, AD_Table_ID, Record_ID,
    C_Currency_ID, AmtSourceDr, AmtSourceCr, AmtAcctDr, AmtAcctCr, C_UOM_ID, Qty, C_BPartner_ID, M_Product_ID, Description, C_Period_ID)
    VALUES (2207, 11, 11, 101, 1701, CURRENT_DATE - 2, CURRENT_DATE - 2, 2200, 1303, 100, 0.00, 480.00, 0.00, 480.00, NULL, NULL, 203, NULL, 'RCP-1303', (SELECT C_Period_ID FROM C_Period WHERE CURRENT_DATE - 2 BETWEEN StartDate AND EndDate));
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (2200, 'Account_ID', 'Account', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (2201, 'AmtAcctDr', 'Accounted Debit', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (2202, 'AmtAcctCr', 'Accounted Credit', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (2203, 'AmtSourceDr', 'Source Debit', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (2204, 'AmtSourceCr', 'Source Credit', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (2205, 'C_UOM_ID', 'UOM', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (2206, 'Record_ID', 'Record ID', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (2207, 'PostingType', 'Posting Type', NULL);
INSERT INTO AD_Element (AD_Element_ID, ColumnName, Name, PO_Name) VALUES (2208, 'C_AcctSchema_ID', 'Accounting Schema', NULL);
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (2200, 'PostImmediate?', 'Post the document now?');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (2201, 'PostingError-N', 'Posting error:');
INSERT INTO AD_Message (AD_Message_ID, "VALUE", MsgText) VALUES (2202, 'Rate', 'Rate');
