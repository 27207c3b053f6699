/*
 * Creates charges tied to accounts from a Struts form. execute reads the ChargeAccountForm from a
 * request attribute and branches on changedColumn. "new" inserts a new account element value from
 * the key value and name and then creates a charge on it. Any other value creates a charge for
 * each account ticked in keyList. createCharge saves an MCharge, looks up the valid combination
 * for the account in the session's accounting schema using default dimensions, and sets the
 * charge's expense and revenue accounts to it. Outcomes are reported through resultInfo, and both
 * branches forward to "accountlist".
 */
package com.nortato.web.struts.form;

import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.model.MAccount;
import org.compiere.model.MAcctSchema;
import org.compiere.model.MCharge;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

public class ChargeAccountAction extends Action {

	/*  logger */
	private CLogger log = CLogger.getCLogger(getClass());
	private static final String ACCOUNT_LIST = "accountlist";
	private static final String ACTION_FORM = "ChargeAccountForm";
	private static final String ERROR_FORWARD = "error";

	public final ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		if (wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo","Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}	
		
		log.fine("Begin "+this.getClass().getName()+";execute" );
		
		WebSessionCtx wsc = WebSessionCtx.get(request);
		if (wsc == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			return mapping.findForward(ERROR_FORWARD);		
		}	
		ActionForward actionForward = mapping.findForward(ACCOUNT_LIST);
		// The form comes from a request attribute, not the Struts form argument. That attribute
		// must already hold a form with changedColumn set.
		ChargeAccountForm myForm = (ChargeAccountForm)   request.getAttribute(ACTION_FORM);
		String column = myForm.getChangedColumn();
		if (column.equals("new")){
			int C_ElementValue_ID = createElementValue(wsc.ctx,myForm.getKeyValue(),myForm.getKeyName(),
					"on".equals(myForm.getExpense()));
			// An id of 0 means the insert failed, and no charge is attempted.
			if (C_ElementValue_ID == 0)
				myForm.setResultInfo(Msg.translate(wsc.ctx,"ChargeNotCreated") + ":" + myForm.getKeyName());
			else {
				int chargeID = createCharge (wsc.ctx,myForm.getKeyName(), C_ElementValue_ID);
				if (chargeID == 0)
					myForm.setResultInfo(Msg.translate(wsc.ctx,"ChargeNotCreated") + ":" + myForm.getKeyName());
				else {
					// After a charge is created, the entry fields are cleared and the expense box
					// is ticked again, so the next entry starts fresh.
					myForm.setKeyValue("");
					myForm.setKeyName("");
					myForm.setExpense("on");
					myForm.setResultInfo("");
				}	
			}	
			actionForward = mapping.findForward(ACCOUNT_LIST);
		}	
		else{
			createAccount(wsc.ctx,myForm);
			// Clears the selection once every ticked account has been processed.
			myForm.setKeyList(null);
			actionForward = mapping.findForward(ACCOUNT_LIST);
		}
		request.setAttribute(ACTION_FORM, myForm) ;
		log.fine("End "+this.getClass().getName()+";execute" );
		return( actionForward);
	}
	/**
	 * 	Create Accounts
	 */
	private void createAccount (Ctx ctx,ChargeAccountForm form)
	{
		StringBuffer listCreated = new StringBuffer();
		StringBuffer listRejected = new StringBuffer();
		//	each entry is "C_ElementValue_ID|Name"
		    String accounts[] = form.getKeyList();
		    int rows = accounts == null ? 0 : accounts.length;	//	nothing ticked
		    
			for (int i=0; i<rows; i++){ 
				// The pipe is escaped because split takes a regular expression. For example,
				// "1234|Freight" gives the id 1234 and the name "Freight". A non-numeric id makes
				// Integer.valueOf throw.
				String[] keyname = accounts[i].split("\\|");
				int C_ElementValue_ID = Integer.valueOf(keyname[0]);
				String name = keyname[1];
				
				int chargeID = createCharge (ctx,name, C_ElementValue_ID);
				if (chargeID == 0)
				{
					if (listRejected.length() > 0)
						listRejected.append(", ");
					listRejected.append(name);
				}
				else
				{
					if (listCreated.length() > 0)
						listCreated.append(", ");
					listCreated.append(name);
				}
			} // for

		//
		String result = "";
		// For example, if A and B are created and C is rejected, the result reads "<ChargeCreated>
		// : A, B; <ChargeNotCreated> : C", using the translated texts.
		if (listCreated.length() > 0)
			result += Msg.translate(ctx,"ChargeCreated") 
				+ " : " + listCreated.toString();
			
		// Created and rejected texts are separated by "; ".
		if (listRejected.length() > 0)
			result += (result.length() > 0 ? "; " : "") + Msg.translate(ctx,"ChargeNotCreated") 
				+ " : " + listRejected.toString();
		form.setResultInfo(result);
	}	//	createAccount

	/**
	 * 	Create Element Value
	 * 	@param value value
	 * 	@param name name
	 * 	@param isExpenseType expense or revenue type
	 * 	@return C_ElementValue_ID or 0
	 */
	private int createElementValue (Ctx ctx,String value, String name, boolean isExpenseType)
	{
		final String TABLENAME = "C_ElementValue";
		final String KEYNAME = "C_ElementValue_ID";
		
		// The key is reserved before the insert, so the id is known without reading the row back.
		int C_ElementValue_ID = DB.getNextID(ctx,TABLENAME,null);
		// The account element comes from the context entry "AccountElementId", with 0 as the
		// default.
		int C_Element_ID = ctx.getContextAsInt(0,"AccountElementId");
		int AD_Client_ID = ctx.getAD_Client_ID();
		int AD_Org_ID = ctx.getAD_Org_ID();
		int AD_User_ID = ctx.getAD_User_ID();

		StringBuffer sql = new StringBuffer(
			"INSERT INTO ").append(TABLENAME)
			.append(" (").append(KEYNAME)
			.append(", C_Element_ID, AD_Client_ID,AD_Org_ID,IsActive,Created,CreatedBy,Updated,UpdatedBy, Value, Name, Description, AccountType, AccountSign, IsDocControlled, IsSummary, ValidFrom, ValidTo, PostActual, PostBudget, PostEncumbrance, PostStatistical, IsBankAccount, C_BankAccount_ID, IsForeignCurrency, C_Currency_ID) VALUES (");
		sql.append(C_ElementValue_ID)
			.append(",").append(C_Element_ID)
			.append(",");
		sql.append(AD_Client_ID).append(",").append(AD_Org_ID)
			.append(",'Y',SysDate,").append(AD_User_ID).append(",SysDate,")
			.append(AD_User_ID).append(",");
		// Value and name go through escapeSql; for example, "Rep's fee" becomes "Rep''s fee". The
		// literals after them must stay in the same order as the column list above.
		sql.append("'").append(escapeSql(value)).append("','")
			.append(escapeSql(name)).append("',").append("NULL,")
			.append(isExpenseType ? "'E'" : "'R'").append(", 'N', ");
		sql.append("'N','N',")
			.append("TO_DATE('01-JAN-1970'),NULL,")
			.append("'Y','Y','Y','Y',")
			.append("'N',")
			.append("NULL,'N',NULL)");
		//
		int no = DB.executeUpdate(sql.toString(), null);
		// Any row count other than 1 logs the full statement and returns 0, which callers treat as
		// failure.
		if (no != 1)
		{
			log.log(Level.SEVERE, "#" + no + "\n" + sql.toString());
			C_ElementValue_ID = 0;
		}
		else
			log.config(TABLENAME + "_ID=" + C_ElementValue_ID + " " + value + "=" + name);

		//
		return C_ElementValue_ID;
	}	//	createElementValue

	/**
	 * 	Double single quotes so the text is safe inside an SQL string literal.
	 * 	@param text text or null
	 * 	@return escaped text or null
	 */
	private static String escapeSql (String text)
	{
		// Null passes through unchanged; any other text has each single quote doubled.
		if (text == null)
			return null;
		return text.replace("'", "''");
	}	//	escapeSql

	/**
	 * 	Create Charge from Account
	 * 	@param ctx context
	 * 	@param name name
	 * 	@param C_ElementValue_ID account
	 * 	@return C_Charge_ID or 0
	 */
	private int createCharge (Ctx ctx, String name, int C_ElementValue_ID)
	{
		//	create Charge
		MCharge charge = new MCharge (ctx, 0, null);
		charge.setName(name);
		// The tax category comes from the context entry "TaxCategoryID", with 0 as the default.
		int C_TaxCategory_ID = ctx.getContextAsInt(0,"TaxCategoryID");
		charge.setC_TaxCategory_ID (C_TaxCategory_ID);
		// A failed save returns 0 before any accounting work is done.
		if (!charge.save())
		{
			log.log(Level.SEVERE, name + " not created");
			return 0;
		}

		//	get accounting info
		int C_AcctSchema_ID = ctx.getContextAsInt("$C_AcctSchema_ID");  
		MAcctSchema as = new MAcctSchema(ctx, C_AcctSchema_ID, null);
		// Returns 0 when the schema id from the context entry "$C_AcctSchema_ID" loads no schema.
		if (as == null || as.getC_AcctSchema_ID() == 0)
			return 0;
		
		//	create Acct		//	Dummy Acct
		MAccount dummy = MAccount.getDefault (as, true);
		MAccount acct = MAccount.get (ctx, charge.getAD_Client_ID(), charge.getAD_Org_ID(), as.getC_AcctSchema_ID(),
			C_ElementValue_ID, dummy.getC_SubAcct_ID(), dummy.getM_Product_ID(),
			dummy.getC_BPartner_ID(), dummy.getAD_OrgTrx_ID(), dummy.getC_LocFrom_ID(),
			dummy.getC_LocTo_ID(), dummy.getC_SalesRegion_ID(), dummy.getC_Project_ID(),
			dummy.getC_Campaign_ID(), 
			dummy.getC_Activity_ID(), dummy.getUser1_ID(), dummy.getUser2_ID(),
			dummy.getUserElement1_ID(), dummy.getUserElement2_ID());
		if (acct == null)
			return 0;

		//	Set Account
		StringBuffer sql = new StringBuffer ("UPDATE C_Charge_Acct ");
		// The same valid combination is set as both the expense and the revenue account.
		sql.append("SET CH_Expense_Acct=").append(acct.getC_ValidCombination_ID());
		sql.append(", CH_Revenue_Acct=").append(acct.getC_ValidCombination_ID());
		sql.append(" WHERE C_Charge_ID=").append(charge.getC_Charge_ID());
		sql.append(" AND C_AcctSchema_ID=").append(C_AcctSchema_ID);
		//
		int no = DB.executeUpdate(sql.toString(), null);
		// A row count other than 1 is only logged; the charge id is still returned as success.
		if (no != 1)
			log.log(Level.SEVERE, "Update #" + no + "\n" + sql.toString());
		//
		return charge.getC_Charge_ID();
	}	//	createCharge

}
