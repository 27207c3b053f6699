package com.nortato.search;

import java.io.Serializable;

/**
 * One search field of an Info window: its type (2, 3, 5 and 7 hold their content, 4 its label,
 * 6 a Y/N flag), label and content.
 */
public class ComponentBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;
	private String label;
	private String content;

	public int getType() {
		return type;
	}

	/**
	 * Label and content can only be written here; only the type is read back.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
