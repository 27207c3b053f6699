/*
 * Tests drive the invoice, shipment, order and payment info windows through one logged-in session.
 * Opening a window fills a form kept in the session, and each search leaves its rows in another
 * session attribute. search sends alternating name/value parameters to a search path and reads
 * that attribute back. documentNos reduces the rows to their second column, giving null when the
 * attribute is absent. Because the session is shared within a test, a form filled by one request
 * can be read after the next.
 */
package com.nortato.web.struts.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nortato.search.ColBean;
import com.pridelin.test.StrutsServletRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class InfoDocumentActionTest {

	private final StrutsServletRunner struts;
	private final HttpSession session;

	public InfoDocumentActionTest() throws Exception {
		struts = new StrutsServletRunner();
		session = struts.login();
	}

	@Test
	public void invoiceWindowOpensWithThePartnerOfTheNameField() throws Exception {
		MockHttpServletRequest request = struts.request("/infoInvoice.do", session);
		request.addParameter("windowNo", "3");
		// The name parameter carries a partner id, which the form shows both as the id and as the
		// resolved partner name.
		request.addParameter("name", "200");
		assertEquals("/infoInvoice.jsp", struts.run(request).getForwardedUrl());
		InfoInvoiceForm form = (InfoInvoiceForm) session.getAttribute("searchInfoFormInvoice");
		assertEquals("Invoice Info", form.getTitle());
		assertEquals(3, form.getWindowNo());
		assertEquals("Document No", form.getDocumentNoLabel());
		assertEquals("Paid", form.getIsPaidLabel());
		assertEquals("Date Invoiced", form.getDateLabel());
		assertEquals("Search", form.getSearchBtnTitle());
		assertEquals("200", form.getCbpartneridd());
		assertEquals("Seed Farm Inc.", form.getCbpartneridf());
		assertEquals("on", form.getIsSOTrx());
		// Opening the window runs no search, so no result list is stored.
		assertNull(session.getAttribute("searchResultInvoice"));
	}

	@Test
	public void eachInvoiceFilterNarrowsTheRows() throws Exception {
		// no box checked: unpaid purchase invoices
		List<String> all = search("/infoInvoiceSearch.do", "searchResultInvoice");
		assertTrue(all.containsAll(Arrays.asList("SF-1001", "TF-2001", "PF-3001")));
		// Sales invoice C-5001 and TF-1990 are left out of the default search.
		assertTrue(!all.contains("C-5001") && !all.contains("TF-1990"));
		// The document number filter matches the lower-case "sf-10" against both SF numbers.
		assertEquals(Arrays.asList("SF-1001", "SF-1002"),
				search("/infoInvoiceSearch.do", "searchResultInvoice", "documentNo", "sf-10"));
		// The partner id wins over the name text "x", and the form's name field is replaced by the
		// partner's name.
		assertEquals(Arrays.asList("TF-2002", "TF-2001"),
				search("/infoInvoiceSearch.do", "searchResultInvoice", "cbpartneridd", "201", "cbpartneridf", "x"));
		InfoInvoiceForm form = (InfoInvoiceForm) session.getAttribute("searchInfoFormInvoice");
		assertEquals("Tree Farm Inc.", form.getCbpartneridf());
		// the name field searches partner name, description and reference
		assertEquals(Arrays.asList("SF-1001"), search("/infoInvoiceSearch.do", "searchResultInvoice", "name", "spring"));
		// Sales invoices with an amount from 400 to 500 leave only C-5001.
		assertEquals(Arrays.asList("C-5001"), search("/infoInvoiceSearch.do", "searchResultInvoice",
				"isSOTrx", "on", "amtFrom", "400", "amtTo", "500"));
		// A search with no match leaves the result attribute null, although earlier searches in
		// this test had filled it.
		assertNull(search("/infoInvoiceSearch.do", "searchResultInvoice", "documentNo", "NO-SUCH"));
	}

	@Test
	public void shipmentSearchFiltersBySalesAndPartner() throws Exception {
		// Ticking isSOTrx lists the two sales shipments.
		assertEquals(Arrays.asList("SH-1104", "SH-1103"),
				search("/infoInOutSearch.do", "searchResultInOut", "isSOTrx", "on"));
		// Partner 200 lists two receipts, and the form again takes the partner's full name in
		// place of the typed "Seed".
		assertEquals(Arrays.asList("RC-1101", "RC-1100"),
				search("/infoInOutSearch.do", "searchResultInOut", "cbpartneridd", "200", "cbpartneridf", "Seed"));
		InfoInOutForm form = (InfoInOutForm) session.getAttribute("searchInfoFormInOut");
		assertEquals("Shipment Info", form.getTitle());
		assertEquals("Movement Date", form.getDateLabel());
		assertEquals("Seed Farm Inc.", form.getCbpartneridf());
	}

	@Test
	public void orderAndPaymentWindowsOpen() throws Exception {
		MockHttpServletRequest request = struts.request("/infoOrder.do", session);
		// Name 203 opens the order window with that partner's name filled in.
		request.addParameter("name", "203");
		assertEquals("/infoOrder.jsp", struts.run(request).getForwardedUrl());
		InfoOrderForm order = (InfoOrderForm) session.getAttribute("searchInfoFormOrder");
		assertEquals("Order Info", order.getTitle());
		assertEquals("Date Ordered", order.getDateLabel());
		assertEquals("City Garden Shop", order.getCbpartneridf());

		request = struts.request("/infoPayment.do", session);
		assertEquals("/infoPayment.jsp", struts.run(request).getForwardedUrl());
		InfoPaymentForm payment = (InfoPaymentForm) session.getAttribute("searchInfoFormPayment");
		assertEquals("Payment Info", payment.getTitle());
		assertEquals("Receipt", payment.getIsSOTrxLabel());
		// Without a partner, the name field is empty rather than null.
		assertEquals("", payment.getCbpartneridf());
	}

	@Test
	public void orderSearchFindsByPartnerAndByDocumentNo() throws Exception {
		assertEquals(Arrays.asList("SO-1207", "SO-1206"),
				search("/infoOrderSearch.do", "searchResultOrder", "isSOTrx", "on", "cbpartneridd", "204", "cbpartneridf", "x"));
		assertEquals("Green Thumb Nursery", ((InfoOrderForm) session.getAttribute("searchInfoFormOrder")).getCbpartneridf());
		assertNull(search("/infoOrderSearch.do", "searchResultOrder", "documentNo", "NO-SUCH"));
	}

	@Test
	public void paymentSearchFindsByPartner() throws Exception {
		// Partner 203 with isSOTrx leaves two receipts.
		assertEquals(Arrays.asList("RCP-1303", "RCP-1304"),
				search("/infoPaymentSearch.do", "searchResultPayment", "isSOTrx", "on", "cbpartneridd", "203", "cbpartneridf", "x"));
	}

	/** The document numbers (second column) of the rows a search leaves, null when none. */
	private List<String> search(String path, String resultName, String... params) throws Exception {
		// Every call reuses the test's session, so the info form and the result attribute persist
		// from one call to the next.
		MockHttpServletRequest request = struts.request(path, session);
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		struts.run(request);
		return documentNos((List<?>) session.getAttribute(resultName));
	}

	private static List<String> documentNos(List<?> rows) {
		if (rows == null) {
			return null;
		}
		List<String> documentNos = new ArrayList<String>();
		for (Object row : rows) {
			// Column 1 is cast to String; a row holding another type there fails the cast.
			documentNos.add((String) ((ColBean) row).getColData().get(1));
		}
		return documentNos;
	}
}
