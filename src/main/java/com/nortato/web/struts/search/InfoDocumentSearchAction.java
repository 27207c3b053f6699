/*
 * Runs a document Info search and leaves the form and its rows in the session for the view.
 * doExecute checks the session, rebuilds the partner fields and the search value from the
 * submitted form, lets the subclass build the Info, counts rows, runs the query and stores both
 * objects under keys suffixed with the window name. A subclass supplies only that name and
 * createInfo.
 */
package com.nortato.web.struts.search;

import com.nortato.search.Info;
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
import org.compiere.util.Ctx;
import org.compiere.util.WebEnv;
import org.compiere.util.WebSessionCtx;

/**
 * Runs the search of a document Info window from the submitted form and keeps the form (as
 * "searchInfoForm" + the window's name) and any non-empty result list (as "searchResult" + the
 * name) in the session for the view.
 */
public abstract class InfoDocumentSearchAction extends InfoBaseAction {

	/**
	 * The logger is created for the runtime class, so entries name the concrete subclass.
	 */
	protected CLogger log = CLogger
			.getCLogger(getClass());

	/** The window's name in the session attributes, e.g. "Order" */
	private final String windowName;

	/**
	 * The name suffixes both session keys; for example, "Payment" gives "searchResultPayment" and
	 * "searchInfoFormPayment".
	 */
	protected InfoDocumentSearchAction(String windowName) {
		this.windowName = windowName;
	}

	/** The Info of the window for the value */
	protected abstract Info createInfo(int windowNo, String value, Ctx ctx);

	public ActionForward doExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae, boolean mochaInvoked) throws Exception {
		int rowCount = 0;
		// The base implementation does no work, and its result is ignored.
		super.doExecute(mapping, form, request, response, ae, mochaInvoked);
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		if (wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo",
					"Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}

		WebSessionCtx wsc = WebSessionCtx.get(request);
		HttpSession session = request.getSession();

		InfoDocumentForm searchInfoForm = (InfoDocumentForm) form;

		// An empty shown partner name clears the hidden id, so blanking the name field drops the
		// partner filter.
		if (StringUtils.isEmpty(searchInfoForm.getCbpartneridf())) {
			searchInfoForm.setCbpartneridd("");
		}

		searchInfoForm.setCbpartnerId(searchInfoForm.getCbpartneridd());

		searchInfoForm.setIsSOTrx(request
				.getParameter("isSOTrx"));

		// The previous result is cleared first, because a search that finds no rows stores nothing
		// and would otherwise leave an earlier list in the session.
		session.setAttribute("searchResult" + windowName, null);

		int windowNo = searchInfoForm.getWindowNo();
		int AD_Column_ID =searchInfoForm.getColumn_ID();
		String columnName = searchInfoForm.getColumnName();

		Lookup lookup = createLookup(wsc.ctx, windowNo, AD_Column_ID,
				columnName);
		String value = searchInfoForm.getValue();
		// A non-breaking space marks an empty field and is treated as "".
		if (WebEnv.NBSP_UNICODE.equals(value)) {
			value = "";
		}
		String name = searchInfoForm.getName();
		if (WebEnv.NBSP_UNICODE.equals(name)) {
			name = "";
		}
		// With no value but a name, the name is wrapped in at signs; for example, "Smith" becomes
		// "@Smith@".
		if (value.length() == 0 && name != null && name.length() > 0) {
			value = "@" + name + "@";
		}

		// Execute
		Info info = createInfo(windowNo, value, wsc.ctx);
		info.setQueryParas(wsc, request);

		// The shown name is looked up again from the id, so the page shows the name of the partner
		// that was actually searched.
		if (!StringUtils.isEmpty(searchInfoForm.getCbpartnerId())) {
			String bpartnerName = NortatoUtil.getBPartnerName(searchInfoForm.getCbpartnerId());
			searchInfoForm.setCbpartneridf(bpartnerName);
		}else {
			searchInfoForm.setCbpartneridf("");
		}

		// The count is taken first, and setLargeRecordMsg may adjust it and set a message on the
		// form; the number it returns is passed to executeQuery.
		rowCount = info.testCount(wsc.ctx);
		rowCount = NortatoUtil.setLargeRecordMsg(wsc.ctx, searchInfoForm, rowCount);

		ArrayList result = info.executeQuery(wsc.ctx, rowCount,
				lookup);

		if(result != null && result.size() > 0) {
			session.setAttribute("searchResult" + windowName, result);
		}

		request.setAttribute("doQuery", "0");

		// The form is stored last, so the view sees the rebuilt partner fields.
		session.setAttribute("searchInfoForm" + windowName, searchInfoForm);

		return mapping.findForward("success");
	}

}
