/*
 * Stand-in for the ERP host's web session context: what the login stand-in keeps in the HTTP
 * session for the pages (context, language, login text and formats).
 */
package org.compiere.util;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class WebSessionCtx implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String NAME = "WebSessionCtx";

	public final Ctx ctx = new Ctx();

	public Language language = Language.getLanguage(null);

	public String loginInfo;

	public SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

	public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

	public DecimalFormat amountFormat = new DecimalFormat("#,##0.00");

	/** The session's context, null before login. */
	public static WebSessionCtx get(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		return session == null ? null : (WebSessionCtx) session.getAttribute(NAME);
	}
}
