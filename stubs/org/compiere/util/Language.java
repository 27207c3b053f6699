/*
 * Stand-in for the ERP host's language: its AD_Language code; en_US is the base language.
 */
package org.compiere.util;

import java.io.Serializable;

public class Language implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String BASE_LANGUAGE = "en_US";

	private final String adLanguage;

	private Language(String adLanguage) {
		this.adLanguage = adLanguage;
	}

	public static Language getLanguage(String adLanguage) {
		return new Language(adLanguage == null || adLanguage.length() == 0 ? BASE_LANGUAGE : adLanguage);
	}

	public String getAD_Language() {
		return adLanguage;
	}

	public boolean isBaseLanguage() {
		return BASE_LANGUAGE.equals(adLanguage);
	}
}
