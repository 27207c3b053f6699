/*
 * Opens the payment search page without running a query. After the session check, it clears any
 * earlier payment result. It sets the form's partner fields from its name field and initializes
 * the form through statInit and initInfo. It then sets the title from the "InfoPayment" message,
 * stores the form in the session, and sets doQuery to "0" on the request.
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

public class InfoPaymentAction extends InfoBaseAction {

	protected CLogger log = CLogger
			.getCLogger(getClass());

	public ActionForward doExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae, boolean mochaInvoked) throws Exception {
		 
		super.doExecute(mapping, form, request, response, ae, mochaInvoked);
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		// A missing session context ends the request here with the timeout message and the
		// "sessionTimeout" forward.
		if (wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo",
					"Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}

		String doQurey = "0";
		HttpSession session = request.getSession();
		
		InfoPaymentForm searchInfoFormPayment = (InfoPaymentForm) form;
		// The old result is cleared so the page opens with an empty list.
		session.setAttribute("searchResultPayment",null);
		
		if (null != searchInfoFormPayment) {

			WebSessionCtx wsc = WebSessionCtx.get(request);
			
			int windowNo = searchInfoFormPayment.getWindowNo();
			String bPartner = searchInfoFormPayment.getName();
			// A non-breaking-space placeholder is treated as no partner.
			if (WebEnv.NBSP_UNICODE.equals(bPartner)) {
				bPartner = "";
			}

			// The warehouse id comes from the context of this form's window and is passed to
			// initInfo.
			int M_Warehouse_ID = wsc.ctx.getContextAsInt(windowNo, "M_Warehouse_ID");
			
			searchInfoFormPayment.statInit(wsc.ctx);
			
			// The name field holds the partner id. The same value fills both id fields, and the
			// display field gets the looked-up name. With no partner, all three fields are
			// cleared.
			if (!StringUtils.isEmpty(bPartner)) {
				searchInfoFormPayment.setCbpartnerId(bPartner);
				searchInfoFormPayment.setCbpartneridd(bPartner);
				String bpartnerName = NortatoUtil.getBPartnerName(bPartner);
				searchInfoFormPayment.setCbpartneridf(bpartnerName);
			}else {
				searchInfoFormPayment.setCbpartnerId("");
				searchInfoFormPayment.setCbpartneridd("");
				searchInfoFormPayment.setCbpartneridf("");
			}
			 
			searchInfoFormPayment.initInfo("", M_Warehouse_ID,wsc.ctx,windowNo);
			searchInfoFormPayment.setTitle(Msg.getMsg(wsc.ctx, "InfoPayment"));
			session.setAttribute("searchInfoFormPayment",  searchInfoFormPayment);
		}
		
		request.setAttribute("doQuery", doQurey);
		
		return mapping.findForward("success");
	}

}
