package com.nortato.web.struts.search;

/**
 * Search fields of the Info window of shipments and receipts.
 */
public class InfoInOutForm extends InfoDocumentForm {

	private static final long serialVersionUID = 1L;

	public InfoInOutForm() {
		// A null amount column gives shipments no amount range and no amount caption.
		super("InfoInOut", "MovementDate", null, "IsSOTrx");
	}
}
