/*
 * Abstract base for Struts validator forms that looks up its message resources by a fixed bundle
 * name.
 */
package com.pridelin.base.web.struts;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.ValidatorActionForm;

/**
 * Parent of all ActionForms.
 * 
 */
public abstract class BaseActionForm extends ValidatorActionForm implements
		Serializable {

	/**
	 * Logger for this class
	 */
	private final Log log = LogFactory.getLog(getClass());

	/**
	 * Subclasses may override this lookup; NullForm uses the same bundle name.
	 */
	protected MessageResources getMessageResources() {
		return MessageResources
				.getMessageResources("java.resources.ApplicationResources");
	}

}
