/*
 * Stand-in for the ERP host's product: an M_Product row read from a result set.
 */
package org.compiere.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.Ctx;

public class MProduct {

	private final int id;
	private final String value;
	private final String name;

	/** The product of the current row (M_Product_ID, Value and Name columns). */
	public MProduct(Ctx ctx, ResultSet rs, String trxName) throws SQLException {
		id = rs.getInt("M_Product_ID");
		value = rs.getString("VALUE");
		name = rs.getString("Name");
	}

	public int getM_Product_ID() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
