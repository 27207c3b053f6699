package com.pridelin.util;

/**
 * Converts request texts to numbers.
 */
public class StringToIntConverter {

	/** The number of the text, 0 when it is empty or not a number. */
	public static int StringToInt(String value) {
		if (value == null) {
			return 0;
		}
		try {
			// Surrounding spaces are ignored. A number outside the int range also gives 0.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
