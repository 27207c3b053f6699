package com.nortato.web.struts.search;

import com.nortato.search.Info;
import com.nortato.search.InfoPayment;

import org.compiere.util.Ctx;

/**
 * Runs a payment search: the result in searchResultPayment, the form in searchInfoFormPayment.
 */
public class InfoPaymentSearchAction extends InfoDocumentSearchAction {

	public InfoPaymentSearchAction() {
		super("Payment");
	}

	protected Info createInfo(int windowNo, String value, Ctx ctx) {
		// A new Info is built for each search, from the value after the empty and name handling.
		return new InfoPayment(windowNo, value, false, "", ctx);
	}
}
