/*
 * Runs an invoice search (InfoInvoice) for the submitted form and stores what it finds in the HTTP
 * session. The method first checks the session context. It then makes the form's partner fields
 * agree with each other and turns the form's value or name into a search term. It counts the rows,
 * lets NortatoUtil.setLargeRecordMsg adjust the count, runs the query with that count, and stores
 * the list and the form under session keys for the "success" page.
 */
package com.nortato.web.struts.search;

import com.nortato.search.InfoInvoice;
import com.nortato.util.NortatoUtil;

import java.util.ArrayList;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.framework.Lookup;
import org.compiere.util.CLogger;
import org.compiere.util.WebEnv;
import org.compiere.util.WebSessionCtx;

public class InfoInvoiceSearchAction extends InfoBaseAction {

	protected CLogger log = CLogger
			.getCLogger(getClass());

	public ActionForward doExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae, boolean mochaInvoked) throws Exception {
		int rowCount = 0;
		// The parent's doExecute runs before the session check, so it runs even after a timeout.
		super.doExecute(mapping, form, request, response, ae, mochaInvoked);
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		// With no session context, only the timeout message is set and the request goes to
		// "sessionTimeout". The session is left as it was.
		if (wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo",
					"Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}

		WebSessionCtx wsc = WebSessionCtx.get(request);
		HttpSession session = request.getSession();
		
		InfoInvoiceForm searchInfoFormInvoice = (InfoInvoiceForm) form;
		
		// An empty display name clears the hidden partner id. cbpartnerId is then copied from that
		// id, so a cleared partner gives no partner filter.
		if (StringUtils.isEmpty(searchInfoFormInvoice.getCbpartneridf())) {
			searchInfoFormInvoice.setCbpartneridd("");
		}
		
		searchInfoFormInvoice.setCbpartnerId(searchInfoFormInvoice.getCbpartneridd());
		 
		// These flags are copied from the request as they arrive, and each is null when its
		// parameter is missing.
		searchInfoFormInvoice.setIsSOTrx(request
				.getParameter("isSOTrx"));
		 
		searchInfoFormInvoice.setIsPaid(request.getParameter("isPaid"));
		
		// The old result is removed first, so a search that finds nothing does not show the
		// previous list.
		session.setAttribute("searchResultInvoice",null);

		if (null != searchInfoFormInvoice) {

			int windowNo = searchInfoFormInvoice.getWindowNo();
			int AD_Column_ID =searchInfoFormInvoice.getColumn_ID();
			String columnName = searchInfoFormInvoice.getColumnName();

			Lookup lookup = createLookup(wsc.ctx, windowNo, AD_Column_ID,
					columnName);
			String whereClause = "";
			String value = searchInfoFormInvoice.getValue();
			// A non-breaking-space placeholder counts as an empty field.
			if (WebEnv.NBSP_UNICODE.equals(value)) {
				value = "";
			}
			String name = searchInfoFormInvoice.getName();
			if (WebEnv.NBSP_UNICODE.equals(name)) {
				name = "";
			}
			// A non-empty name is used only when value is empty. For example, name "abc" becomes
			// "@abc@".
			if (value.length() == 0 && name != null && name.length() > 0) {
				value = "@" + name + "@";
			}

			wsc.ctx.getContextAsInt(windowNo, "M_Warehouse_ID");
			
			// Execute
			InfoInvoice info = new InfoInvoice(windowNo, value, false,
					whereClause, wsc.ctx);
			info.setQueryParas(wsc, request);
			
			// The display name is looked up again from the id for the page. An empty id clears it.
			if (!StringUtils.isEmpty(searchInfoFormInvoice.getCbpartnerId())) {
				String bpartnerName = NortatoUtil.getBPartnerName(searchInfoFormInvoice.getCbpartnerId());
				searchInfoFormInvoice.setCbpartneridf(bpartnerName);
			}else {
				searchInfoFormInvoice.setCbpartneridf("");
			}

			// executeQuery gets the count after setLargeRecordMsg has handled it, not the raw
			// count from testCount.
			rowCount = info.testCount(wsc.ctx);
			rowCount = NortatoUtil.setLargeRecordMsg(wsc.ctx, searchInfoFormInvoice, rowCount);
		
			ArrayList result = info.executeQuery(wsc.ctx,  rowCount,
					lookup);
			
			
			// Empty or null results are not stored, so the attribute stays null.
			if(result != null && result.size() > 0) {
				session.setAttribute("searchResultInvoice",result);
			}

		}

		request.setAttribute("doQuery", "0");

		// The form is saved in the session so the page can show the submitted criteria again.
		session.setAttribute("searchInfoFormInvoice",  searchInfoFormInvoice);

		return mapping.findForward("success");
	}

}
