/*
 * Stand-in for the ERP host's column definition: the AD_Column row's name and reference
 * (display type).
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MColumn {

	private String columnName;
	private int AD_Reference_ID;

	public MColumn(Ctx ctx, int AD_Column_ID, String trxName) {
		String sql = "SELECT ColumnName, AD_Reference_ID FROM AD_Column WHERE AD_Column_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, AD_Column_ID);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				columnName = rs.getString(1);
				AD_Reference_ID = rs.getInt(2);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	public String getColumnName() {
		return columnName;
	}

	public int getAD_Reference_ID() {
		return AD_Reference_ID;
	}
}
