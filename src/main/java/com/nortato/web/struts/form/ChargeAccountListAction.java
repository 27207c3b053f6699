package com.nortato.web.struts.form;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.model.MForm;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Shows the charge page: the "accountlist" forward of ChargeAccountAction leads here, and so does
 * a first visit. Puts the labels and the client's accounts on the ChargeAccountForm of the request
 * (a new one on a first visit) and forwards to the view. Its mapping has no form bean, so the
 * request parameters are not populated into the form a second time.
 */
public class ChargeAccountListAction extends Action {

	private static final String ACTION_FORM = "ChargeAccountForm";
	private static final int AD_FORM_ID = 1700;

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		WebSessionCtx wsc = WebSessionCtx.get(request);
		// Without a session context the login has timed out, so the page forwards to the timeout
		// view before ctx is read.
		if (wsc == null) {
			request.setAttribute("sessionTimeoutInfo", "Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}
		Ctx ctx = wsc.ctx;
		ChargeAccountForm myForm = (ChargeAccountForm) request.getAttribute(ACTION_FORM);
		// On a first visit there is no form from ChargeAccountAction yet. The new one starts with
		// the expense box ticked, since "on" is the value a checked box posts.
		if (myForm == null) {
			myForm = new ChargeAccountForm();
			myForm.setExpense("on");
			request.setAttribute(ACTION_FORM, myForm);
		}
		// The page title is the name of the form record AD_FORM_ID, read in the login's context on
		// every call.
		String title = new MForm(ctx, AD_FORM_ID, null).getName();
		myForm.setMainWindowTitle(title + " - " + wsc.loginInfo);
		myForm.setPageTitle(title);
		myForm.setKeyLabel(Msg.translate(ctx, "Value"));
		myForm.setNameLabel(Msg.translate(ctx, "Name"));
		myForm.setExpenseLabel(Msg.translate(ctx, "IsExpense"));
		myForm.setChargeNewLabel(Msg.getMsg(ctx, "ChargeNewAccount"));
		myForm.setChargeFromLabel(Msg.getMsg(ctx, "ChargeFromAccount"));
		myForm.setGenerateLabel(Msg.getMsg(ctx, "Create"));
		// The account list is read again on every call, so a forward from ChargeAccountAction
		// shows accounts created since.
		myForm.setAccountList(accounts(ctx));
		return mapping.findForward("success");
	}

	/** The active accounts of the login's account element by key: C_ElementValue_ID, Value, Name. */
	private static ArrayList accounts(Ctx ctx) throws Exception {
		String sql = "SELECT C_ElementValue_ID, Value, Name FROM C_ElementValue"
			+ " WHERE C_Element_ID=? AND AD_Client_ID=? AND IsActive='Y' AND IsSummary='N' ORDER BY Value";
		PreparedStatement pstmt = DB.prepareStatement(sql, null);
		pstmt.setInt(1, ctx.getContextAsInt(0, "AccountElementId"));
		pstmt.setInt(2, ctx.getAD_Client_ID());
		ResultSet rs = pstmt.executeQuery();
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		while (rs.next()) {
			HashMap<String, Object> row = new HashMap<String, Object>();
			// The view gets the key as an Integer, while OrderList hands its order ids on as
			// strings.
			row.put("C_ElementValue_ID", Integer.valueOf(rs.getInt(1)));
			row.put("Value", rs.getString(2));
			row.put("Name", rs.getString(3));
			list.add(row);
		}
		rs.close();
		pstmt.close();
		return list;
	}
}
