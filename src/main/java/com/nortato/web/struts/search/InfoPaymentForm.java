package com.nortato.web.struts.search;

/**
 * Search fields of the Info window of payments.
 */
public class InfoPaymentForm extends InfoDocumentForm {

	private static final long serialVersionUID = 1L;

	public InfoPaymentForm() {
		// Payments use IsReceipt and not IsSOTrx as the caption of the sales flag.
		super("InfoPayment", "DateTrx", "PayAmt", "IsReceipt");
	}
}
