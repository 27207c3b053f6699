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

	/** The pair of the key (a number or text), null when the lookup has none. */
	public NamePair get(Object key) {
		String id = key instanceof Number ? String.valueOf(((Number) key).intValue()) : String.valueOf(key);
		for (NamePair pair : getData(true, false, false, false)) {
			if (id.equals(pair.getID())) {
				return pair;
			}
		}
		return null;
	}

	/** The pair of the key, null when the lookup has none. */
	public NamePair getDirect(Object key, boolean saveInCache, boolean cacheLocal) {
		return get(key);
	}

	/** Makes the lookup ready; its pairs are read from the database when asked for. */
	public void loadComplete() {
	}
}
