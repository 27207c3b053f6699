package com.nortato.search;

/**
 * Marks the key column of an Info layout; executeQuery reads it as the row's record id.
 */
public class IDColumn {

	/**
	 * Never instantiated; only the class object serves as a column class.
	 */
	private IDColumn() {
	}
}
