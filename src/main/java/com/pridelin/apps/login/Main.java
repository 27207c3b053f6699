/*
 * Prepares a request for the success view. It makes sure an HTTP session exists, looks up the
 * locale and message resources, logs at debug level, and places a new ReportList on the request
 * under the attribute name test.
 */
package com.pridelin.apps.login;

import com.pridelin.base.web.struts.prideLinBaseAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.displaytag.sample.ReportList;

public final class Main extends prideLinBaseAction {
	
    /**
     * The logger is named after the runtime class.
     */
    private Log log = LogFactory.getLog(this.getClass().getName());
	@Override
	 public ActionForward doExecute(ActionMapping mapping,
	                          ActionForm form,
	                          HttpServletRequest request,
	                          HttpServletResponse response,
	                          ActionErrors errors,
	                          boolean mochaFlag)
	                 throws Exception {
	
	    // getSession with no argument creates a session if none exists; the locale and resources
	    // results are not kept.
	    request.getSession();
	    this.getLocale(request);
	    this.getResources(request);
	
	    if (log.isDebugEnabled()) {
	      log.debug("Logon:  Processing actions");
	    }
	
	    // Each request gets its own new list, which the forwarded view can read by the name test.
	    request.setAttribute("test", new ReportList());
	    return mapping.findForward("success");
}

}
