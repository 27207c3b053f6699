/*
 * Stand-in for the ERP host's value of a list attribute (an M_AttributeValue row).
 */
package org.compiere.model;

public class MAttributeValue {

	private final int id;
	private final int attributeId;
	private final String name;

	MAttributeValue(int id, int attributeId, String name) {
		this.id = id;
		this.attributeId = attributeId;
		this.name = name;
	}

	public int getM_AttributeValue_ID() {
		return id;
	}

	public int getM_Attribute_ID() {
		return attributeId;
	}

	public String getName() {
		return name;
	}
}
