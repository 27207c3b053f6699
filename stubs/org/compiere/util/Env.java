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

	/** Whether the login language is the base language, so that the table needs no translation. */
	public static boolean isBaseLanguage(Ctx ctx, String tableName) {
		return getLanguage(ctx).isBaseLanguage();
	}
}
