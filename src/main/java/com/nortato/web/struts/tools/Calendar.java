/*
 * Struts action that only checks whether the request still has a web session context. Without one
 * it stores a timeout message on the request and forwards to sessionTimeout; otherwise it forwards
 * to success, and it never reads the form.
 */
package com.nortato.web.struts.tools;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.util.WebSessionCtx;

public class Calendar extends Action {
    public final ActionForward execute(ActionMapping mapping,
        ActionForm actionForm, HttpServletRequest request,
        HttpServletResponse response) throws Exception {
        WebSessionCtx wscTest = WebSessionCtx.get(request);

        // A null context is treated as an expired login, and the message attribute is set before
        // forwarding so the timeout view can show it.
        if (wscTest == null) {
            request.setAttribute("sessionTimeoutInfo",
                "Session Time Out. Please login again.");

            return (mapping.findForward("sessionTimeout"));
        } else {
            return (mapping.findForward("success"));
        }
    }
}
