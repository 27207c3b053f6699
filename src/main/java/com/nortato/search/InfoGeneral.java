package com.nortato.search;

import java.sql.PreparedStatement;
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
public class InfoGeneral extends Info
{
	/** The text columns that may be shown, in this order */
	private static final String[] TEXT_COLUMNS = new String[] {"Value", "Name", "Description"};

	/** Search value of the constructor */
	private String m_value;
	/** SQL of the text columns found */
	private ArrayList<String> m_textSQL = new ArrayList<String>();

	public InfoGeneral(int WindowNo, String value, String tableName, String keyColumn, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, tableName, keyColumn == null || keyColumn.length() == 0 ? tableName + "_ID" : keyColumn,
			multiSelection, whereClause, ctx);
		m_value = value;
		title = Msg.getMsg(ctx, "Info") + " " + Msg.translate(ctx, p_keyColumn);
		ArrayList<String> columns = getColumnNames(tableName);
		if (!columns.contains(p_keyColumn.toUpperCase()))
		{
			log.log(Level.SEVERE, "No key column " + p_keyColumn + " in " + tableName);
			return;
		}
		ArrayList<Info_Column> layout = new ArrayList<Info_Column>();
		layout.add(new Info_Column(" ", tableName + "." + p_keyColumn, IDColumn.class));
		for (int i = 0; i < TEXT_COLUMNS.length; i++)
		{
			if (!columns.contains(TEXT_COLUMNS[i].toUpperCase()))
				continue;
			String sql = tableName + "." + ("Value".equals(TEXT_COLUMNS[i]) ? "\"VALUE\"" : TEXT_COLUMNS[i]);
			m_textSQL.add(sql);
			layout.add(new Info_Column(Msg.translate(ctx, TEXT_COLUMNS[i]), sql, String.class));
		}
		String where = columns.contains("ISACTIVE") ? tableName + ".IsActive='Y'" : "1=1";
		String orderBy = m_textSQL.size() > 0 ? m_textSQL.get(0) : tableName + "." + p_keyColumn;
		prepareTable(layout.toArray(new Info_Column[layout.size()]), tableName,
			InfoParam.addWhere(where, p_whereClause), orderBy);
		p_loadedOK = true;
	}

	/** The column names of the table (upper case), none when there is no such table */
	private ArrayList<String> getColumnNames(String tableName)
	{
		ArrayList<String> list = new ArrayList<String>();
		try
		{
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
			log.log(Level.SEVERE, tableName, e);
		}
		return list;
	}

	String getSQLWhere()
	{
		if (InfoParam.getLikeText(m_value) == null || m_textSQL.size() == 0)
			return "";
		StringBuffer sql = new StringBuffer(" AND (");
		for (int i = 0; i < m_textSQL.size(); i++)
		{
			if (i > 0)
				sql.append(" OR ");
			sql.append("UPPER(").append(m_textSQL.get(i)).append(") LIKE ?");
		}
		return sql.append(")").toString();
	}

	void setParameters(PreparedStatement pstmt, boolean forCount) throws SQLException
	{
		String like = InfoParam.getLikeText(m_value);
		if (like == null)
			return;
		for (int i = 0; i < m_textSQL.size(); i++)
			pstmt.setString(i + 1, like);
	}

	/** The value of the constructor is the only filter: nothing to read */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
	}
}
