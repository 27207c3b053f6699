/*
 * Stand-in for the ERP host's lookup factory: reference lists (AD_Ref_List) and table-direct
 * lookups of a column (the table named by the column, shown by its identifier column).
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Language;

public final class MLookupFactory {

	private MLookupFactory() {
	}

	/** The list of a reference: columns NULL, Value, Name, IsActive, ordered by name. */
	public static MLookupInfo getLookup_List(Language language, int AD_Reference_ID) {
		return new MLookupInfo("SELECT NULL, AD_Ref_List.Value, AD_Ref_List.Name, AD_Ref_List.IsActive "
			+ "FROM AD_Ref_List WHERE AD_Ref_List.AD_Reference_ID=" + AD_Reference_ID
			+ " ORDER BY 3", "AD_Ref_List.Value");
	}

	/** The table-direct lookup of the column: its table's key, NULL and identifier, ordered by name. */
	public static MLookup get(Ctx ctx, int windowNo, int AD_Column_ID, int AD_Reference_ID) {
		String sql = "SELECT k.ColumnName, i.ColumnName FROM AD_Column k"
			+ " INNER JOIN AD_Table t ON (UPPER(t.TableName)||'_ID'=UPPER(k.ColumnName))"
			+ " INNER JOIN AD_Column i ON (i.AD_Table_ID=t.AD_Table_ID AND i.IsIdentifier='Y')"
			+ " WHERE k.AD_Column_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, AD_Column_ID);
			ResultSet rs = pstmt.executeQuery();
			if (!rs.next()) {
				throw new IllegalArgumentException("No table-direct lookup for column " + AD_Column_ID);
			}
			String keyColumn = rs.getString(1);
			String table = keyColumn.substring(0, keyColumn.length() - 3);
			String display = rs.getString(2);
			rs.close();
			pstmt.close();
			String query = MRole.getDefault(ctx, false).addAccessSQL("SELECT " + table + "." + keyColumn
				+ ", NULL, " + table + "." + display + " FROM " + table + " WHERE " + table
				+ ".IsActive='Y' ORDER BY 3", table, true, false);
			return new MLookup(new MLookupInfo(query, table + "." + keyColumn));
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}
}
