package com.pridelin.base.web.struts;

import com.pridelin.base.error.PridelinApplicationException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The base action of the application pages: PartsBaseAction with the 6-argument doExecute that
 * the pages implement; the 5-argument one hands on to it with a false mochaFlag.
 */
public abstract class prideLinBaseAction extends PartsBaseAction {

	public ActionForward doExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors errors) throws PridelinApplicationException {
		try {
			return doExecute(mapping, form, request, response, errors, false);
		} catch (PridelinApplicationException ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			// Only checked exceptions end up here. They are wrapped under the key "unexpected",
			// with their text as the argument and themselves as the cause.
			throw new PridelinApplicationException("unexpected",
					new Object[] { ex.toString() }, ex);
		}
	}

	public abstract ActionForward doExecute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors, boolean mochaFlag)
			throws Exception;

}
