package com.nortato.search;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

/**
 * Helpers of the Info searches: the LIKE text of a search value and the filters of a request.
 */
final class InfoParam
{
	private InfoParam()
	{
	}

	/** Whether the value is a text search: "@text@" */
	static boolean isTextSearch(String value)
	{
		String text = value == null ? "" : value.trim();
		return text.length() > 1 && text.startsWith("@") && text.endsWith("@");
	}

	/**
	 *	The LIKE text of a search value, upper case: "@text@" gives %TEXT%, any other value
	 *	VALUE% (a value with its own % stays as it is); null when there is no value
	 */
	static String getLikeText(String value)
	{
		if (value == null || value.trim().length() == 0)
			return null;
		String text = value.trim().toUpperCase();
		if (isTextSearch(text))
			return "%" + text.substring(1, text.length() - 1) + "%";
		if (text.indexOf('%') == -1)
			text += "%";
		return text;
	}

	/** The parameter as an id, 0 when it is empty or not a number */
	static int getInt(HttpServletRequest request, String name)
	{
		String s = request.getParameter(name);
		try
		{
			return s == null ? 0 : Integer.parseInt(s.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** The parameter as an amount, null when it is empty or not a number */
	static BigDecimal getAmt(HttpServletRequest request, String name)
	{
		String s = request.getParameter(name);
		try
		{
			return s == null || s.trim().length() == 0 ? null : new BigDecimal(s.trim().replace(",", ""));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/** The parameter as a date in the format, plus the days; null when it is empty or no date */
	static Timestamp getDate(HttpServletRequest request, String name, SimpleDateFormat format, int addDays)
	{
		String s = request.getParameter(name);
		if (s == null || s.trim().length() == 0)
			return null;
		try
		{
			Calendar cal = Calendar.getInstance();
			cal.setTime(format.parse(s.trim()));
			cal.add(Calendar.DAY_OF_MONTH, addDays);
			return new Timestamp(cal.getTimeInMillis());
		}
		catch (ParseException e)
		{
			return null;
		}
	}

	/** The static where with the caller's where clause added */
	static String addWhere(String staticWhere, String whereClause)
	{
		if (whereClause == null || whereClause.trim().length() == 0)
			return staticWhere;
		return staticWhere + " AND (" + whereClause + ")";
	}
}
