/*
 * Stand-in for the ERP host's display types: the AD_Reference ids of the field kinds, and the
 * groups they fall in and their number formats.
 */
package org.compiere.util;

import java.text.DecimalFormat;

public final class DisplayType {

	public static final int String = 10;
	public static final int Integer = 11;
	public static final int Amount = 12;
	public static final int ID = 13;
	public static final int Date = 15;
	public static final int DateTime = 16;
	public static final int List = 17;
	public static final int Table = 18;
	public static final int TableDir = 19;
	public static final int YesNo = 20;
	public static final int Location = 21;
	public static final int Number = 22;
	public static final int Account = 25;
	public static final int Quantity = 29;
	public static final int Search = 30;
	public static final int Locator = 31;
	public static final int PAttribute = 35;

	private DisplayType() {
	}

	/** A list, table, table-direct or search field: its values come from a lookup. */
	public static boolean isLookup(int displayType) {
		return displayType == List || displayType == Table || displayType == TableDir || displayType == Search;
	}

	public static boolean isID(int displayType) {
		return displayType == ID || displayType == Table || displayType == TableDir || displayType == Search;
	}

	public static boolean isNumeric(int displayType) {
		return displayType == Integer || displayType == Amount || displayType == Number || displayType == Quantity;
	}

	public static boolean isDate(int displayType) {
		return displayType == Date || displayType == DateTime;
	}

	/** The format of a number: no decimals for an integer, up to four for a quantity, else two (amounts, prices). */
	public static DecimalFormat getNumberFormat(int displayType) {
		if (displayType == Integer) {
			return new DecimalFormat("#,##0");
		}
		return new DecimalFormat(displayType == Quantity ? "#,##0.####" : "#,##0.00");
	}
}
