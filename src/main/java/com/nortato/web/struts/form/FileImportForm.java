/*
 * Struts form bean that carries a page title, a main window title and an impFormat string between
 * request and page through plain getters and setters, with no validation or reset logic of its
 * own.
 */
package com.nortato.web.struts.form;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class FileImportForm extends ActionForm  implements  Serializable {

	private String pageTitle;
	private String mainWindowTitle;
	private String impFormat;
	public String getMainWindowTitle() {
		return mainWindowTitle;
	}

	public void setMainWindowTitle(String mainWindowTitle) {
		this.mainWindowTitle = mainWindowTitle;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public String getImpFormat() {
		return impFormat;
	}

	public void setImpFormat(String impFormat) {
		this.impFormat = impFormat;
	}

	
}
