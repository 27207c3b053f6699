package com.nortato.web.struts.search;

import static org.junit.Assert.assertEquals;

import com.nortato.search.PAttributeInstanceVO;
import com.pridelin.test.StrutsServletRunner;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.compiere.util.DB;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class InfoPAttributeInstanceActionTest {

	@Test
	public void listsTheInstancesOfTheOrderLinesProductInItsWarehouse() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		HttpSession session = struts.login();
		// line 1520: Rose Bush (300) in warehouse 103; its instance 1512 lies in warehouse 104
		List<PAttributeInstanceVO> list = list(struts, session, 1520);
		assertEquals(2, list.size());
		PAttributeInstanceVO first = list.get(0);
		assertEquals("1510", first.getAttributeSetInstanceId());
		assertEquals("LOT-R1", first.getLot());
		assertEquals("R-0001", first.getSerNo());
		assertEquals("2026-06-30", first.getGuaranteeDate());
		assertEquals("HQ-A-1", first.getMlocatorId());
		assertEquals("25", first.getQtyOnHand());
		assertEquals("5", first.getQtyReserved());
		assertEquals("10", first.getQtyOrdered());
		assertEquals("LOT-R2", list.get(1).getLot());
		assertEquals("12", list.get(1).getQtyOnHand());

		// line 1521 in the same window: Oak Tree (301), only its instance in warehouse 103
		list = list(struts, session, 1521);
		assertEquals(1, list.size());
		assertEquals("LOT-O1", list.get(0).getLot());
		assertEquals("8", list.get(0).getQtyOnHand());
	}

	@Test
	public void aProductWithoutStorageListsNone() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		HttpSession session = struts.login();
		DB.prepareStatement("INSERT INTO C_OrderLine (C_OrderLine_ID, AD_Client_ID, AD_Org_ID, C_Order_ID,"
				+ " M_Product_ID, C_BPartner_ID, M_Warehouse_ID) VALUES (1599, 11, 11, 1200, 302, 200, 103)", null)
				.executeUpdate();
		try {
			assertEquals(0, list(struts, session, 1599).size());
		} finally {
			DB.prepareStatement("DELETE FROM C_OrderLine WHERE C_OrderLine_ID=1599", null).executeUpdate();
		}
	}

	@SuppressWarnings("unchecked")
	private List<PAttributeInstanceVO> list(StrutsServletRunner struts, HttpSession session, int orderLineId)
			throws Exception {
		MockHttpServletRequest request = struts.request("/infoPAttributeInstance.do", session);
		request.addParameter("windowNo", "3");
		request.addParameter("tableName", "C_OrderLine");
		request.addParameter("recordId", String.valueOf(orderLineId));
		assertEquals("/infoPAttributeInstance.jsp", struts.run(request).getForwardedUrl());
		return (List<PAttributeInstanceVO>) session.getAttribute("searchResultAttributeInstance");
	}
}
