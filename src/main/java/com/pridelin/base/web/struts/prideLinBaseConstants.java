package com.pridelin.base.web.struts;

/**
 * PRIDELIN_ACCESS_HISTORY has the same value as IMochaConstants.ACCESS_HISTORY, so both name one
 * session attribute.
 */
public interface prideLinBaseConstants extends  IMochaConstants {

	/** The forward name for https forwards */
	public static final String FORWARD_HTTPS = "https";

	/** The Session variable name for storing the https url */
	public static final String HTTPS_FORWARD_URL = "HTTPS_FORWARD_URL";

	/** The HttpSession variable name for storing value of Authorization. */
	public static final String PRIDELIN_LOGIN_INFO = "prideLinLoginInfo";

	/** The HttpSession variable name for access history. */
	public static final String PRIDELIN_ACCESS_HISTORY = "AccessHistory";


}
