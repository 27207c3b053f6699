/*
 * Logs in as admin and, for each table of TABLES, checks that the Info built by Info.create
 * returns the same keys as a direct SELECT of the client's active rows, both through testCount and
 * through executeQuery. A second test checks that a search value narrows the rows. ids runs the
 * reference query and keys turns the Info's ColBean rows into ids, so both sides compare as sorted
 * lists of integers.
 */
package com.nortato.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.www.WLogin;
import org.junit.Test;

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
		// login returns a WebSessionCtx whose ctx supplies the client id, which is bound into the
		// reference query and passed to every Info.
		Ctx ctx = WLogin.login("admin", "admin").ctx;
		for (String[] table : TABLES) {
			List<Integer> expected = ids("SELECT " + table[1] + " FROM " + table[0]
				+ " WHERE AD_Client_ID IN (0,?) AND IsActive='Y'"
				+ (table[2] == null ? "" : " AND " + table[2]), ctx.getAD_Client_ID());
			// An empty reference list would let the later equalities pass with nothing tested, so
			// each table must have rows.
			assertFalse(table[0], expected.isEmpty());
			// The value is empty here, unlike in aValueNarrowsTheRows, so the Info applies no
			// search text.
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

	/**
	 * Sorting makes the result independent of the order the Info returns rows in, which matches
	 * ids, whose SQL ends in ORDER BY 1.
	 */
	private static List<Integer> keys(List<?> rows) {
		List<Integer> keys = new ArrayList<Integer>();
		for (Object row : rows) {
			keys.add(Integer.valueOf(((ColBean) row).getColId()));
		}
		Collections.sort(keys);
		return keys;
	}

	private static List<Integer> ids(String sql, int... params) throws Exception {
		// The caller's SQL must not carry its own ORDER BY, since ORDER BY 1 is appended; the
		// parameters bind as ints at positions 1 to n, in the order given.
		PreparedStatement pstmt = DB.prepareStatement(sql + " ORDER BY 1", null);
		for (int i = 0; i < params.length; i++) {
			pstmt.setInt(i + 1, params[i]);
		}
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
