/*
 * Stand-in for the ERP host's lookup of addresses: the C_Location rows of the
 * login's client, shown by City.
 */
package org.compiere.model;

import org.compiere.util.Ctx;

public class MLocationLookup extends MLookup {

	public MLocationLookup(Ctx ctx, int windowNo) {
		super(query(ctx));
	}

	private static MLookupInfo query(Ctx ctx) {
		// Shows the city only; the host shows the full address.
		return new MLookupInfo(MRole.getDefault(ctx, false).addAccessSQL("SELECT C_Location.C_Location_ID, NULL, C_Location.City"
			+ " FROM C_Location WHERE C_Location.IsActive='Y' ORDER BY 3", "C_Location", true, false),
			"C_Location.C_Location_ID");
	}
}
