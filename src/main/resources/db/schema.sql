-- Schema of the ERP database stand-in (H2 in Oracle mode), only the tables and columns that the
-- project's SQL and the org.compiere stand-ins use. Run once on a fresh database, before seed.sql.
-- Amounts are NUMBER with a scale: a plain NUMBER is DECFLOAT in H2 and its text form would be
-- 1.5E+4 instead of 15000. DATE is TIMESTAMP(0) in H2's Oracle mode (a date with a time of day).
-- VALUE is a keyword in H2: the Value columns are written "VALUE" here so that this script runs on
-- any connection; SQL that says Value unquoted needs NON_KEYWORDS=VALUE in the JDBC URL.

-- Application dictionary

CREATE TABLE AD_Client (
    AD_Client_ID    INTEGER NOT NULL PRIMARY KEY,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    C_Currency_ID   INTEGER,
    C_AcctSchema1_ID INTEGER
);

CREATE TABLE AD_Org (
    AD_Org_ID       INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    "VALUE"         VARCHAR(40)
);

CREATE TABLE AD_Role (
    AD_Role_ID      INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL
);

CREATE TABLE AD_User (
    AD_User_ID      INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Password        VARCHAR(40),
    AD_Role_ID      INTEGER,
    C_BPartner_ID   INTEGER
);

CREATE TABLE AD_Message (
    AD_Message_ID   INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    "VALUE"         VARCHAR(40) NOT NULL,
    MsgText         VARCHAR(2000) NOT NULL
);

CREATE TABLE AD_Element (
    AD_Element_ID   INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    ColumnName      VARCHAR(40) NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    PO_Name         VARCHAR(60)
);

CREATE TABLE AD_Form (
    AD_Form_ID      INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL
);

CREATE TABLE AD_Form_Trl (
    AD_Form_ID      INTEGER NOT NULL,
    AD_Language     VARCHAR(6) NOT NULL,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Description     VARCHAR(255),
    Help            VARCHAR(2000),
    PRIMARY KEY (AD_Form_ID, AD_Language)
);

CREATE TABLE AD_Ref_List (
    AD_Ref_List_ID  INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    AD_Reference_ID INTEGER NOT NULL,
    "VALUE"         VARCHAR(60) NOT NULL,
    Name            VARCHAR(60) NOT NULL
);

CREATE TABLE AD_Table (
    AD_Table_ID     INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    TableName       VARCHAR(40) NOT NULL,
    IsView          CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE AD_Column (
    AD_Column_ID    INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    AD_Table_ID     INTEGER NOT NULL,
    ColumnName      VARCHAR(40) NOT NULL,
    AD_Reference_ID INTEGER NOT NULL,
    IsIdentifier    CHAR(1) DEFAULT 'N' NOT NULL
);

-- Business data

CREATE TABLE C_Currency (
    C_Currency_ID   INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    ISO_Code        CHAR(3) NOT NULL,
    Description     VARCHAR(255)
);

CREATE TABLE C_Conversion_Rate (
    C_Conversion_Rate_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_Currency_ID   INTEGER NOT NULL,
    C_Currency_ID_To INTEGER NOT NULL,
    C_ConversionType_ID INTEGER,
    MultiplyRate    NUMBER(24,12) NOT NULL,
    ValidFrom       DATE NOT NULL,
    ValidTo         DATE
);

CREATE TABLE C_Bank (
    C_Bank_ID       INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL
);

CREATE TABLE C_BankAccount (
    C_BankAccount_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_Bank_ID       INTEGER NOT NULL,
    AccountNo       VARCHAR(20) NOT NULL,
    C_Currency_ID   INTEGER NOT NULL,
    CurrentBalance  NUMBER(18,2) DEFAULT 0 NOT NULL
);

CREATE TABLE C_BankAccountDoc (
    C_BankAccountDoc_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_BankAccount_ID INTEGER NOT NULL,
    PaymentRule     CHAR(1) NOT NULL,
    CurrentNext     INTEGER DEFAULT 1 NOT NULL
);

CREATE TABLE C_BPartner (
    C_BPartner_ID   INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    "VALUE"         VARCHAR(40) NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    IsVendor        CHAR(1) DEFAULT 'N' NOT NULL,
    IsCustomer      CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE C_PaymentTerm (
    C_PaymentTerm_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    NetDays         INTEGER DEFAULT 0 NOT NULL,
    DiscountDays    INTEGER DEFAULT 0 NOT NULL,
    Discount        NUMBER(5,2) DEFAULT 0 NOT NULL
);

CREATE TABLE C_Invoice (
    C_Invoice_ID    INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    DocumentNo      VARCHAR(30) NOT NULL,
    C_BPartner_ID   INTEGER NOT NULL,
    DateInvoiced    DATE NOT NULL,
    C_Currency_ID   INTEGER NOT NULL,
    GrandTotal      NUMBER(18,2) DEFAULT 0 NOT NULL,
    C_PaymentTerm_ID INTEGER NOT NULL,
    C_InvoicePaySchedule_ID INTEGER,
    C_ConversionType_ID INTEGER,
    IsSOTrx         CHAR(1) DEFAULT 'Y' NOT NULL,
    IsPaid          CHAR(1) DEFAULT 'N' NOT NULL,
    DocStatus       CHAR(2) DEFAULT 'DR' NOT NULL,
    Description     VARCHAR(255),
    POReference     VARCHAR(20),
    C_Order_ID      INTEGER,
    Posted          CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE C_AllocationLine (
    C_AllocationLine_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_Invoice_ID    INTEGER,
    Amount          NUMBER(18,2) DEFAULT 0 NOT NULL,
    DiscountAmt     NUMBER(18,2) DEFAULT 0 NOT NULL,
    WriteOffAmt     NUMBER(18,2) DEFAULT 0 NOT NULL
);

CREATE TABLE C_PaySelection (
    C_PaySelection_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    C_BankAccount_ID INTEGER NOT NULL,
    PayDate         DATE NOT NULL,
    TotalAmt        NUMBER(18,2) DEFAULT 0 NOT NULL,
    Processed       CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE C_PaySelectionCheck (
    C_PaySelectionCheck_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_PaySelection_ID INTEGER NOT NULL,
    C_BPartner_ID   INTEGER NOT NULL,
    PaymentRule     CHAR(1) NOT NULL,
    PayAmt          NUMBER(18,2) DEFAULT 0 NOT NULL
);

CREATE TABLE C_PaySelectionLine (
    C_PaySelectionLine_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_PaySelection_ID INTEGER NOT NULL,
    C_PaySelectionCheck_ID INTEGER,
    C_Invoice_ID    INTEGER NOT NULL
);

-- The invoices as rows (one row per invoice)
CREATE VIEW C_Invoice_v AS
SELECT C_Invoice_ID, AD_Client_ID, AD_Org_ID, IsActive, DocumentNo, C_BPartner_ID, DateInvoiced,
       C_Currency_ID, GrandTotal, C_PaymentTerm_ID, C_InvoicePaySchedule_ID, C_ConversionType_ID,
       IsSOTrx, IsPaid, DocStatus
FROM C_Invoice;

-- The host's database functions, as Java static methods (stubs/org/compiere/db/DBFunctions.java)
CREATE ALIAS paymentTermDiscount FOR 'org.compiere.db.DBFunctions.paymentTermDiscount';
CREATE ALIAS paymentTermDueDays FOR 'org.compiere.db.DBFunctions.paymentTermDueDays';
CREATE ALIAS currencyConvert FOR 'org.compiere.db.DBFunctions.currencyConvert';
CREATE ALIAS invoiceOpen FOR 'org.compiere.db.DBFunctions.invoiceOpen';

-- Info searches: attribute set instances (InfoPAttributeInstance part): locators, instances,
-- storage per product/locator/instance and order lines
CREATE TABLE M_Locator (
    M_Locator_ID    INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    M_Warehouse_ID  INTEGER NOT NULL,
    "VALUE"         VARCHAR(40) NOT NULL
);

CREATE TABLE M_AttributeSetInstance (
    M_AttributeSetInstance_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Description     VARCHAR(255),
    Lot             VARCHAR(40),
    SerNo           VARCHAR(40),
    GuaranteeDate   DATE
);

CREATE TABLE M_Storage (
    M_Product_ID    INTEGER NOT NULL,
    M_Locator_ID    INTEGER NOT NULL,
    M_AttributeSetInstance_ID INTEGER DEFAULT 0 NOT NULL,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    QtyOnHand       NUMBER(18,2) DEFAULT 0 NOT NULL,
    QtyReserved     NUMBER(18,2) DEFAULT 0 NOT NULL,
    QtyOrdered      NUMBER(18,2) DEFAULT 0 NOT NULL,
    PRIMARY KEY (M_Product_ID, M_Locator_ID, M_AttributeSetInstance_ID)
);

CREATE TABLE C_OrderLine (
    C_OrderLine_ID  INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_Order_ID      INTEGER NOT NULL,
    Line            INTEGER DEFAULT 10 NOT NULL,
    M_Product_ID    INTEGER,
    C_BPartner_ID   INTEGER,
    M_Warehouse_ID  INTEGER,
    QtyOrdered      NUMBER(18,2) DEFAULT 0 NOT NULL,
    M_AttributeSetInstance_ID INTEGER DEFAULT 0
);

-- Info searches: products, warehouses, assets, cash journals and resource assignments
-- (InfoProduct, InfoAsset, InfoCashLine, InfoAssignment part; C_BPartner has what InfoBPartner reads)
CREATE TABLE M_Warehouse (
    M_Warehouse_ID  INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    "VALUE"         VARCHAR(40) NOT NULL,
    Name            VARCHAR(60) NOT NULL
);

CREATE TABLE M_Product (
    M_Product_ID    INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    "VALUE"         VARCHAR(40) NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Description     VARCHAR(255),
    UPC             VARCHAR(30),
    C_UOM_ID        INTEGER,
    IsStocked       CHAR(1) DEFAULT 'Y' NOT NULL,
    M_AttributeSetInstance_ID INTEGER
);

CREATE TABLE A_Asset (
    A_Asset_ID      INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    "VALUE"         VARCHAR(40) NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Description     VARCHAR(255),
    M_Product_ID    INTEGER,
    C_BPartner_ID   INTEGER,
    SerNo           VARCHAR(40),
    AssetServiceDate DATE
);

CREATE TABLE C_Cash (
    C_Cash_ID       INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    StatementDate   DATE NOT NULL,
    Processed       CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE C_CashLine (
    C_CashLine_ID   INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_Cash_ID       INTEGER NOT NULL,
    Line            INTEGER DEFAULT 10 NOT NULL,
    Description     VARCHAR(255),
    CashType        CHAR(1) DEFAULT 'E' NOT NULL,
    C_Currency_ID   INTEGER NOT NULL,
    Amount          NUMBER(18,2) DEFAULT 0 NOT NULL,
    C_Invoice_ID    INTEGER
);

CREATE TABLE S_Resource (
    S_Resource_ID   INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    "VALUE"         VARCHAR(40) NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    M_Warehouse_ID  INTEGER
);

CREATE TABLE S_ResourceAssignment (
    S_ResourceAssignment_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    S_Resource_ID   INTEGER NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Description     VARCHAR(255),
    AssignDateFrom  DATE NOT NULL,
    AssignDateTo    DATE,
    Qty             NUMBER(18,2) DEFAULT 1 NOT NULL,
    IsConfirmed     CHAR(1) DEFAULT 'N' NOT NULL
);

-- Info searches: invoices, shipments/receipts, orders and payments (InfoInvoice, InfoInOut,
-- InfoOrder, InfoPayment part)
CREATE TABLE C_Order (
    C_Order_ID      INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    DocumentNo      VARCHAR(30) NOT NULL,
    C_BPartner_ID   INTEGER NOT NULL,
    DateOrdered     DATE NOT NULL,
    C_Currency_ID   INTEGER NOT NULL,
    GrandTotal      NUMBER(18,2) DEFAULT 0 NOT NULL,
    M_Warehouse_ID  INTEGER,
    IsSOTrx         CHAR(1) DEFAULT 'Y' NOT NULL,
    Description     VARCHAR(255),
    POReference     VARCHAR(20),
    DocStatus       CHAR(2) DEFAULT 'DR' NOT NULL,
    Processed       CHAR(1) DEFAULT 'N' NOT NULL,
    IsSelected      CHAR(1) DEFAULT 'N' NOT NULL,
    C_PaymentTerm_ID INTEGER,
    IsApproved      CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE M_InOut (
    M_InOut_ID      INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    DocumentNo      VARCHAR(30) NOT NULL,
    C_BPartner_ID   INTEGER NOT NULL,
    MovementDate    DATE NOT NULL,
    MovementType    CHAR(2) NOT NULL,
    IsSOTrx         CHAR(1) DEFAULT 'Y' NOT NULL,
    C_Order_ID      INTEGER,
    M_Warehouse_ID  INTEGER,
    Description     VARCHAR(255),
    POReference     VARCHAR(20),
    DocStatus       CHAR(2) DEFAULT 'DR' NOT NULL,
    Processed       CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE C_Payment (
    C_Payment_ID    INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    DocumentNo      VARCHAR(30) NOT NULL,
    C_BPartner_ID   INTEGER NOT NULL,
    C_BankAccount_ID INTEGER NOT NULL,
    DateTrx         DATE NOT NULL,
    C_Currency_ID   INTEGER NOT NULL,
    PayAmt          NUMBER(18,2) DEFAULT 0 NOT NULL,
    IsReceipt       CHAR(1) DEFAULT 'N' NOT NULL,
    IsReconciled    CHAR(1) DEFAULT 'N' NOT NULL,
    C_Invoice_ID    INTEGER,
    Description     VARCHAR(255),
    DocStatus       CHAR(2) DEFAULT 'DR' NOT NULL,
    Processed       CHAR(1) DEFAULT 'N' NOT NULL,
    Posted          CHAR(1) DEFAULT 'N' NOT NULL
);

-- Processes: definitions, parameters, and the instances that runs leave with their parameters and log
CREATE TABLE AD_Process (
    AD_Process_ID   INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    "VALUE"         VARCHAR(40) NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Description     VARCHAR(255),
    Help            VARCHAR(2000),
    Classname       VARCHAR(120),
    IsReport        CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE AD_Process_Trl (
    AD_Process_ID   INTEGER NOT NULL,
    AD_Language     VARCHAR(6) NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Description     VARCHAR(255),
    Help            VARCHAR(2000)
);

CREATE TABLE AD_Val_Rule (
    AD_Val_Rule_ID  INTEGER NOT NULL PRIMARY KEY,
    Name            VARCHAR(60) NOT NULL,
    Code            VARCHAR(2000)
);

CREATE TABLE AD_Process_Para (
    AD_Process_Para_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    AD_Process_ID   INTEGER NOT NULL,
    SeqNo           INTEGER NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Description     VARCHAR(255),
    Help            VARCHAR(2000),
    ColumnName      VARCHAR(30) NOT NULL,
    AD_Reference_ID INTEGER NOT NULL,
    AD_Reference_Value_ID INTEGER,
    AD_Val_Rule_ID  INTEGER,
    FieldLength     INTEGER DEFAULT 0 NOT NULL,
    IsMandatory     CHAR(1) DEFAULT 'N' NOT NULL,
    IsRange         CHAR(1) DEFAULT 'N' NOT NULL,
    DefaultValue    VARCHAR(2000),
    DefaultValue2   VARCHAR(2000),
    VFormat         VARCHAR(20),
    ValueMin        VARCHAR(20),
    ValueMax        VARCHAR(20)
);

CREATE TABLE AD_PInstance (
    AD_PInstance_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    AD_Process_ID   INTEGER NOT NULL,
    Record_ID       INTEGER DEFAULT 0 NOT NULL,
    AD_User_ID      INTEGER,
    Result          INTEGER,
    ErrorMsg        VARCHAR(2000),
    Created         TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL
);

CREATE TABLE AD_PInstance_Para (
    AD_PInstance_ID INTEGER NOT NULL,
    SeqNo           INTEGER NOT NULL,
    ParameterName   VARCHAR(60),
    P_String        VARCHAR(60),
    P_String_To     VARCHAR(60),
    P_Number        NUMBER(24,6),
    P_Number_To     NUMBER(24,6),
    P_Date          TIMESTAMP,
    P_Date_To       TIMESTAMP,
    Info            VARCHAR(60),
    Info_To         VARCHAR(60),
    PRIMARY KEY (AD_PInstance_ID, SeqNo)
);

CREATE TABLE AD_PInstance_Log (
    AD_PInstance_ID INTEGER NOT NULL,
    Log_ID          INTEGER NOT NULL,
    P_Date          TIMESTAMP,
    P_ID            INTEGER,
    P_Number        NUMBER(24,6),
    P_Msg           VARCHAR(2000),
    PRIMARY KEY (AD_PInstance_ID, Log_ID)
);

-- Workflow activities (WorkFlowActivity part): the workflow nodes and responsibles, the activities
-- waiting for a user, the event audit (history), user roles;
-- C_Order.IsApproved is the column of the user-choice node
CREATE TABLE AD_User_Roles (
    AD_User_ID      INTEGER NOT NULL,
    AD_Role_ID      INTEGER NOT NULL,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    PRIMARY KEY (AD_User_ID, AD_Role_ID)
);

CREATE TABLE AD_WF_Responsible (
    AD_WF_Responsible_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    AD_User_ID      INTEGER,
    AD_Role_ID      INTEGER
);

CREATE TABLE AD_WF_Node (
    AD_WF_Node_ID   INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Description     VARCHAR(255),
    Help            VARCHAR(2000),
    Action          CHAR(1) NOT NULL,
    AD_Column_ID    INTEGER
);

CREATE TABLE AD_WF_Activity (
    AD_WF_Activity_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    AD_WF_Process_ID INTEGER NOT NULL,
    AD_WF_Node_ID   INTEGER NOT NULL,
    AD_WF_Responsible_ID INTEGER,
    AD_Table_ID     INTEGER NOT NULL,
    Record_ID       INTEGER NOT NULL,
    AD_User_ID      INTEGER,
    WFState         CHAR(2) NOT NULL,
    Processed       CHAR(1) DEFAULT 'N' NOT NULL,
    TextMsg         VARCHAR(2000),
    Priority        INTEGER DEFAULT 0 NOT NULL,
    Created         TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL
);

CREATE TABLE AD_WF_EventAudit (
    AD_WF_EventAudit_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    AD_WF_Process_ID INTEGER NOT NULL,
    AD_WF_Node_ID   INTEGER NOT NULL,
    AD_Table_ID     INTEGER NOT NULL,
    Record_ID       INTEGER NOT NULL,
    AD_User_ID      INTEGER,
    WFState         CHAR(2) NOT NULL,
    TextMsg         VARCHAR(2000),
    Created         TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL
);

-- The product attribute grid (AttributeGridAction): list attributes and their values, the values
-- of a product's attribute set instance (M_Product.M_AttributeSetInstance_ID), price list versions
CREATE TABLE M_Attribute (
    M_Attribute_ID  INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    IsInstanceAttribute CHAR(1) DEFAULT 'N' NOT NULL,
    AttributeValueType CHAR(1) DEFAULT 'S' NOT NULL
);

CREATE TABLE M_AttributeValue (
    M_AttributeValue_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    M_Attribute_ID  INTEGER NOT NULL,
    "VALUE"         VARCHAR(40) NOT NULL,
    Name            VARCHAR(60) NOT NULL
);

CREATE TABLE M_AttributeInstance (
    M_Attribute_ID  INTEGER NOT NULL,
    M_AttributeSetInstance_ID INTEGER NOT NULL,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    M_AttributeValue_ID INTEGER,
    "VALUE"         VARCHAR(40),
    PRIMARY KEY (M_Attribute_ID, M_AttributeSetInstance_ID)
);

CREATE TABLE M_PriceList_Version (
    M_PriceList_Version_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    ValidFrom       DATE NOT NULL
);

CREATE TABLE M_ProductPrice (
    M_PriceList_Version_ID INTEGER NOT NULL,
    M_Product_ID    INTEGER NOT NULL,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    PriceList       NUMBER(18,2) DEFAULT 0 NOT NULL,
    PriceStd        NUMBER(18,2) DEFAULT 0 NOT NULL,
    PRIMARY KEY (M_PriceList_Version_ID, M_Product_ID)
);

-- Create bank statement lines from payments (CreateFromStatement): the statement and its lines
CREATE TABLE C_BankStatement (
    C_BankStatement_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_BankAccount_ID INTEGER NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    StatementDate   DATE NOT NULL,
    BeginningBalance NUMBER(18,2) DEFAULT 0 NOT NULL,
    StatementDifference NUMBER(18,2) DEFAULT 0 NOT NULL,
    EndingBalance   NUMBER(18,2) DEFAULT 0 NOT NULL,
    DocStatus       CHAR(2) DEFAULT 'DR' NOT NULL,
    Processed       CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE C_BankStatementLine (
    C_BankStatementLine_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_BankStatement_ID INTEGER NOT NULL,
    Line            INTEGER NOT NULL,
    StatementLineDate DATE NOT NULL,
    ValutaDate      DATE NOT NULL,
    DateAcct        DATE NOT NULL,
    C_Payment_ID    INTEGER,
    C_Currency_ID   INTEGER NOT NULL,
    TrxAmt          NUMBER(18,2) DEFAULT 0 NOT NULL,
    StmtAmt         NUMBER(18,2) DEFAULT 0 NOT NULL,
    Description     VARCHAR(255),
    C_BPartner_ID   INTEGER
);

-- Charges from accounts (ChargeAccountAction): the account element and its values, the
-- accounting schema with its defaults, account combinations, tax categories, charges and their
-- accounts per schema. AD_Client.C_AcctSchema1_ID is the client's primary accounting schema.
CREATE TABLE C_Element (
    C_Element_ID    INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    ElementType     CHAR(1) DEFAULT 'A' NOT NULL
);

CREATE TABLE C_ElementValue (
    C_ElementValue_ID INTEGER NOT NULL PRIMARY KEY,
    C_Element_ID    INTEGER NOT NULL,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Created         DATE DEFAULT SYSDATE NOT NULL,
    CreatedBy       INTEGER DEFAULT 0 NOT NULL,
    Updated         DATE DEFAULT SYSDATE NOT NULL,
    UpdatedBy       INTEGER DEFAULT 0 NOT NULL,
    "VALUE"         VARCHAR(40) NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Description     VARCHAR(255),
    AccountType     CHAR(1) NOT NULL,
    AccountSign     CHAR(1) DEFAULT 'N' NOT NULL,
    IsDocControlled CHAR(1) DEFAULT 'N' NOT NULL,
    IsSummary       CHAR(1) DEFAULT 'N' NOT NULL,
    ValidFrom       DATE,
    ValidTo         DATE,
    PostActual      CHAR(1) DEFAULT 'Y' NOT NULL,
    PostBudget      CHAR(1) DEFAULT 'Y' NOT NULL,
    PostEncumbrance CHAR(1) DEFAULT 'Y' NOT NULL,
    PostStatistical CHAR(1) DEFAULT 'Y' NOT NULL,
    IsBankAccount   CHAR(1) DEFAULT 'N' NOT NULL,
    C_BankAccount_ID INTEGER,
    IsForeignCurrency CHAR(1) DEFAULT 'N' NOT NULL,
    C_Currency_ID   INTEGER,
    UNIQUE (C_Element_ID, "VALUE")
);

CREATE TABLE C_AcctSchema (
    C_AcctSchema_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    C_Currency_ID   INTEGER NOT NULL
);

-- Default_Acct is the schema's default combination; CH_Expense_Acct and CH_Revenue_Acct are the
-- combinations that a new charge starts with
CREATE TABLE C_AcctSchema_Default (
    C_AcctSchema_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Default_Acct    INTEGER NOT NULL,
    CH_Expense_Acct INTEGER NOT NULL,
    CH_Revenue_Acct INTEGER NOT NULL
);

CREATE TABLE C_ValidCombination (
    C_ValidCombination_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_AcctSchema_ID INTEGER NOT NULL,
    Account_ID      INTEGER NOT NULL,
    C_SubAcct_ID    INTEGER,
    M_Product_ID    INTEGER,
    C_BPartner_ID   INTEGER,
    AD_OrgTrx_ID    INTEGER,
    C_LocFrom_ID    INTEGER,
    C_LocTo_ID      INTEGER,
    C_SalesRegion_ID INTEGER,
    C_Project_ID    INTEGER,
    C_Campaign_ID   INTEGER,
    C_Activity_ID   INTEGER,
    User1_ID        INTEGER,
    User2_ID        INTEGER,
    UserElement1_ID INTEGER,
    UserElement2_ID INTEGER,
    Combination     VARCHAR(255) NOT NULL,
    Description     VARCHAR(255)
);

CREATE TABLE C_TaxCategory (
    C_TaxCategory_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    IsDefault       CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE C_Charge (
    C_Charge_ID     INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    Description     VARCHAR(255),
    C_TaxCategory_ID INTEGER NOT NULL
);

CREATE TABLE C_Charge_Acct (
    C_Charge_ID     INTEGER NOT NULL,
    C_AcctSchema_ID INTEGER NOT NULL,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    CH_Expense_Acct INTEGER NOT NULL,
    CH_Revenue_Acct INTEGER NOT NULL,
    PRIMARY KEY (C_Charge_ID, C_AcctSchema_ID)
);

-- File import (WFileImport): import formats ('F' fixed position, 'C' comma separated) and their
-- fields, and the business partner import table that they fill
CREATE TABLE AD_ImpFormat (
    AD_ImpFormat_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    AD_Table_ID     INTEGER NOT NULL,
    FormatType      CHAR(1) NOT NULL
);

CREATE TABLE AD_ImpFormat_Row (
    AD_ImpFormat_Row_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    AD_ImpFormat_ID INTEGER NOT NULL,
    SeqNo           INTEGER NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    AD_Column_ID    INTEGER NOT NULL,
    StartNo         INTEGER DEFAULT 0 NOT NULL,
    EndNo           INTEGER DEFAULT 0 NOT NULL,
    DataType        CHAR(1) NOT NULL,
    DataFormat      VARCHAR(20),
    ConstantValue   VARCHAR(60)
);

CREATE TABLE I_BPartner (
    I_BPartner_ID   INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER NOT NULL,
    AD_Org_ID       INTEGER NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Created         TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,
    CreatedBy       INTEGER,
    "VALUE"         VARCHAR(40),
    Name            VARCHAR(60),
    EMail           VARCHAR(60),
    City            VARCHAR(60),
    SO_CreditLimit  NUMBER(18,2),
    Birthday        TIMESTAMP
);

-- Account viewer (AcctViewer): the accounting schema's elements, the accounting facts of the
-- posted documents, periods and units of measure (named in the facts), the Posted flag of the
-- postable tables, AD_Table.IsView, AD_Org.Value (the order of the organizations), and
-- TRUNC(date, format) of the host's database
-- ElementType: OO organization, AC account, BP business partner, PR product (MAcctSchemaElement);
-- AD_Column_ID is the column that a user element (X1, X2) refers to
CREATE TABLE C_AcctSchema_Element (
    C_AcctSchema_Element_ID INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_AcctSchema_ID INTEGER NOT NULL,
    ElementType     CHAR(2) NOT NULL,
    SeqNo           INTEGER DEFAULT 0 NOT NULL,
    AD_Column_ID    INTEGER
);

CREATE TABLE C_Period (
    C_Period_ID     INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL,
    StartDate       DATE NOT NULL,
    EndDate         DATE NOT NULL
);

CREATE TABLE C_UOM (
    C_UOM_ID        INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    Name            VARCHAR(60) NOT NULL
);

-- PostingType: the list 125 (A actual, B budget, E encumbrance, S statistical); AD_Table_ID and
-- Record_ID the posted document, Line_ID its line
CREATE TABLE Fact_Acct (
    Fact_Acct_ID    INTEGER NOT NULL PRIMARY KEY,
    AD_Client_ID    INTEGER DEFAULT 0 NOT NULL,
    AD_Org_ID       INTEGER DEFAULT 0 NOT NULL,
    IsActive        CHAR(1) DEFAULT 'Y' NOT NULL,
    C_AcctSchema_ID INTEGER NOT NULL,
    Account_ID      INTEGER NOT NULL,
    DateAcct        DATE NOT NULL,
    DateTrx         DATE NOT NULL,
    C_Period_ID     INTEGER,
    AD_Table_ID     INTEGER NOT NULL,
    Record_ID       INTEGER NOT NULL,
    PostingType     CHAR(1) DEFAULT 'A' NOT NULL,
    C_Currency_ID   INTEGER NOT NULL,
    AmtSourceDr     NUMBER(18,2) DEFAULT 0 NOT NULL,
    AmtSourceCr     NUMBER(18,2) DEFAULT 0 NOT NULL,
    AmtAcctDr       NUMBER(18,2) DEFAULT 0 NOT NULL,
    AmtAcctCr       NUMBER(18,2) DEFAULT 0 NOT NULL,
    C_UOM_ID        INTEGER,
    Qty             NUMBER(18,2),
    C_BPartner_ID   INTEGER,
    M_Product_ID    INTEGER,
    Description     VARCHAR(255)
);

CREATE ALIAS TRUNC FOR 'org.compiere.db.DBFunctions.trunc';
