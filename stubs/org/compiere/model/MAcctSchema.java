/*
 * Stand-in for the ERP host's accounting schema: a C_AcctSchema row, found by its id, the active
 * schemas of a client and the schema's elements (C_AcctSchema_Element).
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MAcctSchema {

	private final Ctx ctx;
	private int C_AcctSchema_ID;
	private String name;

	/** The schema with that id; its id reads 0 when there is no such row. */
	public MAcctSchema(Ctx ctx, int C_AcctSchema_ID, String trxName) {
		this.ctx = ctx;
		String sql = "SELECT C_AcctSchema_ID, Name FROM C_AcctSchema WHERE C_AcctSchema_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, C_AcctSchema_ID);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				this.C_AcctSchema_ID = rs.getInt(1);
				this.name = rs.getString(2);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	public int getC_AcctSchema_ID() {
		return C_AcctSchema_ID;
	}

	public String getName() {
		return name;
	}

	/** The client's active schemas, its primary one (AD_Client.C_AcctSchema1_ID) first. */
	public static MAcctSchema[] getClientAcctSchema(Ctx ctx, int AD_Client_ID) {
		String sql = "SELECT s.C_AcctSchema_ID FROM C_AcctSchema s INNER JOIN AD_Client c ON (c.AD_Client_ID=s.AD_Client_ID)"
			+ " WHERE s.AD_Client_ID=? AND s.IsActive='Y'"
			+ " ORDER BY CASE WHEN s.C_AcctSchema_ID=c.C_AcctSchema1_ID THEN 0 ELSE 1 END, s.C_AcctSchema_ID";
		List<MAcctSchema> list = new ArrayList<MAcctSchema>();
		for (int id : ids(sql, AD_Client_ID)) {
			list.add(new MAcctSchema(ctx, id, null));
		}
		return list.toArray(new MAcctSchema[list.size()]);
	}

	/** The schema's active elements by their sequence. */
	public MAcctSchemaElement[] getAcctSchemaElements() {
		String sql = "SELECT C_AcctSchema_Element_ID FROM C_AcctSchema_Element"
			+ " WHERE C_AcctSchema_ID=? AND IsActive='Y' ORDER BY SeqNo, C_AcctSchema_Element_ID";
		List<MAcctSchemaElement> list = new ArrayList<MAcctSchemaElement>();
		for (int id : ids(sql, C_AcctSchema_ID)) {
			list.add(new MAcctSchemaElement(ctx, id, null));
		}
		return list.toArray(new MAcctSchemaElement[list.size()]);
	}

	private static List<Integer> ids(String sql, int parameter) {
		List<Integer> ids = new ArrayList<Integer>();
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, parameter);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				ids.add(rs.getInt(1));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		return ids;
	}
}
