/*
 * Stand-in for the ERP host's pair of a numeric key and a name.
 */
package org.compiere.util;

public class KeyNamePair extends NamePair {

	private static final long serialVersionUID = 1L;

	private final int key;

	public KeyNamePair(int key, String name) {
		super(name);
		this.key = key;
	}

	public int getKey() {
		return key;
	}

	public String getID() {
		return key == -1 ? null : String.valueOf(key);
	}
}
