package com.nortato.search;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.CLogger;
import org.compiere.util.WebSessionCtx;

/**
 * The dynamic WHERE of the document Info windows (invoice, shipment, order, payment): " AND ..."
 * conditions with a ? for each value, and the values, bound in the same order for count and query.
 */
class InfoDocumentWhere
{
	private static CLogger log = CLogger.getCLogger(InfoDocumentWhere.class);

	private StringBuffer m_sql = new StringBuffer();
	private ArrayList<Object> m_values = new ArrayList<Object>();

	/** Adds " AND condition" with one value for each ? in it. */
	void add(String condition, Object... values)
	{
		m_sql.append(" AND ").append(condition);
		for (Object value : values)
			m_values.add(value);
	}

	/**
	 * The Info's value: "@text@" matches any of the text columns, any other non-empty value the
	 * document number.
	 */
	void value(String value, String documentNoColumn, String... textColumns)
	{
		if (value == null || value.length() == 0)
			return;
		if (value.length() > 1 && value.startsWith("@") && value.endsWith("@"))
		{
			String text = toLike(value.substring(1, value.length() - 1), true);
			StringBuffer sql = new StringBuffer("(");
			Object[] values = new Object[textColumns.length];
			for (int i = 0; i < textColumns.length; i++)
			{
				if (i > 0)
					sql.append(" OR ");
				sql.append("UPPER(").append(textColumns[i]).append(") LIKE ?");
				values[i] = text;
			}
			add(sql.append(")").toString(), values);
		}
		else
			like(documentNoColumn, value);
	}

	/** Adds UPPER(column) LIKE the text (as its start), when the text is not empty. */
	void like(String column, String text)
	{
		like(column, text, false);
	}

	/** Adds UPPER(column) LIKE the text (anywhere in it, or as its start), when the text is not empty. */
	void like(String column, String text, boolean anywhere)
	{
		if (text != null && text.trim().length() > 0)
			add("UPPER(" + column + ") LIKE ?", toLike(text, anywhere));
	}

	/** Adds column=id, when the id is a number. */
	void id(String column, String id)
	{
		if (id == null || id.trim().length() == 0)
			return;
		try
		{
			add(column + "=?", Integer.valueOf(id.trim()));
		}
		catch (NumberFormatException e)
		{
			log.warning("Not an id: " + id);
		}
	}

	/** Adds the Y/N flag: Y for a checked box ("on"), else N. */
	void flag(String column, String checkbox)
	{
		add(column + "=?", "on".equals(checkbox) ? "Y" : "N");
	}

	/** Adds the dates from (that day on) and to (up to that day's end), as far as given. */
	void dates(String column, Timestamp from, Timestamp to)
	{
		if (from != null)
			add(column + ">=?", from);
		if (to != null)
			add(column + "<?", new Timestamp(to.getTime() + 24L * 60 * 60 * 1000));
	}

	/** Adds the amounts from and to, as far as given. */
	void amounts(String column, BigDecimal from, BigDecimal to)
	{
		if (from != null)
			add(column + ">=?", from);
		if (to != null)
			add(column + "<=?", to);
	}

	String getSQL()
	{
		return m_sql.toString();
	}

	void setParameters(PreparedStatement pstmt) throws SQLException
	{
		for (int i = 0; i < m_values.size(); i++)
			pstmt.setObject(i + 1, m_values.get(i));
	}

	/**
	 * The text in upper case with a % after it (and before it, anywhere), unless it has its own
	 * wildcards: "sf-10" gives SF-10%, as the other Info windows read a value.
	 */
	static String toLike(String text, boolean anywhere)
	{
		String like = text.trim().toUpperCase();
		if (like.indexOf('%') != -1)
			return like;
		return (anywhere ? "%" : "") + like + "%";
	}

	/**
	 * The partner id of the search, read as the search actions read it: the id field counts only
	 * while the partner's name is shown.
	 */
	static String getBPartnerId(HttpServletRequest request)
	{
		String name = request.getParameter("cbpartneridf");
		return name == null || name.trim().length() == 0 ? null : request.getParameter("cbpartneridd");
	}

	/** The date parameter in the session's date format, null when empty or not a date. */
	static Timestamp getDate(WebSessionCtx wsc, HttpServletRequest request, String name)
	{
		String text = request.getParameter(name);
		if (text == null || text.trim().length() == 0)
			return null;
		try
		{
			return new Timestamp(wsc.dateFormat.parse(text.trim()).getTime());
		}
		catch (ParseException e)
		{
			log.warning("Not a date: " + name + "=" + text);
			return null;
		}
	}

	/** The amount parameter, null when empty or not a number. */
	static BigDecimal getAmt(HttpServletRequest request, String name)
	{
		String text = request.getParameter(name);
		if (text == null || text.trim().length() == 0)
			return null;
		try
		{
			return new BigDecimal(text.trim().replace(",", ""));
		}
		catch (NumberFormatException e)
		{
			log.warning("Not an amount: " + name + "=" + text);
			return null;
		}
	}
}	//	InfoDocumentWhere
