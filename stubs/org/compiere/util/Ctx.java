/*
 * Stand-in for the ERP host's context: the session's values by name (in any case). Global values are kept with
 * a "#" (login) or "$" (accounting) prefix and are found by their plain name too; window values
 * are kept per window number and fall back to the global ones.
 */
package org.compiere.util;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.TreeMap;

public class Ctx implements Serializable {

	private static final long serialVersionUID = 1L;

	private final TreeMap<String, String> values = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

	public void setContext(String context, String value) {
		values.put(context, value);
	}

	public void setContext(int windowNo, String context, String value) {
		values.put(windowNo + "|" + context, value);
	}

	public void setContext(String context, int value) {
		values.put(context, String.valueOf(value));
	}

	/** The value kept under exactly that name, null when there is none. */
	public String get(Object context) {
		return values.get(context);
	}

	public String getContext(String context) {
		String value = values.get(context);
		if (value == null) {
			value = values.get("#" + context);
		}
		if (value == null) {
			value = values.get("$" + context);
		}
		return value == null ? "" : value;
	}

	public String getContext(int windowNo, String context) {
		String value = values.get(windowNo + "|" + context);
		return value == null ? getContext(context) : value;
	}

	/** The value as a number, 0 when it is empty or not a number. */
	public int getContextAsInt(String context) {
		try {
			return Integer.parseInt(getContext(context));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getContextAsInt(int windowNo, String context) {
		try {
			return Integer.parseInt(getContext(windowNo, context));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A date value (JDBC timestamp text); now when it is empty. */
	public Timestamp getContextAsTime(String context) {
		String value = getContext(context);
		return value.length() == 0 ? new Timestamp(System.currentTimeMillis()) : Timestamp.valueOf(value);
	}

	public int getAD_Client_ID() {
		return getContextAsInt("#AD_Client_ID");
	}

	public int getAD_User_ID() {
		return getContextAsInt("#AD_User_ID");
	}

	public int getAD_Org_ID() {
		return getContextAsInt("#AD_Org_ID");
	}

	public int getAD_Role_ID() {
		return getContextAsInt("#AD_Role_ID");
	}
}
