package com.nortato.web.struts.search;

import com.nortato.web.struts.common.PopupBaseForm;

/**
 * Form of the attribute instance list. The list itself is kept in the session
 * ("searchResultAttributeInstance"); the window number is the popup's own.
 */
public class InfoPAttributeInstanceForm extends PopupBaseForm {

	/**
	 * It has no fields of its own; everything comes from PopupBaseForm.
	 */
	private static final long serialVersionUID = 1L;
}
