/*
 * Loads the attribute-set instance list for the current window and stores it in the HTTP session.
 * After the session check, it reads the window number from the "windowNo" request parameter. It
 * then reads the product, business partner and warehouse ids from that window's context. These ids
 * go to a PAttributeInstance, and its instance list is saved under "searchResultAttributeInstance"
 * before the request goes to "success".
 */
package com.nortato.web.struts.search;

import com.nortato.search.PAttributeInstance;
import com.nortato.web.servlet.WWindowStatus;
import com.pridelin.util.StringToIntConverter;

import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.util.CLogger;
import org.compiere.util.WebSessionCtx;

public class InfoPAttributeInstanceAction extends InfoBaseAction {

	protected CLogger log = CLogger
			.getCLogger(getClass());

	public ActionForward doExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae, boolean mochaInvoked) throws Exception {
		 
		super.doExecute(mapping, form, request, response, ae, mochaInvoked);
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		// When there is no session context, the method sets the timeout message and leaves through
		// the "sessionTimeout" forward.
		if (wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo",
					"Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}

		HttpSession session = request.getSession();
		
		InfoPAttributeInstanceForm infoPattributeInstanceForm = 
				(InfoPAttributeInstanceForm) form;
		
		WebSessionCtx.get(request);
		WWindowStatus ws = WWindowStatus.get(request);
		
		// The window number selects which window context the ids below are read from.
		int windowNo = StringToIntConverter.StringToInt(request.getParameter("windowNo"));
		int M_Product_ID = ws.ctx.getContextAsInt(windowNo, "M_Product_ID");
		ws.ctx.getContextAsInt(windowNo, "M_ProductBOM_ID");
		int C_BPartner_ID = ws.ctx.getContextAsInt(windowNo, "C_BPartner_ID");
		ws.ctx.getContextAsInt(windowNo, "M_AttributeSetInstance_ID"); 
		int M_Warehouse_ID = ws.ctx.getContextAsInt(windowNo, "M_Warehouse_ID");
		
		// Each id comes from the context of the window named in the request, not from the form.
		PAttributeInstance pai = new PAttributeInstance(ws.ctx, "", M_Warehouse_ID, 0,M_Product_ID,  C_BPartner_ID);
		
		// Each call replaces the list stored under this key.
		session.setAttribute("searchResultAttributeInstance", pai.getInstanceList());

		return mapping.findForward("success");
	}

}
