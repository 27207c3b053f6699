/*
 * Stand-in for the ERP host's lookup of account combinations: the C_ValidCombination rows of the
 * login's client, shown by Combination.
 */
package org.compiere.model;

import org.compiere.util.Ctx;

public class MAccountLookup extends MLookup {

	public MAccountLookup(Ctx ctx, int windowNo) {
		super(query(ctx));
	}

	private static MLookupInfo query(Ctx ctx) {
		return new MLookupInfo(MRole.getDefault(ctx, false).addAccessSQL("SELECT C_ValidCombination.C_ValidCombination_ID, NULL, C_ValidCombination.Combination"
			+ " FROM C_ValidCombination WHERE C_ValidCombination.IsActive='Y' ORDER BY 3", "C_ValidCombination", true, false),
			"C_ValidCombination.C_ValidCombination_ID");
	}
}
