/*
 * Logs in, sends an order line's table name and record id to the attribute instance search, and
 * checks the instance rows that the action leaves in the session against the seeded data, all
 * values as strings.
 */
package com.nortato.web.struts.search;

import static org.junit.Assert.assertEquals;

import com.nortato.search.PAttributeInstanceVO;
import com.pridelin.test.StrutsServletRunner;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class InfoPAttributeInstanceActionTest {

	@Test
	public void listsTheInstancesOfTheOrderLinesProductInItsWarehouse() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		HttpSession session = struts.login();
		// line 1520: Rose Bush (300) in warehouse 103; its instance 1512 lies in warehouse 104
		List<PAttributeInstanceVO> list = list(struts, session, 1520);
		// Only instances in the line's own warehouse are listed, which leaves two.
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
	}

	@SuppressWarnings("unchecked")
	private List<PAttributeInstanceVO> list(StrutsServletRunner struts, HttpSession session, int orderLineId)
			throws Exception {
		// windowNo, tableName and recordId name the record whose product is searched; passing the
		// session makes it a logged-in call.
		MockHttpServletRequest request = struts.request("/infoPAttributeInstance.do", session);
		request.addParameter("windowNo", "3");
		request.addParameter("tableName", "C_OrderLine");
		request.addParameter("recordId", String.valueOf(orderLineId));
		assertEquals("/infoPAttributeInstance.jsp", struts.run(request).getForwardedUrl());
		// The list sits in the session, not the request.
		return (List<PAttributeInstanceVO>) session.getAttribute("searchResultAttributeInstance");
	}
}
