/*
 * Stand-in for the ERP host's report column: a column of a report model (RModel) with its header
 * (the translated column name), its display type and the SQL that selects it from the model's
 * table (alias RModel.TABLE_ALIAS): the value itself, a table-direct key as the identifier of its
 * record, a list value as its AD_Ref_List name, or a given SQL expression.
 */
package org.compiere.report.core;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.DisplayType;
import org.compiere.util.Msg;

public class RColumn {

	private final String columnName;
	private final String header;
	private final int displayType;
	private final String selectSQL;

	public RColumn(Ctx ctx, String columnName, int displayType) {
		this(ctx, columnName, displayType, null, 0, null);
	}

	/** A column whose value is the SQL expression. */
	public RColumn(Ctx ctx, String columnName, int displayType, String sql) {
		this(ctx, columnName, displayType, sql, 0, null);
	}

	/** A list column of the reference. */
	public RColumn(Ctx ctx, String columnName, int displayType, int AD_Reference_Value_ID) {
		this(ctx, columnName, displayType, null, AD_Reference_Value_ID, null);
	}

	/**
	 * A column of the type: with sql its value is that expression; a list takes the names of the
	 * reference AD_Reference_Value_ID; a table-direct key names the record of the table of
	 * refColumnName (else of the column itself; Account_ID is a C_ElementValue).
	 */
	public RColumn(Ctx ctx, String columnName, int displayType, String sql, int AD_Reference_Value_ID,
			String refColumnName) {
		this.columnName = columnName;
		this.displayType = displayType;
		this.header = Msg.translate(ctx, columnName);
		String column = RModel.TABLE_ALIAS + "." + columnName;
		if (sql != null) {
			selectSQL = "(" + sql + ")";
		} else if (displayType == DisplayType.List) {
			selectSQL = "(SELECT l.Name FROM AD_Ref_List l WHERE l.AD_Reference_ID=" + AD_Reference_Value_ID
				+ " AND l.\"VALUE\"=" + column + ")";
		} else if (displayType == DisplayType.TableDir) {
			String key = refColumnName != null ? refColumnName
				: "Account_ID".equals(columnName) ? "C_ElementValue_ID" : columnName;
			String table = key.substring(0, key.length() - 3);
			selectSQL = "(SELECT r." + getIdentifier(table) + " FROM " + table + " r WHERE r." + key + "=" + column + ")";
		} else {
			selectSQL = column;
		}
	}

	/** The identifier column of the table (AD_Column.IsIdentifier), Name when none is set up. */
	private static String getIdentifier(String table) {
		String sql = "SELECT c.ColumnName FROM AD_Column c INNER JOIN AD_Table t ON (t.AD_Table_ID=c.AD_Table_ID)"
			+ " WHERE UPPER(t.TableName)=UPPER(?) AND c.IsIdentifier='Y' ORDER BY c.AD_Column_ID";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setString(1, table);
			ResultSet rs = pstmt.executeQuery();
			String identifier = rs.next() ? rs.getString(1) : "Name";
			rs.close();
			pstmt.close();
			return identifier;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	public String getColumnName() {
		return columnName;
	}

	/** The translated column name. */
	public String getColumnHeader() {
		return header;
	}

	public String getSelectSQL() {
		return selectSQL;
	}

	/** Timestamp for dates, BigDecimal for amounts and quantities, Integer for ids, else String (names). */
	public Class<?> getColumnClass() {
		if (DisplayType.isDate(displayType)) {
			return Timestamp.class;
		}
		if (DisplayType.isNumeric(displayType) && displayType != DisplayType.Integer) {
			return BigDecimal.class;
		}
		if (displayType == DisplayType.Integer || displayType == DisplayType.ID) {
			return Integer.class;
		}
		return String.class;
	}
}
