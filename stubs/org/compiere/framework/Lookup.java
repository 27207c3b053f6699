/*
 * Stand-in for the ERP host's lookup: the list of id/name pairs a field can take.
 */
package org.compiere.framework;

import java.util.ArrayList;

import org.compiere.util.NamePair;

public abstract class Lookup {

	/** The pairs, with an empty first entry unless mandatory. */
	public abstract ArrayList<NamePair> getData(boolean mandatory, boolean onlyValidated,
			boolean onlyActive, boolean temporary);
}
