/*
 * Stand-in for the ERP host's invoice generation (process 134): one invoice for each selected
 * order, with the order's partner, currency, total and payment term, in the document status of
 * the DocAction parameter.
 */
package org.compiere.process;

import java.util.Map;

public class InvoiceGenerate extends GenerateFromOrders {

	protected String getTableName() {
		return "C_Invoice";
	}

	protected String getOrderFilter() {
		return null;
	}

	protected Object getFilterValue(Map<String, Object> parameters) {
		return null;
	}

	protected String[] getOrderColumns() {
		return new String[] { "AD_Client_ID", "AD_Org_ID", "C_BPartner_ID", "C_Currency_ID", "GrandTotal",
			"C_PaymentTerm_ID", "IsSOTrx", "C_Order_ID" };
	}

	protected String getInsert() {
		return "INSERT INTO C_Invoice (C_Invoice_ID, DocumentNo, DateInvoiced, AD_Client_ID, AD_Org_ID,"
			+ " C_BPartner_ID, C_Currency_ID, GrandTotal, C_PaymentTerm_ID, IsSOTrx, C_Order_ID, DocStatus)"
			+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
	}
}
