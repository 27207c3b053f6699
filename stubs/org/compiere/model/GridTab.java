/*
 * Stand-in for the ERP host's grid tab: the record of a table that a window shows, its key and
 * its column values, read from the database.
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;

import org.compiere.util.DB;

public class GridTab {

	private final String tableName;
	private final int recordId;
	private final Map<String, Object> values = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);

	/** The record of the table with that key; its values are read at once. */
	public GridTab(String tableName, int recordId) {
		this.tableName = tableName;
		this.recordId = recordId;
		dataRefresh();
	}

	public String getKeyColumnName() {
		return tableName + "_ID";
	}

	/** The record's key, -1 when the table holds no such record. */
	public int getRecord_ID() {
		return values.isEmpty() ? -1 : recordId;
	}

	/** The column's value, null when the column or the record is missing. */
	public Object getValue(String columnName) {
		return values.get(columnName);
	}

	public Map<String, Object> getValues() {
		return values;
	}

	/** Reads the record again. */
	public void dataRefresh() {
		values.clear();
		String sql = "SELECT * FROM " + tableName + " WHERE " + getKeyColumnName() + "=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, recordId);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				ResultSetMetaData meta = rs.getMetaData();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					values.put(meta.getColumnName(i), rs.getObject(i));
				}
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalArgumentException(sql, e);
		}
	}
}
