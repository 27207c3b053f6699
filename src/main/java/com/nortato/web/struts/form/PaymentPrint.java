/*
 * Handles one Struts request that prepares a payment-print page. It checks for a web session and
 * loads form metadata, with a translated name when the session language is not the base one. It
 * then fills a PaymentPrintForm through four load methods that run in a fixed order on the same
 * form object, each reading what the previous one left there, and forwards to the list view.
 * Database errors are logged and leave earlier values in place instead of stopping the request.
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

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.model.MForm;
import org.compiere.model.MLookupFactory;
import org.compiere.model.MLookupInfo;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Language;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

public class PaymentPrint extends Action {

	/** Logger			*/
	private CLogger		log = CLogger.getCLogger(getClass());
	/**
	 * These names must match the Struts forwards and the attribute key the page reads the form
	 * from.
	 */
	private static final String PAYMENT_LIST = "paymentlist";
	private static final String ACTION_FORM = "PaymentPrintForm";
	private static final String ERROR_FORWARD = "error";
	private static final int FORM_ID = 106;

	@Override
	public final ActionForward execute(ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response)
		throws Exception {
		// Without a session, the request ends at the sessionTimeout forward with a message under
		// the sessionTimeoutInfo attribute for the page to show.
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		if (wscTest == null)
		{
			log.log(Level.SEVERE,"Session Time Out.");
			request.setAttribute("sessionTimeoutInfo", "Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}

		log.fine("Begin "+getClass().getName()+";execute");

		WebSessionCtx wsc = WebSessionCtx.get(request);
		if (wsc == null) {
			log.log(Level.SEVERE,"Session Time Out.");
			return mapping.findForward(ERROR_FORWARD);
		}

		wsc.ctx.setContext(0, "IsSOTrx", "Y");
		MForm form = getForm(wsc.ctx, FORM_ID);
		wsc.ctx.setContext("FormName", form.getName());

        // Prefers a form already stored as a request attribute, then the one Struts passed in, and
        // builds a new one only if both are null, so values set earlier in the same request
        // survive.
        PaymentPrintForm myForm = (PaymentPrintForm)request.getAttribute(ACTION_FORM);
        if (myForm == null) {
            myForm = (PaymentPrintForm) actionForm;
            if (myForm == null) {
                myForm = new PaymentPrintForm();
            }
        }

		myForm.setMainWindowTitle(form.getName() + " - " + wsc.loginInfo);
		myForm.setPageTitle(form.getName());

		// Order matters: loadPaymentList may pick a default selection id, loadBankAccount reads
		// that id and sets the bank account id or -1, loadPaymentRule returns early on -1 and may
		// pick a default rule, and loadPaymentRuleInfo does nothing without a rule.
		loadPaymentList(wsc, myForm);
		loadBankAccount(wsc, myForm);
		loadPaymentRule(wsc, myForm);
		loadPaymentRuleInfo(wsc, myForm);

		myForm.setExportLabel(Msg.translate(wsc.ctx, "Export"));
		myForm.setPrintLabel(Msg.translate(wsc.ctx, "Print"));
		myForm.setProcessLabel(Msg.translate(wsc.ctx, "Process"));

		request.setAttribute(ACTION_FORM, myForm);
		log.fine("End "+getClass().getName()+";execute");
	    return mapping.findForward(PAYMENT_LIST);
	}

	private MForm getForm(Ctx ctx, int formId){
		MForm form = new MForm(ctx, formId, null);

		// Translated texts are looked up only when the session language is not the base language
		// for AD_Form; otherwise the MForm values stand.
		boolean trl = !Env.isBaseLanguage(ctx, "AD_Form");

		if (trl) {
			String sql =	"SELECT t.Name, t.Description, t.Help "
					+ "FROM AD_Form f "
					+ "INNER JOIN AD_Form_Trl t ON (f.AD_Form_ID=t.AD_Form_ID AND AD_Language=?)"
					+ "WHERE f.AD_Form_ID=?";

			PreparedStatement pstmt = null;
			try	{
				pstmt = DB.prepareStatement(sql, null);

				if (trl) {
					pstmt.setString(1, Env.getAD_Language(ctx));
					pstmt.setInt(2, formId);
					ResultSet rs = pstmt.executeQuery();
					// With no translation row, the base name, description and help are kept, and
					// after an SQLException the form is still returned.
					if (rs.next()) {
						form.setName(rs.getString(1));
						form.setDescription(rs.getString(2));
						form.setHelp(rs.getString(3));
					}
					rs.close();
					pstmt.close();
				}
			} catch (SQLException e) {
				log.log(Level.SEVERE, sql, e);
			} finally {
				try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
			}
		}

		return form;
	}

	private void loadPaymentList(WebSessionCtx wsc, PaymentPrintForm form) {
		form.setPaymentSelectionLabel(Msg.translate(wsc.ctx, "C_PaySelection_ID"));

		ArrayList<HashMap> dataList = new ArrayList<HashMap>();
		HashMap<String,Object> data = new HashMap<String,Object>();

		log.config("");

		int clientId = wsc.ctx.getAD_Client_ID();
		// Each row becomes a map with an int key and a display value built in SQL, e.g. Name X
		// with TotalAmt 150 gives "X - 150"; the newest PayDate comes first.
		String sql = "SELECT C_PaySelection_ID, Name || ' - ' || TotalAmt "
				+ "FROM C_PaySelection "
				+ "WHERE AD_Client_ID=? AND Processed='Y' AND IsActive='Y'"
				+ "ORDER BY PayDate DESC";

		PreparedStatement pstmt = null;
		try {
			pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, clientId);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				data = new HashMap<String,Object>();
				data.put("key", rs.getInt(1));
				data.put("value", rs.getString(2));

				dataList.add(data);
			}
			rs.close();
			pstmt.close();
		}
		catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
		}
		finally {
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}

		form.setPaymentSelectionList(dataList);

		// An empty list turns resultInfo into a JavaScript alert statement for the page to run;
		// otherwise a selection id of 0 counts as unset and is replaced by the first, most recent
		// key.
		if (dataList.size() == 0) {
			form.setResultInfo("alert('" + Msg.getMsg(wsc.ctx, "VPayPrintNoRecords") + "');");
		} else {
			if (form.getPaymentSelectionId() == 0) {
				form.setPaymentSelectionId(Integer.valueOf(dataList.get(0).get("key").toString()));
			}
		}

	}

	private void loadBankAccount(WebSessionCtx wsc, PaymentPrintForm form) {
		log.info("VPayPrint.loadPaySelectInfo");

		form.setBankAccountLabel(Msg.translate(wsc.ctx, "C_BankAccount_ID"));
		form.setCurrentBalanceLabel(Msg.translate(wsc.ctx, "CurrentBalance"));
		form.setCurrentCurrencyLabel(Msg.translate(wsc.ctx, "C_Currency_ID"));

		String sql = "SELECT ps.C_BankAccount_ID, b.Name || ' ' || ba.AccountNo, c.ISO_Code, "
				+ "CurrentBalance "
				+ "FROM C_PaySelection ps "
				+ "INNER JOIN C_BankAccount ba ON (ps.C_BankAccount_ID=ba.C_BankAccount_ID) "
				+ "INNER JOIN C_Bank b ON (ba.C_Bank_ID=b.C_Bank_ID) "
				+ "INNER JOIN C_Currency c ON (ba.C_Currency_ID=c.C_Currency_ID) "
				+ "WHERE ps.C_PaySelection_ID=? AND ps.Processed='Y' AND ba.IsActive='Y'";
		PreparedStatement pstmt = null;
		try {
			pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, form.getPaymentSelectionId());
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				form.setBankAccountId(rs.getInt(1));
				form.setBankAccountName(rs.getString(2));
				form.setCurrentCurrency(rs.getString(3));
				form.setCurrentBalance(wsc.amountFormat.format(rs.getBigDecimal(4)));
			} else {
				// -1 marks that no active account was found, and loadPaymentRule tests for exactly
				// this value; after an SQLException the previous bank account id stays.
				form.setBankAccountId(-1);
				form.setBankAccountName("");
				form.setCurrentCurrency("");
				form.setCurrentBalance(wsc.amountFormat.format(Env.ZERO));
				log.log(Level.SEVERE, "No active BankAccount for C_PaySelection_ID=" + form.getPaymentSelectionId());
			}

			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
		} finally {
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}
	}

	private void loadPaymentRule(WebSessionCtx wsc, PaymentPrintForm form) {
		log.info("");
		form.setPaymentRuleLabel(Msg.translate(wsc.ctx, "PaymentRule"));

		ArrayList<HashMap> dataList = new ArrayList<HashMap>();
		HashMap<String,Object> data = new HashMap<String,Object>();

		// On the -1 marker the method leaves before querying, so the rule list is not replaced and
		// no default rule is chosen.
		if (form.getBankAccountId() == -1)
			return;

		//get valid PaymentRules
		Language language = Language.getLanguage(Env.getAD_Language(wsc.ctx));
		MLookupInfo info = MLookupFactory.getLookup_List(language, 195);
		// Cuts the lookup query at " ORDER BY" and inserts an AND condition before the sort, e.g.
		// "SELECT ... WHERE A ORDER BY 3" becomes "SELECT ... WHERE A AND KeyColumn IN (SELECT
		// PaymentRule ...) ORDER BY 3"; the query must contain " ORDER BY" and a WHERE clause for
		// this to build valid SQL.
		String sql = info.Query.substring(0, info.Query.indexOf(" ORDER BY")) + " AND "
				+ info.KeyColumn
				+ " IN (SELECT PaymentRule FROM C_PaySelectionCheck WHERE C_PaySelection_ID=?) "
				+ info.Query.substring(info.Query.indexOf(" ORDER BY"));

		PreparedStatement pstmt = null;
		try {
			pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, form.getPaymentSelectionId());
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				data = new HashMap<String,Object>();
				data.put("key", rs.getString(2));
				data.put("value", rs.getString(3));

				dataList.add(data);
			}
			rs.close();
			pstmt.close();
		}
		catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
		}
		finally {
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}

		form.setPaymentRuleList(dataList);

		if (dataList.size() == 0) {
			log.config("PaySel=" + form.getPaymentSelectionId() 
					+ ", BAcct=" + form.getBankAccountId() + " - " + sql);
		} else {
			// A rule already on the form is kept; only a null or empty rule takes the first key.
			if (form.getPaymentRule() == null || form.getPaymentRule().length() == 0) {
				form.setPaymentRule(dataList.get(0).get("key").toString());
			}
		}
	}

	private void loadPaymentRuleInfo(WebSessionCtx wsc, PaymentPrintForm form) {
		form.setDocumentNumberLabel(Msg.translate(wsc.ctx, "DocumentNo"));
		form.setPaymentNumberLabel(Msg.translate(wsc.ctx, "NoOfPayments"));

		if (form.getPaymentRule()==null || form.getPaymentRule().length() == 0)
			return;
		log.info( "PaymentRule=" + form.getPaymentRule() );

		// Reset first so a failed count shows 0 rather than a stale number; the count covers all
		// check rows of the selection, whatever their rule.
		form.setPaymentNumber(0);
		String sql = "SELECT COUNT(*) FROM C_PaySelectionCheck WHERE C_PaySelection_ID=?";
		PreparedStatement pstmt = null;
		try {
			pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, form.getPaymentSelectionId());
			ResultSet rs = pstmt.executeQuery();
			if (rs.next())
				form.setPaymentNumber(rs.getInt(1));
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
		} finally {
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}

		sql = "SELECT CurrentNext FROM C_BankAccountDoc "
				+ "WHERE C_BankAccount_ID=? AND PaymentRule=? AND IsActive='Y'";
		pstmt = null;
		try	{
			pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, form.getBankAccountId());
			pstmt.setString(2, form.getPaymentRule());
			ResultSet rs = pstmt.executeQuery();
			// When no active document row exists, the document number keeps its previous value and
			// resultInfo gets an alert with the translated VPayPrintNoDoc text.
			if (rs.next()) {
				form.setDocumentNumber(rs.getInt(1));
			} else {
				log.log(Level.SEVERE, "VPayPrint.loadPaymentRuleInfo - No active BankAccountDoc for C_BankAccount_ID="
						+ form.getBankAccountId() + " AND PaymentRule=" + form.getPaymentRule());
				form.setResultInfo("alert('" + Msg.translate(wsc.ctx, "VPayPrintNoDoc") + "');");
			}

			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
		} finally {
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}
	}

}
