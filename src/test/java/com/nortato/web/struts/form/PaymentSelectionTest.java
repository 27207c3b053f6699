/*
 * Tests drive the payment selection page through one logged-in session, checking its bank data,
 * its partner and rule lists, and which open invoices the due-only and partner filters leave.
 * select builds a request carrying only the filters given and returns the form. documents strips
 * title rows from the form's invoice list, leaving document numbers in order. The second test
 * covers an unparsable pay date and data in which no bank account has payment documents.
 */
package com.nortato.web.struts.form;

import static org.junit.Assert.assertEquals;
import static com.pridelin.test.TestDB.update;

import com.pridelin.test.StrutsServletRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class PaymentSelectionTest {

	@Test
	public void openInvoicesFollowTheDueAndPartnerFilters() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		HttpSession session = struts.login();
		PaymentSelectionForm form = select(struts, session, null, null);
		assertEquals("15,000.00", form.getCurrentBalance());
		assertEquals("USD", form.getCurrentCurrency());
		assertEquals(2, form.getBankAccountList().size());
		assertEquals(4, form.getBusinessPartnerList().size());
		List<HashMap> rules = form.getPaymentRuleList();
		assertEquals("Check", rules.get(0).get("value"));
		assertEquals("Direct Deposit", rules.get(1).get("value"));
		assertEquals("[SF-1002, TF-2001, PF-3001, PF-3002, SF-1001, TF-2002]", documents(form).toString());
		// Index 6 exists only because the list holds title rows besides the six invoices; the
		// amount to pay shown in that row is below the amount due.
		HashMap row = (HashMap) form.getInvoiceList().get(6);
		assertEquals("1,100.00", row.get("AmountDue"));
		assertEquals("1,078.00", row.get("AmountPay"));

		// The due-only box narrows the six invoices to three.
		assertEquals("[SF-1002, TF-2001, PF-3001]", documents(select(struts, session, "on", null)).toString());
		// Partner 201 leaves only its two invoices.
		assertEquals("[TF-2001, TF-2002]", documents(select(struts, session, null, "201")).toString());
	}

	@Test
	public void noBankAccountOrUnreadablePayDateListsNoInvoice() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		HttpSession session = struts.login();
		MockHttpServletRequest request = struts.request("/paymentSelection.do", session);
		// An unparsable pay date still shows the page, but with no invoice.
		request.addParameter("paymentDate", "not a date");
		assertEquals("/paymentSelection.jsp", struts.run(request).getForwardedUrl());
		assertEquals(0, documents((PaymentSelectionForm) request.getAttribute("PaymentSelectionForm")).size());

		// Shifting every link by 100000 leaves the documents pointing at no account the page
		// finds; the finally block shifts the links back even if an assertion fails.
		update("UPDATE C_BankAccountDoc SET C_BankAccount_ID=C_BankAccount_ID+100000");
		try {
			PaymentSelectionForm form = select(struts, session, null, null);
			assertEquals("No bank account with payment documents found", form.getResultInfo());
			assertEquals(0, form.getPaymentRuleList().size());
			assertEquals(0, documents(form).size());
		} finally {
			update("UPDATE C_BankAccountDoc SET C_BankAccount_ID=C_BankAccount_ID-100000");
		}
	}

	/**
	 * A null filter is left out of the request rather than sent empty.
	 */
	private PaymentSelectionForm select(StrutsServletRunner struts, HttpSession session,
			String onlyDue, String partner) throws Exception {
		MockHttpServletRequest request = struts.request("/paymentSelection.do", session);
		if (onlyDue != null) {
			request.addParameter("onlyDueInvoices", onlyDue);
		}
		if (partner != null) {
			request.addParameter("businessPartner", partner);
		}
		assertEquals("/paymentSelection.jsp", struts.run(request).getForwardedUrl());
		return (PaymentSelectionForm) request.getAttribute("PaymentSelectionForm");
	}

	private List<Object> documents(PaymentSelectionForm form) {
		List<Object> documents = new ArrayList<Object>();
		for (Object row : form.getInvoiceList()) {
			// Title rows carry RowType "title" and hold no document, so they are skipped.
			if (!"title".equals(((HashMap) row).get("RowType"))) {
				documents.add(((HashMap) row).get("DocumentNo"));
			}
		}
		return documents;
	}
}
