/*
 * Stand-in for the ERP host's web environment: its constants and the set-up of a servlet.
 */
package org.compiere.util;

import javax.servlet.ServletConfig;

public final class WebEnv {

	/** The non-breaking space that an empty page field sends. */
	public static final String NBSP_UNICODE = "\u00A0";

	/** The non-breaking space as page text (an empty table cell). */
	public static final String NBSP = "&nbsp;";

	private WebEnv() {
	}

	/** Sets up the web environment for the servlet; the stand-in needs nothing set up. */
	public static boolean initWeb(ServletConfig config) {
		// Always reports success; the host initialises its environment here and can report
		// failure.
		return true;
	}
}
