package com.pridelin.util.mail;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the mail settings from the resource bundle MailResources (MailResources.properties on
 * the class path).
 */
public class MailResourceUtility {

	private static final String BUNDLE_NAME = "MailResources";

	private ResourceBundle resources = null;

	public MailResourceUtility() {
		try {
			// getBundle looks the bundle up through the default locale. It throws when none is
			// found, and resources then stays null.
			resources = ResourceBundle.getBundle(BUNDLE_NAME);
		} catch (MissingResourceException e) {
			// no bundle: every setting reads as missing
		}
	}

	/**
	 * @return the value of the key, or null when the key (or the bundle) is missing
	 */
	public String getResourceString(String key) {
		if (resources == null || key == null) {
			return null;
		}
		// getString throws for a missing key. It is mapped to null, so callers test for null
		// instead of catching.
		try {
			return resources.getString(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
