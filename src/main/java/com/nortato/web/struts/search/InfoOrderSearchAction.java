package com.nortato.web.struts.search;

import com.nortato.search.Info;
import com.nortato.search.InfoOrder;

import org.compiere.util.Ctx;

/**
 * Runs an order search: the result in searchResultOrder, the form in searchInfoFormOrder.
 */
public class InfoOrderSearchAction extends InfoDocumentSearchAction {

	public InfoOrderSearchAction() {
		super("Order");
	}

	protected Info createInfo(int windowNo, String value, Ctx ctx) {
		// A new Info is built for each search from the value after the empty and name handling.
		return new InfoOrder(windowNo, value, false, "", ctx);
	}
}
