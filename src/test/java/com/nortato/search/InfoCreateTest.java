package com.nortato.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.WebSessionCtx;
import org.compiere.www.WLogin;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class InfoCreateTest {

	/** Table, key and the condition of the rows its Info shows besides client and IsActive. */
	private static final String[][] TABLES = {
		{"C_BPartner", "C_BPartner_ID", "IsCustomer='Y'"},	// no IsSOTrx in the context: sales
		{"M_Product", "M_Product_ID", null},
		{"C_Invoice", "C_Invoice_ID", null},
		{"A_Asset", "A_Asset_ID", null},
		{"C_Order", "C_Order_ID", null},
		{"M_InOut", "M_InOut_ID", null},
		{"C_Payment", "C_Payment_ID", null},
		{"C_CashLine", "C_CashLine_ID", null},
		{"S_ResourceAssignment", "S_ResourceAssignment_ID", null},
		{"M_Warehouse", "M_Warehouse_ID", null},	// InfoGeneral
	};

	@Test
	public void createFindsTheRowsOfTheClientForEachTable() throws Exception {
		Ctx ctx = WLogin.login("admin", "admin").ctx;
		for (String[] table : TABLES) {
			List<Integer> expected = ids("SELECT " + table[1] + " FROM " + table[0]
				+ " WHERE AD_Client_ID IN (0," + ctx.getAD_Client_ID() + ") AND IsActive='Y'"
				+ (table[2] == null ? "" : " AND " + table[2]));
			assertFalse(table[0], expected.isEmpty());
			Info info = Info.create(0, table[0], table[1], "", false, "", ctx);
			assertTrue(table[0], info.loadedOK());
			assertEquals(table[0], expected.size(), info.testCount(ctx));
			assertEquals(table[0], expected, keys(info.executeQuery(ctx, 100, null)));
		}
	}

	@Test
	public void aValueNarrowsTheRows() throws Exception {
		Ctx ctx = WLogin.login("admin", "admin").ctx;
		// vendors with "farm" in the name, not Patio Fun
		Info info = new InfoBPartner(0, "@farm@", false, false, "", ctx);
		assertEquals(2, info.testCount(ctx));
		assertEquals(ids("SELECT C_BPartner_ID FROM C_BPartner WHERE C_BPartner_ID IN (200,201)"),
			keys(info.executeQuery(ctx, 100, null)));
		// a product's search key, and the warehouses' names
		assertEquals(Collections.singletonList(301),
			keys(Info.create(0, "M_Product", "M_Product_ID", "oak", false, "", ctx).executeQuery(ctx, 100, null)));
		assertEquals(Collections.singletonList(104),
			keys(Info.create(0, "M_Warehouse", "M_Warehouse_ID", "@central@", false, "", ctx).executeQuery(ctx, 100, null)));
	}

	@Test
	public void theRequestFiltersNarrowTheRows() throws Exception {
		WebSessionCtx wsc = WLogin.login("admin", "admin");
		Ctx ctx = wsc.ctx;
		// product UPC (its start), then a search key that no UPC matches
		Info info = new InfoProduct(0, 0, 0, "", false, "", ctx);
		assertEquals(Arrays.asList(300, 301), keys(search(info, wsc, "upc", "400", "isStocked", "on")));
		info = new InfoProduct(0, 0, 0, "pchair", false, "", ctx);
		assertEquals(0, keys(search(info, wsc, "upc", "400")).size());
		// the request's partner replaces the constructor's, an empty one shows all
		info = new InfoAsset(0, 203, "", false, "", ctx);
		assertEquals(1, info.testCount(ctx));
		assertEquals(Arrays.asList(1400, 1401), keys(search(info, wsc, "cbpartnerId", "")));
		// cash lines of the journal in an amount range, and a text in their description
		info = new InfoCashLine(0, "", false, "", ctx);
		assertEquals(Arrays.asList(1401, 1402), keys(search(info, wsc, "cCashId", "1400", "amtFrom", "0", "amtTo", "1,000")));
		info = new InfoCashLine(0, "@counter@", false, "", ctx);
		assertEquals(Collections.singletonList(1401), keys(search(info, wsc)));
		// confirmed assignments of the resource up to the end of tomorrow
		String tomorrow = wsc.dateFormat.format(new Date(System.currentTimeMillis() + 24L * 60 * 60 * 1000));
		info = new InfoAssignment(0, "inst", false, "", ctx);
		assertEquals(Collections.singletonList(1400), keys(search(info, wsc, "sResourceId", "1400", "dateTo", tomorrow)));
		assertEquals(Collections.singletonList(1400), keys(search(info, wsc, "isConfirmed", "on")));
	}

	/** The rows of the Info with the request parameters (name, value, ...), counted alike. */
	private static List<?> search(Info info, WebSessionCtx wsc, String... params) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		info.setQueryParas(wsc, request);
		List<?> rows = info.executeQuery(wsc.ctx, 100, null);
		assertEquals(rows.size(), info.testCount(wsc.ctx));
		return rows;
	}

	private static List<Integer> keys(List<?> rows) {
		List<Integer> keys = new ArrayList<Integer>();
		for (Object row : rows) {
			keys.add(Integer.valueOf(((ColBean) row).getColId()));
		}
		Collections.sort(keys);
		return keys;
	}

	private static List<Integer> ids(String sql) throws Exception {
		PreparedStatement pstmt = DB.prepareStatement(sql + " ORDER BY 1", null);
		ResultSet rs = pstmt.executeQuery();
		List<Integer> ids = new ArrayList<Integer>();
		while (rs.next()) {
			ids.add(rs.getInt(1));
		}
		rs.close();
		pstmt.close();
		return ids;
	}
}
