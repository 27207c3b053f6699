/*
 * Stand-in for the ERP host's id/name pair of a lookup list.
 */
package org.compiere.util;

import java.io.Serializable;

public abstract class NamePair implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	protected NamePair(String name) {
		this.name = name;
	}

	public abstract String getID();

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
