/*
 * Opens /allocation.do with matchFrom 0 and then 1 in one session. Each time the match-to list
 * offers a single choice, Invoice for 0 and Payment for 1, that choice is also the match-to text,
 * and the currency is 100. After both requests the session's currencyList starts with EUR, then
 * USD.
 */
package com.nortato.web.struts.form;

import static org.junit.Assert.assertEquals;

import com.pridelin.test.StrutsServletRunner;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.compiere.util.NamePair;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class AllocationTest {

	@Test
	public void paymentsMatchInvoicesBothWays() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		HttpSession session = struts.login();
		String[] matchTo = { "Invoice", "Payment" };
		for (int matchFrom = 0; matchFrom < 2; matchFrom++) {
			MockHttpServletRequest request = struts.request("/allocation.do", session);
			request.addParameter("matchFrom", String.valueOf(matchFrom));
			assertEquals("/allocation.jsp", struts.run(request).getForwardedUrl());
			AllocationForm form = (AllocationForm) request.getAttribute("MatchingForm");
			assertEquals(1, form.getMatchToList().size());
			// Each entry of the match-to list is a map whose value key holds the choice.
			assertEquals(matchTo[matchFrom], ((HashMap) form.getMatchToList().get(0)).get("value"));
			assertEquals(matchTo[matchFrom], form.getMatchToText());
			assertEquals("100", form.getCurrency());
		}
		List<NamePair> currencies = (List<NamePair>) session.getAttribute("currencyList");
		assertEquals("EUR", currencies.get(0).getName());
		assertEquals("USD", currencies.get(1).getName());
	}
}
