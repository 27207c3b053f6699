/*
 * Stand-in for the ERP host's environment helpers: the login language and a zero amount.
 */
package org.compiere.util;

import java.math.BigDecimal;

public final class Env {

	public static final BigDecimal ZERO = BigDecimal.ZERO;

	private Env() {
	}

	public static String getAD_Language(Ctx ctx) {
		return getLanguage(ctx).getAD_Language();
	}

	public static Language getLanguage(Ctx ctx) {
		return Language.getLanguage(ctx.getContext("#AD_Language"));
	}

	/**
	 * The text with each @Variable@ replaced by its context value in the window; an unknown
	 * variable gives "" unless ignoreUnparsable keeps the rest of the text.
	 */
	public static String parseContext(Ctx ctx, int windowNo, String value, boolean onlyWindow,
			boolean ignoreUnparsable) {
		StringBuffer out = new StringBuffer();
		String rest = value;
		int start = rest.indexOf('@');
		while (start != -1) {
			int end = rest.indexOf('@', start + 1);
			if (end == -1) {
				return "";
			}
			out.append(rest.substring(0, start));
			// onlyWindow is ignored, so a missing window value always falls back to the global
			// one; the host does not fall back when onlyWindow is set.
			String variable = ctx.getContext(windowNo, rest.substring(start + 1, end));
			if (variable.length() == 0 && !ignoreUnparsable) {
				return "";
			}
			out.append(variable);
			rest = rest.substring(end + 1);
			start = rest.indexOf('@');
		}
		return out.append(rest).toString();
	}

	/** Whether the login language is the base language, so that the table needs no translation. */
	public static boolean isBaseLanguage(Ctx ctx, String tableName) {
		return getLanguage(ctx).isBaseLanguage();
	}

	/** Whether the language is the base language, so that the table needs no translation. */
	public static boolean isBaseLanguage(Language language, String tableName) {
		return language.isBaseLanguage();
	}
}
