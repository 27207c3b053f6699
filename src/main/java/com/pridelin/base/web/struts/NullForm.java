package com.pridelin.base.web.struts;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.MessageResources;

/**
 * This is a null form for those actions that don't have a form
 * 
 */
public class NullForm extends BaseActionForm implements Serializable {

	/**
	 * Logger for this class
	 */
	private final Log log = LogFactory.getLog(getClass());

	/**
	 * Returns the same bundle name as the method inherited from BaseActionForm.
	 */
	protected MessageResources getMessageResources() {
		return MessageResources
				.getMessageResources("java.resources.ApplicationResources");
	}

}
