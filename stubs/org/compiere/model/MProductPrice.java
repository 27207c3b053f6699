/*
 * Stand-in for the ERP host's product price: the M_ProductPrice row of a product in a price list
 * version.
 */
package org.compiere.model;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MProductPrice {

	private final BigDecimal priceStd;

	private MProductPrice(BigDecimal priceStd) {
		this.priceStd = priceStd;
	}

	/** The active price of the product in the version, null when there is none. */
	public static MProductPrice get(Ctx ctx, int M_PriceList_Version_ID, int M_Product_ID, String trxName) {
		String sql = "SELECT PriceStd FROM M_ProductPrice"
			+ " WHERE M_PriceList_Version_ID=? AND M_Product_ID=? AND IsActive='Y'";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, M_PriceList_Version_ID);
			pstmt.setInt(2, M_Product_ID);
			ResultSet rs = pstmt.executeQuery();
			MProductPrice price = rs.next() ? new MProductPrice(rs.getBigDecimal(1)) : null;
			rs.close();
			pstmt.close();
			return price;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	public BigDecimal getPriceStd() {
		return priceStd;
	}
}
