/*
 * Stand-in for the ERP host's accounting schema: a C_AcctSchema row, found by its id.
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MAcctSchema {

	private final Ctx ctx;
	private int C_AcctSchema_ID;

	/** The schema with that id; its id reads 0 when there is no such row. */
	public MAcctSchema(Ctx ctx, int C_AcctSchema_ID, String trxName) {
		this.ctx = ctx;
		String sql = "SELECT C_AcctSchema_ID FROM C_AcctSchema WHERE C_AcctSchema_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, C_AcctSchema_ID);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				this.C_AcctSchema_ID = rs.getInt(1);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	public Ctx getCtx() {
		return ctx;
	}

	public int getC_AcctSchema_ID() {
		return C_AcctSchema_ID;
	}
}
