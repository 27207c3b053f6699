/*
 * Fills the current bank statement from a chosen bank account's rows in a popup. Operation 3
 * searches the account and caches the rows in the session. Operation 4 saves the cached rows
 * against the statement and tells the page to close. Operation 2 keeps the cache, and any other
 * operation clears it. For a tab keyed by an _ID column, the record ID must resolve first, or the
 * error forward is returned. A save (4) therefore depends on an earlier search (3) in the same
 * session.
 */
package com.nortato.web.struts.button;

import com.nortato.util.NortatoUtil;
import com.nortato.web.servlet.WWindowStatus;
import com.nortato.web.struts.common.PopupBaseAction;

import java.sql.Timestamp;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

public class CreateFromStatementAction extends PopupBaseAction {

	@Override
	public ActionForward doExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors, boolean mochaFlag) throws Exception {
		// Defaults to empty, so the page sees "close" only after a save request.
		request.setAttribute("closeCreateFromStatement", "");
		CreateFromStatementForm createFromStatementForm = (CreateFromStatementForm) form;
		HttpSession session = request.getSession();
		if (createFromStatementForm != null) {
			int windowNo = createFromStatementForm.getWindowNo();
			int operationType = createFromStatementForm.getOperation();
			int processId = createFromStatementForm.getProcessId();
			String columnName = createFromStatementForm.getColumnName();
			WebSessionCtx wsc = WebSessionCtx.get(request);
			WWindowStatus ws = WWindowStatus.get(request);
			if (wsc != null && columnName != null && ws != null) {
				// The record ID falls back in steps: a language-keyed tab uses the window's
				// AD_Language_ID context value, and processes 306 and 307 use the tab's
				// AD_ChangeLog_ID. A null AD_ChangeLog_ID leaves the ID at -1.
				int record_ID = ws.getCurTab().getRecord_ID();
				if(record_ID == -1 && ws.getCurTab().getKeyColumnName().equals("AD_Language")){
					record_ID = wsc.ctx.getContextAsInt(windowNo, "AD_Language_ID");
				}

				if(record_ID == -1 && (processId == 306 || processId == 307)){
					Integer id = (Integer) ws.getCurTab().getValue("AD_ChangeLog_ID");
					record_ID = id == null ? -1 : id;
				}



				// An ID still at -1 with an _ID key column shows SaveErrorRowNotFound instead of
				// the popup; other key columns carry on with -1.
				if(record_ID == -1 && ws.getCurTab().getKeyColumnName().endsWith("_ID")){
					request.setAttribute("ErrorTitle", Msg.translate(wsc.ctx, "Error"));
					request.setAttribute("ErrorMessage", Msg.translate(wsc.ctx, "SaveErrorRowNotFound"));
					return mapping.findForward("error");
				}

				String bankAccountSel = createFromStatementForm.getBankAccountSelected();
				Timestamp ts = (Timestamp) ws.getCurTab().getValue("StatementDate");
				createFromStatementForm.statInit(wsc.ctx, ts, Integer.MAX_VALUE);

				if(operationType == 3) {
					createFromStatementForm.setOrderSelected("0");
					createFromStatementForm.setShipmentSelected("0");
					createFromStatementForm.setInvoiceSelected("0");
					createFromStatementForm.setBankAccountSelected(bankAccountSel);
					// The first load is unbounded so that its size can go to setLargeRecordMsg,
					// and the returned row count caps the second load. A null or non-numeric bank
					// account selection throws NumberFormatException.
					List searchResult = createFromStatementForm.loadBankAccount(Integer.parseInt(bankAccountSel), wsc.ctx, ts,  Integer.MAX_VALUE);
					int rowCount = NortatoUtil.setLargeRecordMsg(wsc.ctx, createFromStatementForm, searchResult.size());
					searchResult = createFromStatementForm.loadBankAccount(Integer.parseInt(bankAccountSel), wsc.ctx, ts, rowCount);
					session.setAttribute("createFromStatementResult", searchResult);
				} else if(operationType == 4) {
					createFromStatementForm.setOrderSelected("0");
					createFromStatementForm.setInvoiceSelected("0");
					List searchResult = (List) session.getAttribute("createFromStatementResult");

					int C_BankStatement_ID = 0;
					if(ws.getCurTab().getValue("C_BankStatement_ID") != null){
						C_BankStatement_ID = (Integer) ws.getCurTab().getValue("C_BankStatement_ID");
					}
					if(createFromStatementForm.save(wsc.ctx, C_BankStatement_ID, searchResult)) {
						ws.getCurTab().dataRefresh();
					}
					// Set whether or not the save succeeded; only a successful save refreshes the
					// tab.
					request.setAttribute("closeCreateFromStatement", "close");
				} else if(operationType != 2) {
					session.setAttribute("createFromStatementResult", null);
				}
				createFromStatementForm.setOperation(0);
			}
		}
		return mapping.findForward("success");
	}

}
