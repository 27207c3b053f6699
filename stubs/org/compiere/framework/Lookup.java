/*
 * Stand-in for the ERP host's lookup: the list of id/name pairs a field can take.
 */
package org.compiere.framework;

import java.util.ArrayList;

import org.compiere.util.NamePair;

public abstract class Lookup {

	/** The pair of the key, null when the lookup has none. */
	public NamePair getDirect(Object key, boolean saveInCache, boolean cacheLocal) {
		for (NamePair pair : getData(true, false, false, false)) {
			if (String.valueOf(key).equals(pair.getID())) {
				return pair;
			}
		}
		return null;
	}

	/** The pairs, with an empty first entry unless mandatory. */
	public abstract ArrayList<NamePair> getData(boolean mandatory, boolean onlyValidated,
			boolean onlyActive, boolean temporary);
}
