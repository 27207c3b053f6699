/*
 * Stand-in for the ERP host's lookup factory: reference lists (AD_Ref_List) and table-direct
 * lookups of a column (the table named by the column, shown by its identifier column, Name
 * where none is set up).
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.DisplayType;
import org.compiere.util.Env;
import org.compiere.util.Language;

public final class MLookupFactory {

	private MLookupFactory() {
	}

	/** The list of a reference: columns NULL, Value, Name, IsActive, ordered by name. */
	public static MLookupInfo getLookup_List(Language language, int AD_Reference_ID) {
		// Language is ignored; the host reads translated names for a non-base language.
		return new MLookupInfo("SELECT NULL, AD_Ref_List.Value, AD_Ref_List.Name, AD_Ref_List.IsActive "
			+ "FROM AD_Ref_List WHERE AD_Ref_List.AD_Reference_ID=" + AD_Reference_ID
			+ " ORDER BY 3", "AD_Ref_List.Value");
	}

	/** The table-direct lookup of the column: its table's key, NULL and identifier, ordered by name. */
	public static MLookup get(Ctx ctx, int windowNo, int AD_Column_ID, int AD_Reference_ID) {
		String columnName = (String) DB.getSQLValueObject(null,
			"SELECT ColumnName FROM AD_Column WHERE AD_Column_ID=?", AD_Column_ID);
		if (columnName == null) {
			throw new IllegalArgumentException("No column " + AD_Column_ID);
		}
		// AD_Reference_ID is ignored, so the lookup is always table-direct, where the host also
		// builds table and search lookups.
		return new MLookup(getTableDirect(ctx, windowNo, columnName, null));
	}

	/** The table-direct lookup of the column name, limited by the validation code (SQL) if any. */
	public static MLookup get(Ctx ctx, int windowNo, int AD_Column_ID, int AD_Reference_ID,
			Language language, String columnName, int AD_Reference_Value_ID, boolean isParent,
			String validationCode) {
		return new MLookup(getTableDirect(ctx, windowNo, columnName, validationCode));
	}

	/**
	 * The definition of a lookup field: the reference list for a list, else the table-direct
	 * lookup of the column name, limited by the validation code.
	 */
	public static MLookupInfo getLookupInfo(Ctx ctx, int windowNo, int AD_Reference_ID,
			int AD_Process_Para_ID, Language language, String columnName, int AD_Reference_Value_ID,
			boolean isParent, String validationCode) {
		if (AD_Reference_ID == DisplayType.List) {
			return getLookup_List(language, AD_Reference_Value_ID);
		}
		return getTableDirect(ctx, windowNo, columnName, validationCode);
	}

	private static MLookupInfo getTableDirect(Ctx ctx, int windowNo, String columnName, String validationCode) {
		if (!columnName.matches("\\w+_ID")) {
			throw new IllegalArgumentException("Not a key column: " + columnName);
		}
		String table = columnName.substring(0, columnName.length() - 3);
		String sql = "SELECT i.ColumnName FROM AD_Column i"
			+ " INNER JOIN AD_Table t ON (i.AD_Table_ID=t.AD_Table_ID AND i.IsIdentifier='Y')"
			+ " WHERE UPPER(t.TableName)=UPPER(?)";
		String display = "Name";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setString(1, table);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				display = rs.getString(1);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		String where = table + ".IsActive='Y'";
		if (validationCode != null && validationCode.length() > 0) {
			String code = Env.parseContext(ctx, windowNo, validationCode, false, false);
			if (code.length() > 0) {
				where += " AND (" + code + ")";
			}
		}
		String query = MRole.getDefault(ctx, false).addAccessSQL("SELECT " + table + "." + columnName
			+ ", NULL, " + table + "." + display + " FROM " + table + " WHERE " + where + " ORDER BY 3",
			table, true, false);
		return new MLookupInfo(query, table + "." + columnName);
	}
}
