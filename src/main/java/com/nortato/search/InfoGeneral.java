package com.nortato.search;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Info window of any table: its key and those of its "VALUE", Name and Description columns that
 * the database metadata shows. The value searches these text columns ("@text@" anywhere in them,
 * any other value at their start).
 */
public class InfoGeneral extends InfoWhereSearch
{
	/** The text columns that may be shown, in this order */
	private static final String[] TEXT_COLUMNS = new String[] {"Value", "Name", "Description"};

	public InfoGeneral(int WindowNo, String value, String tableName, String keyColumn, boolean multiSelection, String whereClause, Ctx ctx)
	{
		// A null or empty key column defaults to the table name plus "_ID".
		super(WindowNo, tableName, keyColumn == null || keyColumn.length() == 0 ? tableName + "_ID" : keyColumn,
			multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "Info") + " " + Msg.translate(ctx, p_keyColumn);
		ArrayList<String> columns = getColumnNames(tableName);
		// Names are compared upper case. A missing key returns before p_loadedOK is set.
		if (!columns.contains(p_keyColumn.toUpperCase()))
		{
			log.log(Level.SEVERE, "No key column " + p_keyColumn + " in " + tableName);
			return;
		}
		ArrayList<Info_Column> layout = new ArrayList<Info_Column>();
		ArrayList<String> textSQL = new ArrayList<String>();
		layout.add(new Info_Column(" ", tableName + "." + p_keyColumn, IDColumn.class));
		for (int i = 0; i < TEXT_COLUMNS.length; i++)
		{
			if (!columns.contains(TEXT_COLUMNS[i].toUpperCase()))
				continue;
			// Value is written as "VALUE" in quotes, as in the other windows.
			String sql = tableName + "." + ("Value".equals(TEXT_COLUMNS[i]) ? "\"VALUE\"" : TEXT_COLUMNS[i]);
			textSQL.add(sql);
			layout.add(new Info_Column(Msg.translate(ctx, TEXT_COLUMNS[i]), sql, String.class));
		}
		// A blank value, or a table without any of the text columns, adds no condition.
		m_where.anyLike(InfoWhere.likeText(value), textSQL.toArray(new String[textSQL.size()]));
		// Tables without IsActive get 1=1, so addWhere always has a condition to AND onto.
		String where = columns.contains("ISACTIVE") ? tableName + ".IsActive='Y'" : "1=1";
		// Ordered by the first text column found, else by the key.
		String orderBy = textSQL.size() > 0 ? textSQL.get(0) : tableName + "." + p_keyColumn;
		prepareTable(layout.toArray(new Info_Column[layout.size()]), tableName,
			InfoWhere.addWhere(where, p_whereClause), orderBy);
		p_loadedOK = true;
	}

	/** The column names of the table (upper case), none when there is no such table */
	private ArrayList<String> getColumnNames(String tableName)
	{
		ArrayList<String> list = new ArrayList<String>();
		try
		{
			// In a metadata table pattern "_" matches any one character, so C_Order could also
			// match CXORDER. The equalsIgnoreCase check below keeps only the exact table.
			ResultSet rs = DB.getConnection().getMetaData().getColumns(null, null, tableName.toUpperCase(), null);
			while (rs.next())
			{
				if (tableName.equalsIgnoreCase(rs.getString("TABLE_NAME")))
					list.add(rs.getString("COLUMN_NAME").toUpperCase());
			}
			rs.close();
		}
		catch (SQLException e)
		{
			// On failure the list is empty, so the constructor logs that the key column is
			// missing.
			log.log(Level.SEVERE, tableName, e);
		}
		return list;
	}

	/** The value of the constructor is the only filter: nothing to read */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
	}
}
