package com.nortato.search;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.CLogger;
import org.compiere.util.WebSessionCtx;

/**
 * The dynamic WHERE of the Info windows: " AND ..." conditions with a ? for each value, and the
 * values, bound in the same order for count and query; and the readers of the request's filters.
 */
class InfoWhere
{
	private static CLogger log = CLogger.getCLogger(InfoWhere.class);

	/**
	 * m_sql and m_values grow together: the n-th ? binds to the n-th value.
	 */
	private StringBuffer m_sql = new StringBuffer();
	private ArrayList<Object> m_values = new ArrayList<Object>();

	/** Adds " AND condition" with one value for each ? in it. */
	void add(String condition, Object... values)
	{
		// Each condition starts with " AND ", so getSQL must follow a WHERE that already holds a
		// condition.
		m_sql.append(" AND ").append(condition);
		for (Object value : values)
			m_values.add(value);
	}

	/**
	 * The value of the document windows: "@text@" matches any of the text columns (the text
	 * trimmed, anywhere in them), any other non-empty value the document number.
	 */
	void value(String value, String documentNoColumn, String... textColumns)
	{
		// For example, "@abc@" gives %ABC% on each text column. A null or blank value adds
		// nothing.
		if (value != null && isText(value))
			anyLike(toLike(value.substring(1, value.length() - 1), true), textColumns);
		else
			like(documentNoColumn, value);
	}

	/**
	 * The search value of the other Info windows, trimmed: "@text@" matches any of the text
	 * columns, any other non-empty value the value column, by {@link #likeText(String)}.
	 */
	void search(String value, String valueColumn, String... textColumns)
	{
		// Trimmed before the check; likeText trims the value as well.
		if (value != null && isText(value.trim()))
			anyLike(likeText(value), textColumns);
		else
			anyLike(likeText(value), valueColumn);
	}

	/** Adds UPPER(column) LIKE the text (as its start), when the text is not empty. */
	void like(String column, String text)
	{
		like(column, text, false);
	}

	/** Adds UPPER(column) LIKE the text (anywhere in it, or as its start), when the text is not empty. */
	void like(String column, String text, boolean anywhere)
	{
		// Blank text adds no condition.
		if (text != null && text.trim().length() > 0)
			add("UPPER(" + column + ") LIKE ?", toLike(text, anywhere));
	}

	/** Adds (UPPER(column) LIKE ? OR ...) for the columns, when there are a LIKE text and columns. */
	void anyLike(String like, String... columns)
	{
		// A null LIKE text means no value was given.
		if (like == null || columns.length == 0)
			return;
		StringBuffer sql = new StringBuffer("(");
		for (int i = 0; i < columns.length; i++)
		{
			if (i > 0)
				sql.append(" OR ");
			sql.append("UPPER(").append(columns[i]).append(") LIKE ?");
		}
		// The same LIKE text is bound once per column; three columns bind three copies.
		Object[] values = new Object[columns.length];
		Arrays.fill(values, like);
		add(sql.append(")").toString(), values);
	}

	/** Adds column=id, when the id is a number. */
	void id(String column, String id)
	{
		if (id == null || id.trim().length() == 0)
			return;
		try
		{
			// An id that is not a number is logged and skipped; it never throws.
			add(column + "=?", Integer.valueOf(id.trim()));
		}
		catch (NumberFormatException e)
		{
			log.warning("Not an id: " + id);
		}
	}

	/** Adds column=id, when the id is above 0. */
	void id(String column, int id)
	{
		// An id of 0 or below means no filter.
		if (id > 0)
			add(column + "=?", Integer.valueOf(id));
	}

	/** Adds the Y/N flag: Y for a checked box ("on"), else N. */
	void flag(String column, String checkbox)
	{
		// A null or missing box filters for N.
		add(column + "=?", "on".equals(checkbox) ? "Y" : "N");
	}

	/** Adds the dates from (that day on) and to (up to that day's end), as far as given. */
	void dates(String column, Timestamp from, Timestamp to)
	{
		if (from != null)
			add(column + ">=?", from);
		if (to != null)
		{
			// The upper bound is the next day, exclusive, so day D gives "< D+1" and keeps all of
			// D. This uses the default time zone.
			Calendar next = Calendar.getInstance();
			next.setTime(to);
			next.add(Calendar.DAY_OF_MONTH, 1);
			add(column + "<?", new Timestamp(next.getTimeInMillis()));
		}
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
		// JDBC parameters start at 1.
		for (int i = 0; i < m_values.size(); i++)
			pstmt.setObject(i + 1, m_values.get(i));
	}

	/** The static where with the caller's where clause added */
	static String addWhere(String staticWhere, String whereClause)
	{
		if (whereClause == null || whereClause.trim().length() == 0)
			return staticWhere;
		// The parentheses keep an OR in the caller's clause from escaping the static where.
		return staticWhere + " AND (" + whereClause + ")";
	}

	/** Whether the value is a text search: "@text@" */
	private static boolean isText(String value)
	{
		// A length above 1 means a lone "@" is not a text search; "@@" is one, with empty text.
		return value.length() > 1 && value.startsWith("@") && value.endsWith("@");
	}

	/**
	 * The text in upper case with a % after it (and before it, anywhere), unless it has its own
	 * wildcards: "sf-10" gives SF-10%, as the other Info windows read a value.
	 */
	static String toLike(String text, boolean anywhere)
	{
		String like = text.trim().toUpperCase();
		// Text with its own % is used as it stands, not anchored or padded.
		if (like.indexOf('%') != -1)
			return like;
		// For example, "sf-10" gives SF-10%, or %SF-10% when anywhere is true.
		return (anywhere ? "%" : "") + like + "%";
	}

	/**
	 *	The LIKE text of a search value, upper case: "@text@" gives %TEXT% (its own % kept inside),
	 *	any other value VALUE% (a value with its own % stays as it is); null when there is no value
	 */
	static String likeText(String value)
	{
		if (value == null || value.trim().length() == 0)
			return null;
		String text = value.trim().toUpperCase();
		// The text is already trimmed and upper case here.
		if (isText(text))
			return "%" + text.substring(1, text.length() - 1) + "%";
		return toLike(text, false);
	}

	/**
	 * The partner id of the search, read as the search actions read it: the id field counts only
	 * while the partner's name is shown.
	 */
	static String getBPartnerId(HttpServletRequest request)
	{
		String name = request.getParameter("cbpartneridf");
		// The id is read from cbpartneridd only while cbpartneridf is not blank.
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
			// The date is parsed with the session's format; a ParseException gives null.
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
			// Commas are dropped, so "1,234.50" gives 1234.50.
			return new BigDecimal(text.trim().replace(",", ""));
		}
		catch (NumberFormatException e)
		{
			log.warning("Not an amount: " + name + "=" + text);
			return null;
		}
	}
}	//	InfoWhere
