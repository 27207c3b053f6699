package com.nortato.dto;

import java.io.Serializable;

/**
 * A code and the text shown for it, one option of a select list.
 */
public class CodeValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String value;

	/**
	 * The fields are set only here; no setter is shown.
	 */
	public CodeValue(String code, String value) {
		this.code = code;
		this.value = value;
	}
}
