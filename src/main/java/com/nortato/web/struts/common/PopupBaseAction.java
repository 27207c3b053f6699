/*
 * Base class for popup actions. execute hands each Struts request to the subclass's doExecute,
 * always passing null for errors and false for mochaFlag, so subclasses reached this way must cope
 * with a null ActionErrors.
 */
package com.nortato.web.struts.common;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public abstract class PopupBaseAction extends Action {
	
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return doExecute(mapping, form,	request, response, null, false);
	}

	public abstract ActionForward doExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, 
			ActionErrors errors, boolean mochaFlag) throws Exception;

}
