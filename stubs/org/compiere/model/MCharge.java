/*
 * Stand-in for the ERP host's charge: a new C_Charge row of the context's client and organization.
 * Saving it also gives it a C_Charge_Acct row for each active accounting schema of the client,
 * holding the schema's default charge accounts (C_AcctSchema_Default).
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;

import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MCharge {

	private final Ctx ctx;
	private final int AD_Client_ID;
	private final int AD_Org_ID;
	private int C_Charge_ID;
	private String name;
	private int C_TaxCategory_ID;

	/** A new charge (id 0, the only one the callers open); save stores it. */
	public MCharge(Ctx ctx, int C_Charge_ID, String trxName) {
		// The id and transaction are ignored; the host's MCharge loads the charge of a nonzero id.
		this.ctx = ctx;
		AD_Client_ID = ctx.getAD_Client_ID();
		AD_Org_ID = ctx.getAD_Org_ID();
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setC_TaxCategory_ID(int C_TaxCategory_ID) {
		this.C_TaxCategory_ID = C_TaxCategory_ID;
	}

	/** Stores the new charge under the next id with its accounts; whether the database took it. */
	public boolean save() {
		int id = DB.getNextID(ctx, "C_Charge", null);
		String sql = "INSERT INTO C_Charge (C_Charge_ID, AD_Client_ID, AD_Org_ID, Name, C_TaxCategory_ID)"
			+ " VALUES (?,?,?,?,?)";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, id);
			pstmt.setInt(2, AD_Client_ID);
			pstmt.setInt(3, AD_Org_ID);
			pstmt.setString(4, name);
			pstmt.setInt(5, C_TaxCategory_ID);
			pstmt.executeUpdate();
			pstmt.close();
			sql = "INSERT INTO C_Charge_Acct (C_Charge_ID, C_AcctSchema_ID, AD_Client_ID, AD_Org_ID,"
				+ " CH_Expense_Acct, CH_Revenue_Acct)"
				+ " SELECT ?, a.C_AcctSchema_ID, a.AD_Client_ID, ?, d.CH_Expense_Acct, d.CH_Revenue_Acct"
				+ " FROM C_AcctSchema a INNER JOIN C_AcctSchema_Default d ON (d.C_AcctSchema_ID=a.C_AcctSchema_ID)"
				+ " WHERE a.AD_Client_ID=? AND a.IsActive='Y'";
			pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, id);
			pstmt.setInt(2, AD_Org_ID);
			pstmt.setInt(3, AD_Client_ID);
			pstmt.executeUpdate();
			pstmt.close();
			C_Charge_ID = id;
			return true;
		} catch (SQLException e) {
			CLogger.getCLogger(getClass()).log(Level.SEVERE, sql, e);
			return false;
		}
	}

	public int getC_Charge_ID() {
		return C_Charge_ID;
	}

	public int getAD_Client_ID() {
		return AD_Client_ID;
	}

	public int getAD_Org_ID() {
		return AD_Org_ID;
	}
}
