/*
 * Opens the order search page without running a query. After the session check, it clears any
 * earlier order result. It sets the form's partner fields from its name field and initializes the
 * form with statInit and initInfo. Then it sets the title from the "InfoOrder" message, stores the
 * form in the session, and sets doQuery to "0".
 */
package com.nortato.web.struts.search;

import com.nortato.util.NortatoUtil;

import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.util.CLogger;
import org.compiere.util.Msg;
import org.compiere.util.WebEnv;
import org.compiere.util.WebSessionCtx;

public class InfoOrderAction extends InfoBaseAction{

	protected CLogger log = CLogger
			.getCLogger(getClass());
	
	public ActionForward doExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae, boolean mochaInvoked) throws Exception {
		 
		super.doExecute(mapping, form, request, response, ae, mochaInvoked);
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		// A missing session context ends here with the "sessionTimeout" forward.
		if (wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo",
					"Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}

		String doQurey = "0";
		HttpSession session = request.getSession();
		
		InfoOrderForm searchInfoFormOrder = (InfoOrderForm) form;
		// Removing the old result means the page opens with no rows listed.
		session.setAttribute("searchResultOrder",null);
		
		if (null != searchInfoFormOrder) {

			WebSessionCtx wsc = WebSessionCtx.get(request);
			
			int windowNo = searchInfoFormOrder.getWindowNo();
			String bPartner = searchInfoFormOrder.getName();
			// A non-breaking-space placeholder means no partner.
			if (WebEnv.NBSP_UNICODE.equals(bPartner)) {
				bPartner = "";
			}

			// The warehouse id is read from the context of this form's window and passed to
			// initInfo.
			int M_Warehouse_ID = wsc.ctx.getContextAsInt(windowNo, "M_Warehouse_ID");
			
			searchInfoFormOrder.statInit(wsc.ctx);
			
			// The name field holds the partner id. It is copied into both id fields, and the
			// display field gets the name looked up for it. With no partner, all three fields are
			// cleared.
			if (!StringUtils.isEmpty(bPartner)) {
				searchInfoFormOrder.setCbpartnerId(bPartner);
				searchInfoFormOrder.setCbpartneridd(bPartner);
				String bpartnerName = NortatoUtil.getBPartnerName(bPartner);
				searchInfoFormOrder.setCbpartneridf(bpartnerName);
			}else {
				searchInfoFormOrder.setCbpartnerId("");
				searchInfoFormOrder.setCbpartneridd("");
				searchInfoFormOrder.setCbpartneridf("");
			}
			
			searchInfoFormOrder.initInfo("", M_Warehouse_ID,wsc.ctx,windowNo);
			searchInfoFormOrder.setTitle(Msg.getMsg(wsc.ctx, "InfoOrder"));
			session.setAttribute("searchInfoFormOrder",  searchInfoFormOrder);
		}
		
		request.setAttribute("doQuery", doQurey);
		
		return mapping.findForward("success");
	}

}
