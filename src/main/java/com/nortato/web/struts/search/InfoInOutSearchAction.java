/*
 * Runs a shipment search (InfoInOut) for the submitted form and stores what it finds in the HTTP
 * session for the next page. The method first checks that a web session context exists. It then
 * makes the form's business partner fields agree with each other and builds the search term from
 * the form's value and name. Next it gets a row count, lets NortatoUtil.setLargeRecordMsg adjust
 * that count, and runs the query with it. The result list and the form are stored in the session,
 * and the request goes to the "success" forward.
 */
package com.nortato.web.struts.search;

import com.nortato.search.InfoInOut;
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

public class InfoInOutSearchAction extends InfoBaseAction {

	protected CLogger log = CLogger
			.getCLogger(getClass());

	public ActionForward doExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae, boolean mochaInvoked) throws Exception {
		int rowCount = 0;
		// The parent's doExecute runs before the session check, so it runs even when the session
		// has timed out.
		super.doExecute(mapping, form, request, response, ae, mochaInvoked);
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		// With no session context, the method only sets the timeout message and forwards to
		// "sessionTimeout". Nothing in the session is changed.
		if (wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo",
					"Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}

		WebSessionCtx wsc = WebSessionCtx.get(request);
		HttpSession session = request.getSession();
		
		InfoInOutForm searchInfoFormInOut = (InfoInOutForm) form;
		
		// An empty display name means the user cleared the partner, so the hidden id is dropped
		// too. cbpartnerId is then copied from cbpartneridd, so the search has no partner filter.
		if (StringUtils.isEmpty(searchInfoFormInOut.getCbpartneridf())) {
			searchInfoFormInOut.setCbpartneridd("");
		}
		
		searchInfoFormInOut.setCbpartnerId(searchInfoFormInOut.getCbpartneridd());
		
		// isSOTrx and isPaid are copied as raw strings from the request. Each is null when its
		// parameter is absent.
		searchInfoFormInOut.setIsSOTrx(request
				.getParameter("isSOTrx"));
		
		searchInfoFormInOut.setIsPaid(request.getParameter("isPaid"));
		
		// The old result is cleared before the query runs, so an empty search does not show the
		// previous list.
		session.setAttribute("searchResultInOut",null);

		if (null != searchInfoFormInOut) {

			int windowNo = searchInfoFormInOut.getWindowNo();
			int AD_Column_ID =searchInfoFormInOut.getColumn_ID();
			String columnName = searchInfoFormInOut.getColumnName();

			Lookup lookup = createLookup(wsc.ctx, windowNo, AD_Column_ID,
					columnName);
			String whereClause = "";
			String value = searchInfoFormInOut.getValue();
			// A non-breaking-space placeholder sent by the page counts as an empty field.
			if (WebEnv.NBSP_UNICODE.equals(value)) {
				value = "";
			}
			String name = searchInfoFormInOut.getName();
			if (WebEnv.NBSP_UNICODE.equals(name)) {
				name = "";
			}
			// Only a non-empty name is used, and only when value is empty. For example, name "abc"
			// with value "" gives the search value "@abc@".
			if (value.length() == 0 && name != null && name.length() > 0) {
				value = "@" + name + "@";
			}

			wsc.ctx.getContextAsInt(windowNo, "M_Warehouse_ID");
			
			// Execute
			InfoInOut info = new InfoInOut(windowNo, value, false,
					whereClause, wsc.ctx);
			info.setQueryParas(wsc, request);
			
			// The display name is looked up again from the partner id so the page shows it. An
			// empty id clears it instead.
			if (!StringUtils.isEmpty(searchInfoFormInOut.getCbpartnerId())) {
				String bpartnerName = NortatoUtil.getBPartnerName(searchInfoFormInOut.getCbpartnerId());
				searchInfoFormInOut.setCbpartneridf(bpartnerName);
			}else {
				searchInfoFormInOut.setCbpartneridf("");
			}

			// The count from testCount goes through setLargeRecordMsg, and the count it returns is
			// what executeQuery receives.
			rowCount = info.testCount(wsc.ctx);
			rowCount = NortatoUtil.setLargeRecordMsg(wsc.ctx, searchInfoFormInOut, rowCount);
		
			ArrayList result = info.executeQuery(wsc.ctx,  rowCount,
					lookup);
			
			
			// Only a non-empty list is stored. Otherwise the attribute keeps the null set earlier.
			if(result != null && result.size() > 0) {
				session.setAttribute("searchResultInOut",result);
			}

		}
		request.setAttribute("doQuery", "0");

		// The form is stored in the session even when no rows were found, so the page can show the
		// criteria again.
		session.setAttribute("searchInfoFormInOut",  searchInfoFormInOut);

		return mapping.findForward("success");
	}

}
