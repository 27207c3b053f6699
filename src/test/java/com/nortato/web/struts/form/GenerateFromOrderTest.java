/*
 * Tests drive the Struts actions that generate invoices and shipments from sales orders, each
 * request going through one logged-in session, with the form read back from the request. The
 * constructor logs in. post builds a request that names the changed column and the ticked order
 * ids, and documentNos turns a form's order list into document numbers for comparison. Before each
 * test the highest shipment id is recorded, so the cleanup after it deletes only shipments created
 * since then, together with every invoice that references an order.
 */
package com.nortato.web.struts.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pridelin.test.TestDB.count;
import static com.pridelin.test.TestDB.update;

import com.pridelin.test.StrutsServletRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.compiere.util.DB;
import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class GenerateFromOrderTest {

	private final StrutsServletRunner struts;
	private final HttpSession session;
	/**
	 * JUnit builds a new instance for every test, so this maximum is read again before each one;
	 * field initializers run before the constructor body.
	 */
	private final int lastShipment = count("SELECT MAX(M_InOut_ID) FROM M_InOut");

	public GenerateFromOrderTest() throws Exception {
		struts = new StrutsServletRunner();
		session = struts.login();
	}

	@After
	public void removeGeneratedDocuments() throws Exception {
		// Removes every order-linked invoice, not only those made here; the final count of two
		// completed invoices in the invoice test relies on none being left from before.
		update("DELETE FROM C_Invoice WHERE C_Order_ID IS NOT NULL");
		update("DELETE FROM M_InOut WHERE M_InOut_ID > ?", lastShipment);
	}

	/**
	 * changedColumn names the field the page reports as changed. In these tests, the partner and
	 * warehouse columns return to the input page with a refreshed order list, while orderIdList
	 * runs the generation and forwards to the result page.
	 */
	private MockHttpServletRequest post(String path, String changedColumn, String... orderIds) {
		MockHttpServletRequest request = struts.request(path, session);
		request.addParameter("changedColumn", changedColumn);
		request.addParameter("orderIdList", orderIds);
		return request;
	}

	/** The document numbers of the order list. */
	private static List<Object> documentNos(List<?> orderList) {
		List<Object> documentNos = new ArrayList<Object>();
		for (Object row : orderList) {
			// Each row is cast to a HashMap keyed by column name; list order is kept, so the
			// string comparisons also check the order of the orders.
			documentNos.add(((HashMap<?, ?>) row).get("DocumentNo"));
		}
		return documentNos;
	}

	@Test
	public void invoicesFromTheListedOrdersOfTheFoundPartner() throws Exception {
		// No partner is given, so all four orders are listed.
		MockHttpServletRequest request = post("/generateInvoice.do", "businessPartnerId");
		assertEquals("/generateInvoice.jsp", struts.run(request).getForwardedUrl());
		GenerateInvoiceFromOrderForm form = (GenerateInvoiceFromOrderForm) request.getAttribute("GenerateInvoiceFromOrderForm");
		assertEquals("[SO-1203, SO-1205, SO-1206, SO-1207]", documentNos(form.getOrderList()).toString());

		request = post("/generateInvoice.do", "businessPartnerName");
		// The partial, lower-case name "green" resolves to the full partner name and narrows the
		// list to that partner's two orders.
		request.addParameter("businessPartnerName", "green");
		struts.run(request);
		form = (GenerateInvoiceFromOrderForm) request.getAttribute("GenerateInvoiceFromOrderForm");
		assertEquals("Green Thumb Nursery", form.getBusinessPartnerName());
		assertEquals("[SO-1206, SO-1207]", documentNos(form.getOrderList()).toString());

		// Every orderIdList here starts with "0"; 1204 is ticked with 1206 and 1207, yet only two
		// invoices are created.
		request = post("/generateInvoice.do", "orderIdList", "0", "1206", "1207", "1204");
		assertEquals("/generateResult.jsp", struts.run(request).getForwardedUrl());
		form = (GenerateInvoiceFromOrderForm) request.getAttribute("GenerateInvoiceFromOrderForm");
		Object documentNo = DB.getSQLValueObject(null, "SELECT DocumentNo FROM C_Invoice WHERE C_Order_ID=1206");
		// The result text carries the new invoice number between '>' and '<', and the whole text
		// serves as the failure message.
		assertTrue(form.getResultInfo(), form.getResultInfo().contains("Created = 2") && form.getResultInfo().contains(">" + documentNo + "<"));
		assertEquals("Generate Invoices", form.getPageTitle());
		// Generation leaves no order with its selection flag set.
		assertEquals(0, count("SELECT COUNT(*) FROM C_Order WHERE IsSelected='Y'"));

		// Repeating the run for the same orders creates nothing, and the completed order-linked
		// invoices stay at two.
		request = post("/generateInvoice.do", "orderIdList", "0", "1206", "1207");
		struts.run(request);
		form = (GenerateInvoiceFromOrderForm) request.getAttribute("GenerateInvoiceFromOrderForm");
		assertTrue(form.getResultInfo(), form.getResultInfo().contains("Created = 0"));
		assertEquals(2, count("SELECT COUNT(*) FROM C_Invoice WHERE C_Order_ID IS NOT NULL AND DocStatus='CO'"));
	}

	@Test
	public void nothingTickedGivesNoInvoices() throws Exception {
		// A list holding only "0" counts as nothing ticked.
		MockHttpServletRequest request = post("/generateInvoice.do", "orderIdList", "0");
		struts.run(request);
		assertEquals("No Invoices", ((GenerateInvoiceFromOrderForm) request.getAttribute("GenerateInvoiceFromOrderForm")).getResultInfo());
	}

	@Test
	public void shipmentsFromTheListedOrdersOfTheWarehouse() throws Exception {
		MockHttpServletRequest request = post("/generateShipment.do", "wareHouseId");
		request.addParameter("wareHouseId", "104");
		assertEquals("/generateShipment.jsp", struts.run(request).getForwardedUrl());
		GenerateShipmentFromOrderForm form = (GenerateShipmentFromOrderForm) request.getAttribute("GenerateShipmentFromOrderForm");
		assertEquals("[SO-1205, SO-1206]", documentNos(form.getOrderList()).toString());

		// 1207 is sent as well, but only two shipments result, matching the two orders listed for
		// warehouse 104.
		request = post("/generateShipment.do", "orderIdList", "0", "1205", "1206", "1207");
		request.addParameter("wareHouseId", "104");
		assertEquals("/generateResult.jsp", struts.run(request).getForwardedUrl());
		form = (GenerateShipmentFromOrderForm) request.getAttribute("GenerateShipmentFromOrderForm");
		assertTrue(form.getResultInfo(), form.getResultInfo().contains("Created = 2"));
		assertEquals("Generate Shipments", form.getPageTitle());
		assertEquals(2, count("SELECT COUNT(*) FROM M_InOut WHERE M_InOut_ID > ?"
			+ " AND C_Order_ID IN (1205,1206) AND M_Warehouse_ID=104 AND MovementType='C-'", lastShipment));
		// The unfiltered count equals the filtered one, so no other shipment was created.
		assertEquals(2, count("SELECT COUNT(*) FROM M_InOut WHERE M_InOut_ID > ?", lastShipment));
	}
}
