/*
 * Stand-in for the ERP host's lookup of attribute set instances: the M_AttributeSetInstance rows of the
 * login's client, shown by Description.
 */
package org.compiere.model;

import org.compiere.util.Ctx;

public class MPAttributeLookup extends MLookup {

	public MPAttributeLookup(Ctx ctx, int windowNo) {
		super(query(ctx));
	}

	private static MLookupInfo query(Ctx ctx) {
		return new MLookupInfo(MRole.getDefault(ctx, false).addAccessSQL("SELECT M_AttributeSetInstance.M_AttributeSetInstance_ID, NULL, M_AttributeSetInstance.Description"
			+ " FROM M_AttributeSetInstance WHERE M_AttributeSetInstance.IsActive='Y' ORDER BY 3", "M_AttributeSetInstance", true, false),
			"M_AttributeSetInstance.M_AttributeSetInstance_ID");
	}
}
