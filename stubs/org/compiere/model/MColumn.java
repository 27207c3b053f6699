/*
 * Stand-in for the ERP host's column definition: the AD_Column row's table, name and reference
 * (display type).
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MColumn {

	private int AD_Column_ID;
	private int AD_Table_ID;
	private String columnName;
	private int AD_Reference_ID;

	public MColumn(Ctx ctx, int AD_Column_ID, String trxName) {
		String sql = "SELECT AD_Table_ID, ColumnName, AD_Reference_ID FROM AD_Column WHERE AD_Column_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, AD_Column_ID);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				this.AD_Column_ID = AD_Column_ID;
				AD_Table_ID = rs.getInt(1);
				columnName = rs.getString(2);
				AD_Reference_ID = rs.getInt(3);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	/** The id, 0 when there is no such column. */
	public int getAD_Column_ID() {
		return AD_Column_ID;
	}

	public int getAD_Table_ID() {
		return AD_Table_ID;
	}

	public String getColumnName() {
		return columnName;
	}

	public int getAD_Reference_ID() {
		return AD_Reference_ID;
	}
}
