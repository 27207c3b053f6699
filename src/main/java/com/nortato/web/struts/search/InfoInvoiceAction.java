/*
 * Opens the invoice search page without running a query. After the session check, it clears any
 * earlier invoice result. It fills the form's business partner fields from the form's name field
 * and initializes the form through statInit and initInfo. It then sets the title from the
 * "InfoInvoice" message, stores the form in the session, and sets doQuery to "0" on the request.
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

public class InfoInvoiceAction extends InfoBaseAction {

	protected CLogger log = CLogger
			.getCLogger(getClass());

	public ActionForward doExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae, boolean mochaInvoked) throws Exception {
		 
		super.doExecute(mapping, form, request, response, ae, mochaInvoked);
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		// A missing session context stops here with the timeout message and the "sessionTimeout"
		// forward.
		if (wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo",
					"Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}

		String doQurey = "0";
		HttpSession session = request.getSession();
		
		InfoInvoiceForm searchInfoFormInvoice = (InfoInvoiceForm) form;
		// Clearing the old result means the page opens with an empty list.
		session.setAttribute("searchResultInvoice",null);
		
		if (null != searchInfoFormInvoice) {

			WebSessionCtx wsc = WebSessionCtx.get(request);
			
			int windowNo = searchInfoFormInvoice.getWindowNo();
			String bPartner = searchInfoFormInvoice.getName();
			// A non-breaking-space placeholder is treated as no partner.
			if (WebEnv.NBSP_UNICODE.equals(bPartner)) {
				bPartner = "";
			}

			// The warehouse id comes from the context of this form's window and is passed on to
			// initInfo.
			int M_Warehouse_ID = wsc.ctx.getContextAsInt(windowNo, "M_Warehouse_ID");
			
			searchInfoFormInvoice.statInit(wsc.ctx);
			
			// Here the name field holds the partner id. The same string goes into both id fields,
			// and the display field gets the name looked up for it. With no partner, all three
			// fields are cleared.
			if (!StringUtils.isEmpty(bPartner)) {
				searchInfoFormInvoice.setCbpartnerId(bPartner);
				searchInfoFormInvoice.setCbpartneridd(bPartner);
				String bpartnerName = NortatoUtil.getBPartnerName(bPartner);
				searchInfoFormInvoice.setCbpartneridf(bpartnerName);
			}else {
				searchInfoFormInvoice.setCbpartnerId("");
				searchInfoFormInvoice.setCbpartneridd("");
				searchInfoFormInvoice.setCbpartneridf("");
			}
			
			// IsSOTrx is always set to "on" here, whatever the request contains.
			searchInfoFormInvoice.setIsSOTrx("on");
			
			searchInfoFormInvoice.initInfo("", M_Warehouse_ID,wsc.ctx,windowNo);
			searchInfoFormInvoice.setTitle(Msg.getMsg(wsc.ctx, "InfoInvoice"));
			session.setAttribute("searchInfoFormInvoice",  searchInfoFormInvoice);
		}
		
		request.setAttribute("doQuery", doQurey);
		
		return mapping.findForward("success");
	}

}
