/*
 * Stand-in for the ERP host's web environment constants.
 */
package org.compiere.util;

public final class WebEnv {

	/** The non-breaking space that an empty page field sends. */
	public static final String NBSP_UNICODE = "\u00A0";

	private WebEnv() {
	}
}
