/*
 * Stand-in for the ERP host's import format: a named layout (AD_ImpFormat) of the fields of a text
 * line (AD_ImpFormat_Row), fixed position ('F') or comma separated ('C'), that puts each line of a
 * file as a new row into its import table (the AD_Table of the format, e.g. I_BPartner).
 */
package org.compiere.impexp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class ImpFormat implements Serializable {

	private static final long serialVersionUID = 1L;

	private static CLogger log = CLogger.getCLogger(ImpFormat.class);

	private final String tableName;

	private final String formatType;

	private final ArrayList<ImpFormatRow> rows = new ArrayList<ImpFormatRow>();

	private ImpFormat(String tableName, String formatType) {
		this.tableName = tableName;
		this.formatType = formatType;
	}

	/** The active format of that name with its rows in SeqNo order, null when there is none. */
	public static ImpFormat load(String name) {
		try {
			PreparedStatement pstmt = DB.prepareStatement("SELECT f.AD_ImpFormat_ID, t.TableName, f.FormatType"
				+ " FROM AD_ImpFormat f INNER JOIN AD_Table t ON (f.AD_Table_ID=t.AD_Table_ID)"
				+ " WHERE f.Name=? AND f.IsActive='Y'", null);
			pstmt.setString(1, name);
			ResultSet rs = pstmt.executeQuery();
			ImpFormat format = null;
			int id = 0;
			if (rs.next()) {
				id = rs.getInt(1);
				format = new ImpFormat(rs.getString(2), rs.getString(3));
			}
			rs.close();
			pstmt.close();
			if (format == null) {
				log.warning("No import format " + name);
				return null;
			}
			pstmt = DB.prepareStatement("SELECT c.ColumnName, r.StartNo, r.EndNo, r.DataType, r.DataFormat,"
				+ " r.ConstantValue FROM AD_ImpFormat_Row r INNER JOIN AD_Column c ON (r.AD_Column_ID=c.AD_Column_ID)"
				+ " WHERE r.AD_ImpFormat_ID=? AND r.IsActive='Y' ORDER BY r.SeqNo", null);
			pstmt.setInt(1, id);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				format.rows.add(new ImpFormatRow(rs.getString(1), rs.getInt(2), rs.getInt(3), rs.getString(4),
					rs.getString(5), rs.getString(6)));
			}
			rs.close();
			pstmt.close();
			return format;
		} catch (SQLException e) {
			log.log(Level.SEVERE, name, e);
			return null;
		}
	}

	public int getRowCount() {
		return rows.size();
	}

	public ImpFormatRow getRow(int index) {
		return rows.get(index);
	}

	/**
	 * The field values of the line, one for each row ("" for a field the line does not reach); an
	 * empty field takes the row's constant value.
	 */
	public String[] parseLine(String line, boolean withLabel, boolean useDefaults, boolean ignoreEmpty) {
		String[] values = values(line);
		for (int i = 0; i < values.length; i++) {
			if (values[i] == null) {
				values[i] = "";
			}
		}
		return values;
	}

	/**
	 * Inserts the line as a new row of the import table (client, organization and user of the
	 * context); false when the line is empty, misses a field (that has no constant), or a number or
	 * date field does not parse.
	 */
	public boolean updateDB(Ctx ctx, String line, String trxName) {
		if (line == null || line.trim().length() == 0) {
			return false;
		}
		String[] values = values(line);
		Object[] objects = new Object[values.length];
		StringBuilder columns = new StringBuilder(tableName + "_ID, AD_Client_ID, AD_Org_ID, CreatedBy");
		StringBuilder params = new StringBuilder("?,?,?,?");
		for (int i = 0; i < values.length; i++) {
			ImpFormatRow row = rows.get(i);
			try {
				if (values[i] == null) {
					throw new ParseException("missing", 0);
				}
				objects[i] = toObject(row, values[i]);
			} catch (Exception e) {
				log.warning(row.getColumnName() + "=" + values[i] + " - " + e.getMessage() + " - " + line);
				return false;
			}
			columns.append(", \"").append(row.getColumnName().toUpperCase()).append('"');
			params.append(",?");
		}
		String sql = "INSERT INTO " + tableName + " (" + columns + ") VALUES (" + params + ")";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, DB.getNextID(ctx, tableName, trxName));
			pstmt.setInt(2, ctx.getAD_Client_ID());
			pstmt.setInt(3, ctx.getContextAsInt("#AD_Org_ID"));
			pstmt.setInt(4, ctx.getAD_User_ID());
			for (int i = 0; i < objects.length; i++) {
				pstmt.setObject(5 + i, objects[i]);
			}
			boolean ok = pstmt.executeUpdate() == 1;
			pstmt.close();
			return ok;
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql + " - " + line, e);
			return false;
		}
	}

	/** The trimmed field of each row, null where the line does not reach it and there is no default. */
	private String[] values(String line) {
		List<String> fields = "C".equals(formatType) ? split(line) : null;
		String[] values = new String[rows.size()];
		for (int i = 0; i < values.length; i++) {
			ImpFormatRow row = rows.get(i);
			int start = row.getStartNo();
			String value = null;
			if (fields != null && start > 0 && start <= fields.size()) {
				value = fields.get(start - 1).trim();
			} else if (fields == null && start > 0 && start <= line.length()) {
				value = line.substring(start - 1, Math.min(Math.max(row.getEndNo(), start), line.length())).trim();
			}
			if ((value == null || value.length() == 0) && row.getConstantValue() != null) {
				value = row.getConstantValue();
			}
			values[i] = value;
		}
		return values;
	}

	/** The comma separated fields; a field in double quotes may hold commas ("" is a quote). */
	private static List<String> split(String line) {
		List<String> fields = new ArrayList<String>();
		StringBuilder field = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
				field.append(c);
				i++;
			} else if (c == '"') {
				quoted = !quoted;
			} else if (c == ',' && !quoted) {
				fields.add(field.toString());
				field.setLength(0);
			} else {
				field.append(c);
			}
		}
		fields.add(field.toString());
		return fields;
	}

	/** The value for the column: a number, a date (by the row's pattern), or the text; null when empty. */
	private static Object toObject(ImpFormatRow row, String value) throws ParseException {
		if (value.length() == 0) {
			return null;
		} else if ("N".equals(row.getDataType())) {
			return new BigDecimal(value);
		} else if ("D".equals(row.getDataType())) {
			SimpleDateFormat format = new SimpleDateFormat(row.getDataFormat() == null ? "yyyy-MM-dd" : row.getDataFormat());
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(value, position);
			if (date == null || position.getIndex() < value.length()) {
				throw new ParseException("Not a date: " + value, position.getIndex());
			}
			return new Timestamp(date.getTime());
		}
		return value;
	}
}
