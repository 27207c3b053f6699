/*
 * Stand-in for the ERP host's accounting schema element: a C_AcctSchema_Element row (one
 * dimension of the schema's accounts) and the Fact_Acct column that its element type fills.
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MAcctSchemaElement {

	public static final String ELEMENTTYPE_Organization = "OO";
	public static final String ELEMENTTYPE_Account = "AC";

	/** The column of each element type (the dimension columns of C_ValidCombination and Fact_Acct). */
	private static final Map<String, String> COLUMNS = new HashMap<String, String>();
	static {
		String[] pairs = { ELEMENTTYPE_Organization, "AD_Org_ID", ELEMENTTYPE_Account, "Account_ID",
			"BP", "C_BPartner_ID", "PR", "M_Product_ID", "AY", "C_Activity_ID", "MC", "C_Campaign_ID",
			"LF", "C_LocFrom_ID", "LT", "C_LocTo_ID", "OT", "AD_OrgTrx_ID", "PJ", "C_Project_ID",
			"SR", "C_SalesRegion_ID", "SA", "C_SubAcct_ID", "U1", "User1_ID", "U2", "User2_ID",
			"X1", "UserElement1_ID", "X2", "UserElement2_ID" };
		for (int i = 0; i < pairs.length; i += 2) {
			COLUMNS.put(pairs[i], pairs[i + 1]);
		}
	}

	private String elementType;
	private int AD_Column_ID;

	/** The element with that id; an unknown id or element type is an error. */
	public MAcctSchemaElement(Ctx ctx, int C_AcctSchema_Element_ID, String trxName) {
		String sql = "SELECT ElementType, AD_Column_ID FROM C_AcctSchema_Element WHERE C_AcctSchema_Element_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, C_AcctSchema_Element_ID);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				elementType = rs.getString(1);
				AD_Column_ID = rs.getInt(2);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	public boolean isElementType(String elementType) {
		return this.elementType.equals(elementType);
	}

	/** The Fact_Acct column of the element type. */
	public String getColumnName() {
		return COLUMNS.get(elementType);
	}

	/**
	 * The column whose record names the values: for a user element (X1, X2) the column that it
	 * refers to (its AD_Column_ID), else the element's own column.
	 */
	public String getDisplayColumnName() {
		if (elementType.startsWith("X") && AD_Column_ID > 0) {
			Object column = DB.getSQLValueObject(null, "SELECT ColumnName FROM AD_Column WHERE AD_Column_ID=?", AD_Column_ID);
			if (column != null) {
				return (String) column;
			}
		}
		return getColumnName();
	}
}
