/*
 * Stand-in for the ERP host's display types (the AD_Reference ids of the field kinds).
 */
package org.compiere.util;

public final class DisplayType {

	public static final int TableDir = 19;

	private DisplayType() {
	}
}
