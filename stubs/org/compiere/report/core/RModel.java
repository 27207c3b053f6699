/*
 * Stand-in for the ERP host's report model: the rows of a table (alias TABLE_ALIAS) for the
 * model's columns (RColumn), with a sub-total row after each group of rows with the same value of
 * a group column and a total row after the last row, both carrying the sums of the summed columns.
 */
package org.compiere.report.core;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class RModel {

	/** The alias of the model's table in the query (the where and order clauses use it). */
	public static final String TABLE_ALIAS = "zz";

	private static CLogger log = CLogger.getCLogger(RModel.class);

	private final String tableName;
	private final List<RColumn> columns = new ArrayList<RColumn>();
	/** Indexes of the group columns, outermost first. */
	private final List<Integer> groups = new ArrayList<Integer>();
	/** Indexes of the summed columns. */
	private final List<Integer> sums = new ArrayList<Integer>();
	private final List<Object[]> rows = new ArrayList<Object[]>();

	public RModel(String tableName) {
		this.tableName = tableName;
	}

	public void addColumn(RColumn column) {
		columns.add(column);
	}

	/** Adds a sub-total row whenever the value of the column changes (inside the earlier groups). */
	public void setGroup(String columnName) {
		int index = indexOf(columnName);
		if (!groups.contains(index)) {
			groups.add(index);
		}
	}

	/** The function of the column in the sub-total and total rows; "Sum" is the one there is. */
	public void setFunction(String columnName, String function) {
		int index = indexOf(columnName);
		if (!sums.contains(index)) {
			sums.add(index);
		}
	}

	private int indexOf(String columnName) {
		for (int i = 0; i < columns.size(); i++) {
			if (columns.get(i).getColumnName().equals(columnName)) {
				return i;
			}
		}
		throw new IllegalArgumentException("Not a column of the model: " + columnName);
	}

	/**
	 * Reads the rows of the where clause (empty for all) in the order of the order clause, then
	 * adds the sub-total and total rows. A failing query is logged and leaves no rows.
	 */
	public void query(Ctx ctx, String whereClause, String orderClause) {
		StringBuffer sql = new StringBuffer("SELECT ");
		for (int i = 0; i < columns.size(); i++) {
			sql.append(i == 0 ? "" : ", ").append(columns.get(i).getSelectSQL());
		}
		sql.append(" FROM ").append(tableName).append(" ").append(TABLE_ALIAS);
		if (whereClause != null && whereClause.length() > 0) {
			sql.append(" WHERE ").append(whereClause);
		}
		if (orderClause != null && orderClause.length() > 0) {
			sql.append(" ORDER BY ").append(orderClause);
		}
		rows.clear();
		List<Object[]> data = new ArrayList<Object[]>();
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql.toString(), null);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Object[] row = new Object[columns.size()];
				for (int i = 0; i < row.length; i++) {
					row[i] = read(rs, i + 1, columns.get(i).getColumnClass());
				}
				data.add(row);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql.toString(), e);
			return;
		}
		addTotals(data);
	}

	private static Object read(ResultSet rs, int index, Class<?> type) throws SQLException {
		if (type == Timestamp.class) {
			return rs.getTimestamp(index);
		}
		if (type == BigDecimal.class) {
			return rs.getBigDecimal(index);
		}
		if (type == Integer.class) {
			int value = rs.getInt(index);
			return rs.wasNull() ? null : Integer.valueOf(value);
		}
		return rs.getString(index);
	}

	/** Copies the data rows into the model with the sub-total rows of the groups and the total row. */
	private void addTotals(List<Object[]> data) {
		if (groups.isEmpty() && sums.isEmpty()) {
			rows.addAll(data);
			return;
		}
		// one line of sums per group (innermost last), and the total
		BigDecimal[][] groupSums = new BigDecimal[groups.size()][];
		for (int g = 0; g < groups.size(); g++) {
			groupSums[g] = zeros();
		}
		BigDecimal[] total = zeros();
		Object[] previous = null;
		for (Object[] row : data) {
			if (previous != null) {
				int changed = firstChangedGroup(previous, row);
				for (int g = groups.size() - 1; g >= changed; g--) {
					rows.add(sumRow(groupSums[g], groups.get(g), previous));
					groupSums[g] = zeros();
				}
			}
			rows.add(row);
			for (int s = 0; s < sums.size(); s++) {
				Object value = row[sums.get(s)];
				if (value != null) {
					for (int g = 0; g < groups.size(); g++) {
						groupSums[g][s] = groupSums[g][s].add((BigDecimal) value);
					}
					total[s] = total[s].add((BigDecimal) value);
				}
			}
			previous = row;
		}
		for (int g = groups.size() - 1; previous != null && g >= 0; g--) {
			rows.add(sumRow(groupSums[g], groups.get(g), previous));
		}
		if (previous != null) {
			rows.add(sumRow(total, -1, null));
		}
	}

	/** The index of the outermost group whose value differs between the rows, the group count if none. */
	private int firstChangedGroup(Object[] previous, Object[] row) {
		for (int g = 0; g < groups.size(); g++) {
			Object a = previous[groups.get(g)];
			Object b = row[groups.get(g)];
			if (a == null ? b != null : !a.equals(b)) {
				return g;
			}
		}
		return groups.size();
	}

	private BigDecimal[] zeros() {
		BigDecimal[] zeros = new BigDecimal[sums.size()];
		for (int s = 0; s < zeros.length; s++) {
			zeros[s] = BigDecimal.ZERO;
		}
		return zeros;
	}

	/** A row with the sums, and the group's value in the group column (none for the total). */
	private Object[] sumRow(BigDecimal[] values, int groupColumn, Object[] groupRow) {
		Object[] row = new Object[columns.size()];
		if (groupColumn >= 0) {
			row[groupColumn] = groupRow[groupColumn];
		}
		for (int s = 0; s < sums.size(); s++) {
			row[sums.get(s)] = values[s];
		}
		return row;
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columns.size();
	}

	/** The header of the column. */
	public String getColumnName(int column) {
		return columns.get(column).getColumnHeader();
	}

	public Class<?> getColumnClass(int column) {
		return columns.get(column).getColumnClass();
	}

	/** The value of the cell, null when empty (the other cells of sub-total and total rows). */
	public Object getValueAt(int row, int column) {
		return rows.get(row)[column];
	}
}
