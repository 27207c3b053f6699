package com.pridelin.base;

import com.pridelin.base.web.struts.IMochaConstants;

/**
 * PridelinConstants contains the constants for pridelin framework
 * 
 */
public class PridelinConstants implements IMochaConstants {

	/**
	 * Boolean flags kept as strings; the forward names and session keys come in through
	 * IMochaConstants.
	 */
	public static final String TRUE = "true";
	public static final String FALSE = "false";

}
