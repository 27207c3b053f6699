package com.pridelin.base.web.struts;

/**
 * IMochaConstants contains the constants for mocha framework
 * 
 */
public interface IMochaConstants {

	/**
	 * static strings used as forward names in struts configuration
	 */

	public static final String FORWARD_SUCCESS = "success";
	/**
	 * Each value must match a forward name in the struts configuration; findForward returns null
	 * for an unknown name.
	 */
	public static final String FORWARD_FAILURE = "failure";
	public static final String FORWARD_LOGIN = "login";
	public static final String FORWARD_TOP = "top";
	public static final String FORWARD_ERROR = "error";
	public static final String FORWARD_INVALID_SESSION = "invalid_session";
	public static final String FORWARD_OUT_OF_SERVICE = "outOfService";
	public static final String FORWARD_INPUT = "input";
	public static final String FORWARD_EXPORT = "export";
	public static final String FORWARD_LOGON = "logon";
	public static final String FORWARD_POST_TO_GET = "PostToGetCommonForward";
	public static final String FORWARD_CHECK_PERMISSION_FAIL = "checkPermissionFail";

	/**
	 * Session key checked by PartsBaseAction.execute. A missing value sends the request to the
	 * login forward.
	 */
	public static final String LOGIN_INFO = "LoginInfo";
	
	/** The HttpSession variable name for accesshistory. */
	public static final String ACCESS_HISTORY = "AccessHistory";


}
