package com.nortato.web.struts.search;

/**
 * Search fields of the Info window of orders.
 */
public class InfoOrderForm extends InfoDocumentForm {

	private static final long serialVersionUID = 1L;

	public InfoOrderForm() {
		// Orders are filtered by order date and by a grand total range.
		super("InfoOrder", "DateOrdered", "GrandTotal", "IsSOTrx");
	}
}
