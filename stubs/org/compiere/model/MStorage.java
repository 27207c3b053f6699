/*
 * Stand-in for the ERP host's storage (M_Storage): quantities of a product in the locators of a
 * warehouse.
 */
package org.compiere.model;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.DB;

public class MStorage {

	/** On hand less reserved of the product in the warehouse's locators; null when it has no storage there. */
	public static BigDecimal getQtyAvailable(int M_Warehouse_ID, int M_Product_ID,
			int M_AttributeSetInstance_ID, String trxName) {
		// The attribute set instance argument is ignored here, so the sum covers every instance;
		// the host's method narrows it to the instance when it is nonzero.
		String sql = "SELECT SUM(s.QtyOnHand-s.QtyReserved) FROM M_Storage s"
			+ " INNER JOIN M_Locator l ON (s.M_Locator_ID=l.M_Locator_ID)"
			+ " WHERE l.M_Warehouse_ID=? AND s.M_Product_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, M_Warehouse_ID);
			pstmt.setInt(2, M_Product_ID);
			ResultSet rs = pstmt.executeQuery();
			BigDecimal qty = rs.next() ? rs.getBigDecimal(1) : null;
			rs.close();
			pstmt.close();
			return qty;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}
}
