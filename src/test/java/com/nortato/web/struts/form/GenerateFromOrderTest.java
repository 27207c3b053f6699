package com.nortato.web.struts.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridelin.test.StrutsServletRunner;

import javax.servlet.http.HttpSession;

import org.compiere.util.DB;
import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class GenerateFromOrderTest {

	private final StrutsServletRunner struts;
	private final HttpSession session;
	private final int lastShipment = count("SELECT MAX(M_InOut_ID) FROM M_InOut");

	public GenerateFromOrderTest() throws Exception {
		struts = new StrutsServletRunner();
		session = struts.login();
	}

	@After
	public void removeGeneratedDocuments() {
		DB.executeUpdate("DELETE FROM C_Invoice WHERE C_Order_ID IS NOT NULL", null);
		DB.executeUpdate("DELETE FROM M_InOut WHERE M_InOut_ID > " + lastShipment, null);
	}

	private MockHttpServletRequest post(String path, String changedColumn, String... orderIds) {
		MockHttpServletRequest request = struts.request(path, session);
		request.addParameter("changedColumn", changedColumn);
		request.addParameter("orderIdList", orderIds);
		return request;
	}

	private static int count(String sql) {
		return ((Number) DB.getSQLValueObject(null, sql)).intValue();
	}

	@Test
	public void invoicesForOneAndForSeveralOrders() throws Exception {
		MockHttpServletRequest request = post("/generateInvoice.do", "orderIdList", "1203");
		assertEquals("/generateResult.jsp", struts.run(request).getForwardedUrl());
		String result = ((GenerateInvoiceFromOrderForm) request.getAttribute("GenerateInvoiceFromOrderForm")).getResultInfo();
		Object documentNo = DB.getSQLValueObject(null, "SELECT DocumentNo FROM C_Invoice WHERE C_Order_ID=1203");
		assertTrue(result, result.contains("Created = 1") && result.contains(">" + documentNo + "<"));
		assertEquals(0, count("SELECT COUNT(*) FROM C_Order WHERE IsSelected='Y'"));

		struts.run(post("/generateInvoice.do", "orderIdList", "1200", "1201"));
		assertEquals(2, count("SELECT COUNT(*) FROM C_Invoice WHERE C_Order_ID IN (1200,1201) AND DocStatus='CO'"));
	}

	@Test
	public void noOrderOfTheClientGivesNoInvoices() throws Exception {
		MockHttpServletRequest request = post("/generateInvoice.do", "orderIdList", "999");
		struts.run(request);
		assertEquals("No Invoices", ((GenerateInvoiceFromOrderForm) request.getAttribute("GenerateInvoiceFromOrderForm")).getResultInfo());
	}

	@Test
	public void partnerIsLookedUpByName() throws Exception {
		MockHttpServletRequest request = post("/generateInvoice.do", "businessPartnerName");
		request.addParameter("businessPartnerName", "seed");
		assertEquals("/generateInvoice.jsp", struts.run(request).getForwardedUrl());
		GenerateInvoiceFromOrderForm form = (GenerateInvoiceFromOrderForm) request.getAttribute("GenerateInvoiceFromOrderForm");
		assertEquals(200, form.getBusinessPartnerId());
		assertEquals("Seed Farm Inc.", form.getBusinessPartnerName());
	}

	@Test
	public void shipmentsOnlyInTheWarehouse() throws Exception {
		MockHttpServletRequest request = post("/generateShipment.do", "orderIdList", "1203", "1200");
		request.addParameter("wareHouseId", "104");
		assertEquals("/generateResult.jsp", struts.run(request).getForwardedUrl());
		assertTrue(((GenerateShipmentFromOrderForm) request.getAttribute("GenerateShipmentFromOrderForm"))
			.getResultInfo().contains("Created = 1"));
		assertEquals(1, count("SELECT COUNT(*) FROM M_InOut WHERE M_InOut_ID > " + lastShipment + " AND C_Order_ID=1203 AND M_Warehouse_ID=104 AND MovementType='C-'"));
		assertEquals(1, count("SELECT COUNT(*) FROM M_InOut WHERE M_InOut_ID > " + lastShipment));
	}
}
