package com.nortato.web.struts.search;

/**
 * Search fields of the Info window of invoices.
 */
public class InfoInvoiceForm extends InfoDocumentForm {

	private static final long serialVersionUID = 1L;

	public InfoInvoiceForm() {
		// Invoices are filtered by invoice date and by a grand total range.
		super("InfoInvoice", "DateInvoiced", "GrandTotal", "IsSOTrx");
	}
}
