/*
 * Stand-in for the ERP host's account combination: a C_ValidCombination row, i.e. an account
 * (C_ElementValue) of an accounting schema with its client, organization and the optional
 * dimensions (0 when not used, NULL in the row).
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.logging.Level;

import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MAccount {

	/** The dimension columns; the first four are mandatory, the others optional. */
	private static final String[] DIMENSIONS = {"AD_Client_ID", "AD_Org_ID", "C_AcctSchema_ID", "Account_ID",
		"C_SubAcct_ID", "M_Product_ID", "C_BPartner_ID", "AD_OrgTrx_ID", "C_LocFrom_ID", "C_LocTo_ID",
		"C_SalesRegion_ID", "C_Project_ID", "C_Campaign_ID", "C_Activity_ID", "User1_ID", "User2_ID",
		"UserElement1_ID", "UserElement2_ID"};
	private static final int MANDATORY = 4;
	private static final String COLUMNS = String.join(", ", DIMENSIONS);

	private final int C_ValidCombination_ID;
	private final int[] values;

	private MAccount(int C_ValidCombination_ID, int[] values) {
		this.C_ValidCombination_ID = C_ValidCombination_ID;
		this.values = values;
	}

	/**
	 * The schema's default combination (C_AcctSchema_Default.Default_Acct), null when it has none;
	 * with optionalNull its optional dimensions read 0.
	 */
	public static MAccount getDefault(MAcctSchema as, boolean optionalNull) {
		MAccount account = find("SELECT v.C_ValidCombination_ID, v." + COLUMNS.replace(", ", ", v.")
			+ " FROM C_ValidCombination v INNER JOIN C_AcctSchema_Default d ON (d.Default_Acct=v.C_ValidCombination_ID)"
			+ " WHERE d.C_AcctSchema_ID=?", new int[] {as.getC_AcctSchema_ID()});
		if (account != null && optionalNull) {
			Arrays.fill(account.values, MANDATORY, DIMENSIONS.length, 0);
		}
		return account;
	}

	/**
	 * The active combination with exactly these dimensions, created when there is none yet; null
	 * when the account or organization does not exist or the row cannot be stored.
	 */
	public static MAccount get(Ctx ctx, int AD_Client_ID, int AD_Org_ID, int C_AcctSchema_ID, int Account_ID,
			int C_SubAcct_ID, int M_Product_ID, int C_BPartner_ID, int AD_OrgTrx_ID, int C_LocFrom_ID,
			int C_LocTo_ID, int C_SalesRegion_ID, int C_Project_ID, int C_Campaign_ID, int C_Activity_ID,
			int User1_ID, int User2_ID, int UserElement1_ID, int UserElement2_ID) {
		int[] values = {AD_Client_ID, AD_Org_ID, C_AcctSchema_ID, Account_ID, C_SubAcct_ID, M_Product_ID,
			C_BPartner_ID, AD_OrgTrx_ID, C_LocFrom_ID, C_LocTo_ID, C_SalesRegion_ID, C_Project_ID,
			C_Campaign_ID, C_Activity_ID, User1_ID, User2_ID, UserElement1_ID, UserElement2_ID};
		StringBuffer where = new StringBuffer(" WHERE IsActive='Y'");
		for (String column : DIMENSIONS) {
			where.append(" AND COALESCE(").append(column).append(",0)=?");
		}
		MAccount account = find("SELECT C_ValidCombination_ID, " + COLUMNS + " FROM C_ValidCombination" + where, values);
		return account != null ? account : create(ctx, values);
	}

	/** Stores a new combination, named by organization and account; null when that fails. */
	private static MAccount create(Ctx ctx, int[] values) {
		String sql = "SELECT o.Name, e.Value, e.Name FROM AD_Org o, C_ElementValue e"
			+ " WHERE o.AD_Org_ID=? AND e.C_ElementValue_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, values[1]);
			pstmt.setInt(2, values[3]);
			ResultSet rs = pstmt.executeQuery();
			if (!rs.next()) {
				rs.close();
				pstmt.close();
				return null;
			}
			StringBuffer combination = new StringBuffer(rs.getString(1)).append('-').append(rs.getString(2));
			String description = rs.getString(1) + "-" + rs.getString(3);
			rs.close();
			pstmt.close();
			for (int i = MANDATORY; i < values.length; i++) {
				if (values[i] != 0) {
					combination.append('-').append(values[i]);
				}
			}
			int id = DB.getNextID(ctx, "C_ValidCombination", null);
			StringBuffer marks = new StringBuffer("?");
			for (int i = 0; i < values.length; i++) {
				marks.append(",?");
			}
			sql = "INSERT INTO C_ValidCombination (C_ValidCombination_ID, " + COLUMNS + ", Combination, Description)"
				+ " VALUES (" + marks + ",?,?)";
			pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, id);
			for (int i = 0; i < values.length; i++) {
				if (i >= MANDATORY && values[i] == 0) {
					pstmt.setNull(i + 2, Types.INTEGER);
				} else {
					pstmt.setInt(i + 2, values[i]);
				}
			}
			pstmt.setString(values.length + 2, combination.toString());
			pstmt.setString(values.length + 3, description);
			pstmt.executeUpdate();
			pstmt.close();
			return new MAccount(id, values.clone());
		} catch (SQLException e) {
			CLogger.getCLogger(MAccount.class).log(Level.SEVERE, sql, e);
			return null;
		}
	}

	/** The first combination that the query (its id, then the dimension columns) finds, or null. */
	private static MAccount find(String sql, int[] params) {
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			for (int i = 0; i < params.length; i++) {
				pstmt.setInt(i + 1, params[i]);
			}
			ResultSet rs = pstmt.executeQuery();
			MAccount account = null;
			if (rs.next()) {
				int[] values = new int[DIMENSIONS.length];
				for (int i = 0; i < values.length; i++) {
					values[i] = rs.getInt(i + 2);
				}
				account = new MAccount(rs.getInt(1), values);
			}
			rs.close();
			pstmt.close();
			return account;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	public int getC_ValidCombination_ID() {
		return C_ValidCombination_ID;
	}

	public int getC_SubAcct_ID() {
		return values[4];
	}

	public int getM_Product_ID() {
		return values[5];
	}

	public int getC_BPartner_ID() {
		return values[6];
	}

	public int getAD_OrgTrx_ID() {
		return values[7];
	}

	public int getC_LocFrom_ID() {
		return values[8];
	}

	public int getC_LocTo_ID() {
		return values[9];
	}

	public int getC_SalesRegion_ID() {
		return values[10];
	}

	public int getC_Project_ID() {
		return values[11];
	}

	public int getC_Campaign_ID() {
		return values[12];
	}

	public int getC_Activity_ID() {
		return values[13];
	}

	public int getUser1_ID() {
		return values[14];
	}

	public int getUser2_ID() {
		return values[15];
	}

	public int getUserElement1_ID() {
		return values[16];
	}

	public int getUserElement2_ID() {
		return values[17];
	}
}
