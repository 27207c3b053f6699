/*
 * Builds the model for the payment and invoice matching page and forwards to it. execute checks
 * the web session and loads the form definition, which getForm translates when the login language
 * is not the base language. It then takes or creates an AllocationForm and fills its titles,
 * labels and the match-from, match-to and match-mode choice lists. loadFromDataList and
 * loadToDataList put a translated header row at the top of each grid, and the currency choices go
 * into the session. The filled form is stored as a request attribute before the forward.
 */
package com.nortato.web.struts.form;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.model.MForm;
import org.compiere.model.MLookup;
import org.compiere.model.MLookupFactory;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.DisplayType;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.NamePair;
import org.compiere.util.WebSessionCtx;

public class Allocation extends Action {
	private CLogger log = CLogger.getCLogger(getClass());
	private static final String MATCHING_LIST = "matchinglist";
	/**
	 * Request attribute name: a form found here is preferred over the Struts-bound form, and the
	 * filled form is put back under it at the end.
	 */
	private static final String ACTION_FORM = "MatchingForm";
	private static final String ERROR_FORWARD = "error";

	/**
	 * Form definition read by getForm; its name becomes the page title and the FormName context
	 * value.
	 */
	private static final int FORM_ID = 104;
	/**
	 * Indexes 0 and 1 line up with MATCH_PAYMENT and MATCH_INVOICE; no entry exists at
	 * MATCH_ORDER (2).
	 */
	private String matchOptions[] = new String[]{"C_Payment_ID", "C_Invoice_ID"};
	/**
	 * Each entry's array index is the key of its match-mode choice, and each entry is translated
	 * for its label.
	 */
	private String matchMode[] = new String[]{"NotMatched", "Matched"};

	/**
	 * These values serve as indexes into matchOptions and as keys in the match-from and match-to
	 * lists.
	 */
	private static final int MATCH_PAYMENT = 0;
	private static final int MATCH_INVOICE = 1;
	private static final int MATCH_ORDER = 2;


	public final ActionForward execute(ActionMapping mapping,
			ActionForm actionForm, HttpServletRequest request,HttpServletResponse response) throws Exception {

		// Without a web session context, the user is sent to the session-timeout page with a
		// message.
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		if(wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo", "Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}
		log.fine("Begin " + this.getClass().getName() + ";execute");
		HttpSession session = request.getSession();
		WebSessionCtx wsc = WebSessionCtx.get(request);
		if (wsc == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			return mapping.findForward(ERROR_FORWARD);
		}
		wsc.ctx.setContext(0, "IsSOTrx", "Y");
		MForm form = getForm(wsc.ctx, FORM_ID);

		wsc.ctx.setContext("FormName", form.getName());


		// The form comes from the request attribute first, then the Struts-bound form, then a new
		// form with same business partner and same product preset to "on".
		AllocationForm myForm = (AllocationForm) request.getAttribute(ACTION_FORM);
		
		if (myForm == null) {
			myForm = (AllocationForm) actionForm;
			if (myForm == null) {
				myForm = new AllocationForm();
				myForm.setSameBusinessPartner("on");
				myForm.setSameProduct("on");
			}
		}

		myForm.setMainWindowTitle(form.getName() + " - " + wsc.loginInfo);
		myForm.setPageTitle(form.getName());
		myForm.setMatchFromLabel(Msg.translate(wsc.ctx, "MatchFrom"));

		// Populate Match from list
		ArrayList<HashMap> dataList = new ArrayList<HashMap>();
		HashMap<String, Object> data;
		// Each choice's key is its index, and its label is the column's element name rather than a
		// translated message.
		for (int i = 0; i < matchOptions.length; i++) {
			data = new HashMap<String, Object>();
			data.put("key", i);
			data.put("value", Msg.getElement(wsc.ctx, matchOptions[i], false));
			dataList.add(data);
		}
		myForm.setMatchFromList(dataList);

		// Populate Match to list based on Match from selection
		myForm.setMatchToLabel(Msg.translate(wsc.ctx, "MatchTo"));
		dataList = new ArrayList<HashMap>();
		// Match-to offers exactly one choice, the opposite document, and setMatchTo overwrites any
		// submitted value. For example, matchFrom 0 (payment) yields the single choice 1 (invoice)
		// and matchTo = 1. Order (2) also maps to invoice; any other value leaves the list empty
		// and matchTo unchanged.
		switch(myForm.getMatchFrom()) {
		case MATCH_PAYMENT:
			data = new HashMap<String, Object>();
			data.put("key", MATCH_INVOICE);
			data.put("value", Msg.getElement(wsc.ctx, matchOptions[MATCH_INVOICE], false));
			dataList.add(data);

			myForm.setMatchTo(MATCH_INVOICE);
			break;
		case MATCH_INVOICE:
			data = new HashMap<String, Object>();
			data.put("key", MATCH_PAYMENT);
			data.put("value", Msg.getElement(wsc.ctx, matchOptions[MATCH_PAYMENT], false));
			dataList.add(data);

			myForm.setMatchTo(MATCH_PAYMENT);
			break;
		case MATCH_ORDER:
			data = new HashMap<String, Object>();
			data.put("key", MATCH_INVOICE);
			data.put("value", Msg.getElement(wsc.ctx, matchOptions[MATCH_INVOICE], false));
			dataList.add(data);

			myForm.setMatchTo(MATCH_INVOICE);
			break;
		}
		myForm.setMatchToList(dataList);


		// Populate match mode list
		myForm.setMatchModeLabel(Msg.translate(wsc.ctx, "MatchMode"));
		dataList = new ArrayList<HashMap>();
		for (int i = 0; i < matchMode.length; i++) {
			data = new HashMap<String, Object>();
			data.put("key", i);
			data.put("value", Msg.translate(wsc.ctx, matchMode[i]));
			dataList.add(data);
		}
		myForm.setMatchModeList(dataList);


		// Other Labels
		myForm.setBusinessPartnerLabel(Msg.translate(wsc.ctx, "C_BPartner_ID"));
		myForm.setProductLabel(Msg.translate(wsc.ctx, "M_Product_ID"));
		myForm.setDateFromLabel(Msg.translate(wsc.ctx, "DateFrom"));
		myForm.setDateToLabel(Msg.translate(wsc.ctx, "DateTo"));
		myForm.setSearchLabel(Msg.translate(wsc.ctx, "Search"));

		// From
		myForm.setMatchFromText(
			Msg.getElement(wsc.ctx, matchOptions[myForm.getMatchFrom()], false));

		// Loads From data list
		loadFromDataList(wsc, myForm);

		myForm.setSameBusinessPartnerLabel(Msg.translate(wsc.ctx, "SameBPartner"));
		myForm.setSameProductLabel(Msg.translate(wsc.ctx, "SameProduct"));
		myForm.setSameQuantityLabel(Msg.translate(wsc.ctx, "SameQty"));


		// To
		myForm.setMatchToText(
			Msg.getElement(wsc.ctx, matchOptions[myForm.getMatchTo()], false));

		// Loads To data list
		loadToDataList(wsc, myForm);


		// To be matched
		myForm.setToBeMatchedLabel(Msg.translate(wsc.ctx, "ToBeMatched"));
		myForm.setMatchingLabel(Msg.translate(wsc.ctx, "Matching"));
		myForm.setMatchDifferenceLabel(Msg.translate(wsc.ctx, "Difference"));
		myForm.setProcessLabel(Msg.translate(wsc.ctx, "Process"));

		log.fine("End " + this.getClass().getName() + ";execute");

		int AD_Column_ID = 3505;	// C_Currency_ID
		// Currency choices come from this column lookup and are kept in the session under
		// currencyList rather than on the form.
		MLookup lookupCur = MLookupFactory.get (wsc.ctx	, 0, AD_Column_ID, DisplayType.TableDir);
		ArrayList<NamePair> currencyList = lookupCur.getData(true, false, false, false);
		session.setAttribute("currencyList", currencyList);
		// Only an empty or null currency is defaulted, to the context's $C_Currency_ID as text
		// (e.g. 100 becomes "100"), so a submitted currency survives redisplay.
		if (StringUtils.isEmpty(myForm.getCurrency()))
			myForm.setCurrency(String.valueOf(wsc.ctx.getContextAsInt("$C_Currency_ID")));
		myForm.setDateLabel(Msg.translate(wsc.ctx, "Date"));
		myForm.setCurrencyLabel(Msg.translate(wsc.ctx, "C_Currency_ID"));
		myForm.setMultiCurrencyLabel(Msg.translate(wsc.ctx, "C_Currency_ID"));
		// Stored before the forward so that the page, and any later lookup in this request, finds
		// the filled form.
		request.setAttribute(ACTION_FORM, myForm);

		return mapping.findForward(MATCHING_LIST);
	}

	/**************************************************************************
	 * Load From data list
	 */
	private void loadFromDataList(WebSessionCtx wsc, AllocationForm form) {
		// Reuses the form's current list when present. The header row is inserted at index 0 so it
		// precedes any existing data rows, and its RowType "title" and empty ID set it apart.
		// TrxCurrency and Amount columns appear only when multi-currency is "on".
		ArrayList<HashMap> dataList = form.getMatchFromDataList();
		if (dataList == null)
			dataList = new ArrayList<HashMap>();
		HashMap<String, Object> data;
		data = new HashMap<String, Object>();
		data.put("RowType", "title");
		data.put("ID", "");
		data.put("Date", Msg.translate(wsc.ctx, "Date"));
		data.put("DocumentNo", Msg.translate(wsc.ctx, "DocumentNo"));
		if ("on".equals(form.getMultiCurrency())) {
			data.put("TrxCurrency", Msg.getMsg(wsc.ctx, "TrxCurrency"));
			data.put("Amount", Msg.translate(wsc.ctx, "Amount"));
		}	
		data.put("ConvertedAmount", Msg.getMsg(wsc.ctx, "ConvertedAmount"));
		data.put("OpenAmt", Msg.getMsg(wsc.ctx, "OpenAmt"));
		data.put("AppliedAmt", Msg.getMsg(wsc.ctx, "AppliedAmt"));
		dataList.add(0, data);	
		form.setMatchFromDataList(dataList);
	}

	/**************************************************************************
	 * Load To data list
	 */

	private void loadToDataList(WebSessionCtx wsc, AllocationForm form) {
		// Uses the same header scheme as loadFromDataList, with Discount and WriteOff columns in
		// addition.
		ArrayList<HashMap> dataList = form.getMatchToDataList();
		if (dataList == null)	
			dataList = new ArrayList<HashMap>();
		HashMap<String, Object> data;
		data = new HashMap<String, Object>();
		data.put("RowType", "title");
		data.put("ID", "");
		data.put("Date", Msg.translate(wsc.ctx, "Date"));
		data.put("DocumentNo", Msg.translate(wsc.ctx, "DocumentNo"));
		if ("on".equals(form.getMultiCurrency())) {
			data.put("TrxCurrency", Msg.getMsg(wsc.ctx, "TrxCurrency"));
			data.put("Amount", Msg.translate(wsc.ctx, "Amount"));
		}	
		data.put("ConvertedAmount", Msg.getMsg(wsc.ctx, "ConvertedAmount"));
		data.put("OpenAmt", Msg.getMsg(wsc.ctx, "OpenAmt"));
		data.put("Discount", Msg.getMsg(wsc.ctx, "Discount"));
		data.put("WriteOff", Msg.getMsg(wsc.ctx, "WriteOff"));
		data.put("AppliedAmt", Msg.getMsg(wsc.ctx, "AppliedAmt"));
		dataList.add(0, data);		
		form.setMatchToDataList(dataList);
	}

	/**
	 * get Form
	 * @param formId Form ID
	 */
	private MForm getForm(Ctx ctx, int formId) {
		// Starts from the base-language form record. When the login language differs from the base
		// language for AD_Form, a matching AD_Form_Trl row overwrites the name, description and
		// help. With no such row, or on a logged SQLException, the base values are returned.
		MForm form = new MForm (ctx, formId, null);
		/**
		 *	Translate
		 */
		boolean trl = !Env.isBaseLanguage(ctx, "AD_Form");
		if (trl)
		{
			String sql = "SELECT t.Name, t.Description, t.Help "
				+ "FROM AD_Form f"
				+ " INNER JOIN AD_Form_Trl t ON (f.AD_Form_ID=t.AD_Form_ID AND AD_Language=?)"
				+ "WHERE f.AD_Form_ID=?";
			try
			{
				PreparedStatement pstmt = DB.prepareStatement(sql, null);
				if (trl)
				{
					// Parameter order follows the placeholders: language first, then the form ID.
					pstmt.setString(1, Env.getAD_Language(ctx));
					pstmt.setInt(2, formId);
					ResultSet rs = pstmt.executeQuery();
					if (rs.next())
					{
						form.setName(rs.getString(1));
						form.setDescription(rs.getString(2));
						form.setHelp(rs.getString(3));
					}
					rs.close();
					pstmt.close();
				}
			}
			catch (SQLException e)
			{
				log.log(Level.SEVERE, sql, e);
			}
		}
		return form;
	}

}
