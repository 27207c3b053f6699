/*
 * Requests /attributeGrid.do with two attribute ids, a price list version and a warehouse, and
 * reads the AttributeGridForm the action leaves in the request. Row 0 is the header: its first
 * cell names the attributes, and the first attribute's values run across it. The second
 * attribute's values run down column 0 of the later rows. Every other cell lists the products that
 * have both values, each as a string joining its value and price and one joining its name and
 * available quantity, with - where there is no price or quantity.
 */
package com.nortato.web.struts.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pridelin.test.StrutsServletRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class AttributeGridActionTest {

	@Test
	public void twoAttributesGiveTheGridWithPricesAndQuantities() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		HttpSession session = struts.login();
		// Color (1800) across, Size (1801) down; price list version 1831, warehouse 103
		AttributeGridForm form = grid(struts, session, "1800", "1801", "1831", "103");
		assertEquals("Attribute Grid", form.getTitle());
		List<AttributeGridForm.AttributeGridRow> rows = form.getAttributeRowList();
		// One header row plus one row per size value, Large and Small.
		assertEquals(3, rows.size());
		assertEquals(Arrays.asList("       Color", "Size"), cell(rows, 0, 0));
		assertEquals(Arrays.asList("Red"), cell(rows, 0, 1));
		assertEquals(Arrays.asList("Yellow"), cell(rows, 0, 3));
		assertEquals(Arrays.asList("Large"), cell(rows, 1, 0));
		assertEquals(Arrays.asList("Small"), cell(rows, 2, 0));
		// Rose Bush is red and large: 20 + 12 available in the locators of 103
		assertEquals(Arrays.asList("RoseBush12.50", "Rose Bush32"), cell(rows, 1, 1));
		// No product pairs the value of column 2 with Large, so that cell is empty.
		assertEquals(0, cell(rows, 1, 2).size());
		// small ones: Dwarf Rose has no price and no storage, the tulips 50 on hand less 10 reserved
		assertEquals(Arrays.asList("DwarfRose-", "Dwarf Rose-"), cell(rows, 2, 1));
		assertEquals(Arrays.asList("PChair45.00", "Patio Chair-"), cell(rows, 2, 2));
		assertEquals(Arrays.asList("Tulip3.20", "Yellow Tulip40"), cell(rows, 2, 3));
	}

	@Test
	public void equalOrMissingAttributesGiveNoGrid() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		HttpSession session = struts.login();
		// The same attribute twice yields no rows, yet the title is still set.
		AttributeGridForm form = grid(struts, session, "1800", "1800", "1831", "103");
		assertNull(form.getAttributeRowList());
		assertEquals("Attribute Grid", form.getTitle());
		// A missing first attribute yields no rows either.
		assertNull(grid(struts, session, "", "1801", "", "").getAttributeRowList());
	}

	@Test
	public void withoutASecondAttributeTheGridHasOneRowOfProducts() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		// With only attribute1, the grid has the header row and one row of products whose row
		// header is empty.
		List<AttributeGridForm.AttributeGridRow> rows = grid(struts, struts.login(), "1800", "", "", "").getAttributeRowList();
		assertEquals(2, rows.size());
		assertEquals(Arrays.asList("       Color"), cell(rows, 0, 0));
		assertEquals(Arrays.asList("Red"), cell(rows, 0, 1));
		assertEquals(Arrays.asList(""), cell(rows, 1, 0));
		// every red product, whatever its size
		assertEquals(new HashSet<Object>(Arrays.asList("RoseBush", "Rose Bush", "DwarfRose", "Dwarf Rose")),
			new HashSet<Object>(cell(rows, 1, 1)));
	}

	/**
	 * Each column entry is cast to GridValue, which holds that cell's list of strings.
	 */
	private static List<?> cell(List<AttributeGridForm.AttributeGridRow> rows, int row, int col) {
		return ((AttributeGridForm.GridValue) rows.get(row).getColumnList().get(col)).getValueList();
	}

	private static AttributeGridForm grid(StrutsServletRunner struts, HttpSession session, String attribute1,
			String attribute2, String pricelist, String warehouse) throws Exception {
		MockHttpServletRequest request = struts.request("/attributeGrid.do", session);
		request.addParameter("attribute1", attribute1);
		request.addParameter("attribute2", attribute2);
		request.addParameter("pricelist", pricelist);
		request.addParameter("warehouse", warehouse);
		assertEquals("/attributeGrid.jsp", struts.run(request).getForwardedUrl());
		return (AttributeGridForm) request.getAttribute("AttributeGridForm");
	}
}
