/*
 * One test opens the payment print page twice. The first call runs against the processed selection
 * in the data and checks its list entry, bank account, balance, rule and numbers. The second runs
 * with that selection unmarked and checks the empty list and the alert that takes its place.
 */
package com.nortato.web.struts.form;

import static org.junit.Assert.assertEquals;

import com.pridelin.test.StrutsServletRunner;

import java.util.HashMap;

import javax.servlet.http.HttpSession;

import org.compiere.util.DB;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class PaymentPrintTest {

	@Test
	public void showsTheNewestProcessedSelectionOrAnAlert() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		HttpSession session = struts.login();
		PaymentPrintForm form = print(struts, session);
		assertEquals("Weekly run - 1950.00", ((HashMap) form.getPaymentSelectionList().get(0)).get("value"));
		assertEquals("Bank of Commerce 1234-5678", form.getBankAccountName());
		assertEquals("15,000.00", form.getCurrentBalance());
		assertEquals(1, form.getPaymentRuleList().size());
		assertEquals("S", form.getPaymentRule());
		assertEquals("2", String.valueOf(form.getPaymentNumber()));
		assertEquals("1001", String.valueOf(form.getDocumentNumber()));
		assertEquals(null, form.getResultInfo());

		// The selection is unmarked only for the second call; finally restores the flag even when
		// the call fails, so other tests see the data unchanged.
		DB.prepareStatement("UPDATE C_PaySelection SET Processed='N' WHERE Name='Weekly run'", null).executeUpdate();
		try {
			form = print(struts, session);
		} finally {
			DB.prepareStatement("UPDATE C_PaySelection SET Processed='Y' WHERE Name='Weekly run'", null).executeUpdate();
		}
		assertEquals(0, form.getPaymentSelectionList().size());
		assertEquals("alert('No processed payment selection found');", form.getResultInfo());
	}

	/**
	 * Opens the page with no parameters and returns the form the action left on the request.
	 */
	private PaymentPrintForm print(StrutsServletRunner struts, HttpSession session) throws Exception {
		MockHttpServletRequest request = struts.request("/paymentPrint.do", session);
		assertEquals("/paymentPrint.jsp", struts.run(request).getForwardedUrl());
		return (PaymentPrintForm) request.getAttribute("PaymentPrintForm");
	}
}
