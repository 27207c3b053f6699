/*
 * Stand-in for the ERP host's pair of a text value and a name.
 */
package org.compiere.util;

public class ValueNamePair extends NamePair {

	private static final long serialVersionUID = 1L;

	private final String value;

	public ValueNamePair(String value, String name) {
		super(name);
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public String getID() {
		return value;
	}
}
