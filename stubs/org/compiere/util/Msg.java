/*
 * Stand-in for the ERP host's messages: texts from AD_Message and element names from AD_Element;
 * a key with no row reads as itself.
 */
package org.compiere.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class Msg {

	private Msg() {
	}

	/** The message text of AD_Message, or the key. */
	public static String getMsg(Ctx ctx, String key) {
		// Reads the base text only; the host gives the text in the login language.
		String text = query("SELECT MsgText FROM AD_Message WHERE Value=?", key);
		return text == null ? key : text;
	}

	/** The element name of the column for a sales transaction. */
	public static String getElement(Ctx ctx, String columnName) {
		return getElement(ctx, columnName, true);
	}

	/** The element name of the column, the purchase name when not a sales transaction; else the column name. */
	public static String getElement(Ctx ctx, String columnName, boolean isSOTrx) {
		String name = isSOTrx ? null
			: query("SELECT PO_Name FROM AD_Element WHERE ColumnName=?", columnName);
		if (name == null) {
			name = query("SELECT Name FROM AD_Element WHERE ColumnName=?", columnName);
		}
		return name == null ? columnName : name;
	}

	/** The element name (by the window 0 IsSOTrx flag), else the message text, else the text. */
	public static String translate(Ctx ctx, String text) {
		String name = getElement(ctx, text, !"N".equals(ctx.getContext(0, "IsSOTrx")));
		return name.equals(text) ? getMsg(ctx, text) : name;
	}

	/** The text with each @Element@ replaced by its translation. */
	public static String parseTranslation(Ctx ctx, String text) {
		StringBuffer out = new StringBuffer();
		String rest = text;
		int start = rest.indexOf('@');
		int end = start == -1 ? -1 : rest.indexOf('@', start + 1);
		while (end != -1) {
			out.append(rest.substring(0, start)).append(translate(ctx, rest.substring(start + 1, end)));
			rest = rest.substring(end + 1);
			start = rest.indexOf('@');
			end = start == -1 ? -1 : rest.indexOf('@', start + 1);
		}
		return out.append(rest).toString();
	}

	private static String query(String sql, String key) {
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setString(1, key);
			ResultSet rs = pstmt.executeQuery();
			String result = rs.next() ? rs.getString(1) : null;
			rs.close();
			pstmt.close();
			return result;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}
}
