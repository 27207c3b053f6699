/*
 * Stand-in for the ERP host's lookup of locators: the M_Locator rows of the login's client, shown
 * by their value.
 */
package org.compiere.model;

import org.compiere.util.Ctx;

public class MLocatorLookup extends MLookup {

	private final Ctx ctx;

	public MLocatorLookup(Ctx ctx, int windowNo) {
		super(query(ctx, 0));
		this.ctx = ctx;
	}

	/** Limits the locators to those of the warehouse; 0 for all. */
	public void setOnly_Warehouse_ID(int M_Warehouse_ID) {
		initialize(query(ctx, M_Warehouse_ID));
	}

	private static MLookupInfo query(Ctx ctx, int M_Warehouse_ID) {
		return new MLookupInfo(MRole.getDefault(ctx, false).addAccessSQL("SELECT M_Locator.M_Locator_ID, NULL, M_Locator.\"VALUE\""
			+ " FROM M_Locator WHERE M_Locator.IsActive='Y'"
			+ (M_Warehouse_ID > 0 ? " AND M_Locator.M_Warehouse_ID=" + M_Warehouse_ID : "") + " ORDER BY 3", "M_Locator", true, false),
			"M_Locator.M_Locator_ID");
	}
}
