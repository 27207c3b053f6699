/*
 * Builds the payment selection page for a Struts request: after checking the web session it loads
 * the form record, then fills the form bean with translated labels and three option lists (bank
 * accounts, business partners with unpaid vendor invoices, payment rules allowed for the chosen
 * account), and finally the open vendor invoices. The chosen bank account travels as one
 * pipe-joined string of account id, currency id, ISO code and current balance, and later steps
 * split it by position, so the order inside that key must stay fixed. getForm supplies the
 * possibly translated form name, getInvoiceList turns the bean's filters into invoice rows, and
 * execute places the filled bean on the request before forwarding to the page.
 */
package com.nortato.web.struts.form;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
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
import org.compiere.model.MRole;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Language;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

public class PaymentSelection  extends Action
{
    private CLogger log = CLogger.getCLogger(getClass());
    private static final String PAYMENT_LIST = "paymentlist";
    private static final String ACTION_FORM = "PaymentSelectionForm";
    private static final String ERROR_FORWARD = "error";
    /**
     * AD_Form id handed to getForm; the loaded name becomes both the window title and the page
     * title.
     */
    private static final int FORM_ID = 107;

    public final ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // A missing session context means the login expired, so the request gets a message
        // attribute and goes to the sessionTimeout forward before anything is loaded.
        WebSessionCtx wscTest = WebSessionCtx.get(request);
        if (wscTest == null)
        {
            log.log(Level.SEVERE, "Session Time Out.");
            request.setAttribute("sessionTimeoutInfo", "Session Time Out. Please login again.");
            return mapping.findForward("sessionTimeout");
        }
        
        log.fine("Begin " + getClass().getName() + ";" + "execute");

        WebSessionCtx wsc = WebSessionCtx.get(request);

        if (wsc == null)
        {
            log.log(Level.SEVERE, "Session Time Out.");
            return mapping.findForward(ERROR_FORWARD);
        }

        wsc.ctx.setContext(0, "IsSOTrx", "Y");
        
        // Form
        MForm form = getForm (wsc.ctx, FORM_ID);
        wsc.ctx.setContext("FormName", form.getName ());

        // A bean already on the request under the attribute this method sets at its end is
        // preferred over the Struts-supplied one, and a new bean is made only if both are missing;
        // since the defaults below are applied only to null fields, choices already made survive.
        PaymentSelectionForm myForm = (PaymentSelectionForm)request.getAttribute(ACTION_FORM);

        if (myForm == null)
        {
            myForm = (PaymentSelectionForm)actionForm;
            if (myForm == null)
                myForm = new PaymentSelectionForm();
        }

        myForm.setMainWindowTitle(form.getName() + " - " + wsc.loginInfo);
        myForm.setPageTitle(form.getName());
        
        myForm.setBankAccountLabel(Msg.translate(wsc.ctx, "C_BankAccount_ID"));
        myForm.setCurrentBalanceLabel(Msg.translate(wsc.ctx, "CurrentBalance"));
        
        ArrayList<HashMap> dataList = new ArrayList<HashMap>();
    	// Lists only bank accounts that have at least one bank account document, sorted by the
    	// combined bank name and account number; addAccessSQL adds the role's access restriction
    	// on alias b.
    	String sql = MRole.getDefault(wsc.ctx, false).addAccessSQL(
	            "SELECT ba.C_BankAccount_ID,b.Name || ' ' || ba.AccountNo AS Name,"
                 + "ba.C_Currency_ID, c.ISO_Code,ba.CurrentBalance "
                 + "FROM C_Bank b, C_BankAccount ba, C_Currency c "
    	           + "WHERE b.C_Bank_ID=ba.C_Bank_ID AND ba.C_Currency_ID=c.C_Currency_ID "
    	             + " AND EXISTS (SELECT * FROM C_BankAccountDoc d "
    	               + "WHERE d.C_BankAccount_ID=ba.C_BankAccount_ID) "
    	       + "ORDER BY 2", "b", true, true);
        PreparedStatement pstmt = null;
        try
        {
            pstmt = DB.prepareStatement(sql, null);
            ResultSet rs = pstmt.executeQuery();
            int count = 0;
            while (rs.next())
            {
                HashMap<String, Object> data = new HashMap<String, Object>();
                // Key parts are account id, currency id, ISO code and balance, e.g. account 100 in
                // currency 102 "EUR" with balance 2500.00 gives "100|102|EUR|2500.00".
                String key = rs.getString(1) + "|" + rs.getString(3) + "|" + rs.getString(4) + "|" + rs.getString (5);
                data.put("key", key);
                data.put("value", rs.getString(2));
                dataList.add(data);
                
                // Only the first row becomes the default, and only when the request brought no
                // account of its own.
                if (count == 0 && myForm.getBankAccount() == null)
                {
                    myForm.setBankAccount(key);
                    myForm.setCurrentBalance(wsc.amountFormat.format(rs.getBigDecimal(5)));
                    myForm.setCurrentCurrency(rs.getString(4));
                }
                count++;
            }
            
            rs.close();
            pstmt.close();
        }
        catch (SQLException e)
        {
            // An SQL error is logged and the page still renders with whatever rows were read
            // before it.
            log.log(Level.SEVERE, sql, e);
        }
        finally
        {
            // Closing twice is harmless because JDBC makes close on a closed statement a no-op;
            // this close covers the error path.
            try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
        }

        // Balance and currency are taken again from the key's fourth and third parts, so a
        // submitted account overrides the values set in the loop; the fourth part must parse as a
        // BigDecimal.
        if (myForm.getBankAccount() != null)
        {
            String[] bankInfo = myForm.getBankAccount().split("\\|");
            myForm.setCurrentBalance(wsc.amountFormat.format(new BigDecimal(bankInfo[3])));
            myForm.setCurrentCurrency(bankInfo[2]);
        }
        myForm.setBankAccountList(dataList);
        
        if (dataList.size() == 0)
            myForm.setResultInfo(Msg.translate(wsc.ctx, "VPaySelectNoBank"));

        myForm.setBusinessPartnerLabel(Msg.translate(wsc.ctx, "C_BPartner_ID"));
        dataList = new ArrayList<HashMap>();
        // The list starts with an entry mapping "0" to empty text, unlike the key/value maps added
        // for each partner after it.
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("0", "");
        dataList.add(data);
        // Only partners with at least one vendor invoice (IsSOTrx='N') that is not marked paid are
        // listed.
        sql = MRole.getDefault(wsc.ctx, false).addAccessSQL(
            "SELECT bp.C_BPartner_ID, bp.Name FROM C_BPartner bp", "bp", true, false)
                + " AND EXISTS (SELECT * FROM C_Invoice i WHERE bp.C_BPartner_ID=i.C_BPartner_ID"
                + " AND i.IsSOTrx='N' AND i.IsPaid<>'Y') "
            + "ORDER BY 2";
        pstmt = null;
        try
        {
            pstmt = DB.prepareStatement(sql, null);
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
            {
                data = new HashMap<String, Object>();
                data.put("key", rs.getInt(1));
                data.put("value", rs.getString(2));
                dataList.add(data);
            }
            
            rs.close();
            pstmt.close();
        }
        catch (SQLException e)
        {
            log.log(Level.SEVERE, sql, e);
        }
        finally
        {
            try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
        }
        myForm.setBusinessPartnerList(dataList);

        myForm.setOnlyDueInvoicesLabel(Msg.getMsg(wsc.ctx,  "OnlyDue"));
        // Both defaults apply only when the field is null, so a value posted back by the user is
        // kept.
        if (myForm.getOnlyDueInvoices() == null)
            myForm.setOnlyDueInvoices("off");
        
        myForm.setPaymentDateLabel(Msg.translate(wsc.ctx, "PayDate"));
        if (myForm.getPaymentDate() == null)
            myForm.setPaymentDate(wsc.dateFormat.format(wsc.ctx.getContextAsTime("Date")));
        
        myForm.setPaymentRuleLabel(Msg.translate(wsc.ctx, "PaymentRule"));
        dataList = new ArrayList<HashMap>();
        int referenceId = 195;
        Language language = Env.getLanguage(wsc.ctx);
        MLookupInfo info = MLookupFactory.getLookup_List(language, referenceId);
        // The lookup query is split at " ORDER BY" to insert a filter keeping only rules the bank
        // account has documents for; if the query lacks that text, indexOf gives -1 and substring
        // throws.
        sql = info.Query.substring(0, info.Query.indexOf(" ORDER BY"))
                + " AND " + info.KeyColumn + " IN (SELECT PaymentRule FROM C_BankAccountDoc WHERE C_BankAccount_ID=?) "
                + info.Query.substring(info.Query.indexOf(" ORDER BY"));
        // without a bank account (0) no payment rule is listed
        String[] bankInfo = (myForm.getBankAccount() == null ? "0" : myForm.getBankAccount()).split("\\|");
        pstmt = null;
        try
        {
            pstmt = DB.prepareStatement(sql, null);
            // Integer.valueOf throws NumberFormatException, not SQLException, if the key's first
            // part is not an integer, so that failure is not caught here.
            pstmt.setInt(1, Integer.valueOf(bankInfo[0]));
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
            {
                data = new HashMap<String, Object>();
                // Key and value come from the second and third columns of the lookup query, so
                // this depends on that query's column order.
                data.put("key", rs.getString(2));
                data.put("value", rs.getString(3));
                dataList.add(data);
            }
            
            rs.close();
            pstmt.close();
        }
        catch (SQLException e)
        {
            log.log(Level.SEVERE, sql, e);
        }
        finally
        {
            try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
        }
        myForm.setPaymentRuleList(dataList);
        
        // Load Invoice List page
        myForm.setInvoiceList(getInvoiceList(wsc, myForm));
        
        // Stored under the same attribute read near the start, so a forward that comes back into
        // this action reuses this bean and its choices.
        request.setAttribute(ACTION_FORM, myForm);
        log.fine("End " + getClass().getName() + ";" + "execute");
        
        return mapping.findForward(PAYMENT_LIST);
    }
    
    /**
     * Loads the form record and, when the session language is not the base language for AD_Form,
     * overwrites name, description and help with the translation row; if no row matches or the
     * query fails, the base texts stay.
     */
    private MForm getForm (Ctx ctx, int AD_Form_ID)
    {
        MForm form = new MForm (ctx, AD_Form_ID, null);
        //	Load the translated name, description and help if not base language
        boolean trl = !Env.isBaseLanguage(ctx, "AD_Form");
        if (trl)
        {
            String sql = "SELECT t.Name, t.Description, t.Help "
                + "FROM AD_Form f INNER JOIN AD_Form_Trl t ON (f.AD_Form_ID=t.AD_Form_ID AND AD_Language=?)"
                + "WHERE f.AD_Form_ID=?";
            PreparedStatement pstmt = null;
            try
            {
                pstmt = DB.prepareStatement(sql, null);
                if (trl)
                {
                    pstmt.setString(1, Env.getAD_Language(ctx));
                    pstmt.setInt(2, AD_Form_ID);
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
            finally
            {
                try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
            }
        }
        return form;
    }
    
    /**
     * Returns a header row followed by one row per open vendor invoice, filtered by the bean's
     * due-only flag, business partner and pay date, with amounts converted to the bank account's
     * currency.
     */
    private ArrayList getInvoiceList (WebSessionCtx wsc, PaymentSelectionForm form)
    {
    	ArrayList<HashMap> dataList = new ArrayList<HashMap>();
    	
    	// header row
    	HashMap<String, Object> data = new HashMap<String, Object>();
        // The header row uses the same keys as the data rows, so the page can render both through
        // one set of keys, telling them apart by RowType.
        data.put("RowType", "title");
    	data.put("C_Invoice_ID", "");
    	data.put("DateDue", Msg.translate(wsc.ctx, "DateDue"));
    	data.put("BPartner", Msg.translate(wsc.ctx, "C_BPartner_ID"));
    	data.put("DocumentNo", Msg.translate(wsc.ctx, "DocumentNo"));
    	data.put("Currency", Msg.translate(wsc.ctx, "C_Currency_ID"));
    	data.put("GrandTotal", Msg.translate(wsc.ctx, "GrandTotal"));
    	data.put("DiscountAmt", Msg.translate(wsc.ctx, "DiscountAmt"));
    	data.put("DiscountDate", Msg.getMsg(wsc.ctx, "DiscountDate"));
        data.put("AmountDue", Msg.getMsg(wsc.ctx,  "AmountDue"));
        data.put("AmountPay",  Msg.getMsg(wsc.ctx, "AmountPay"));
        dataList.add(data);
	
    	StringBuffer sql = new StringBuffer();
    	    sql.append("SELECT  i.C_Invoice_ID,");
    	    sql.append("        i.DateInvoiced+p.NetDays AS DateDue,");
    	    sql.append("        bp.Name,");
    	    sql.append("        i.C_BPartner_ID,");
    	    sql.append("        i.DocumentNo,");
    	    sql.append("        c.ISO_Code,");
    	    sql.append("        i.C_Currency_ID,");
    	    sql.append("        i.GrandTotal,");
    	    sql.append("        paymentTermDiscount(i.GrandTotal,i.C_Currency_ID,i.C_PaymentTerm_ID,i.DateInvoiced, ?),"); 		// #1 Pay Date
    	    sql.append("        SysDate-paymentTermDueDays(i.C_PaymentTerm_ID,i.DateInvoiced,SysDate),");
    	    sql.append("        currencyConvert(invoiceOpen(i.C_Invoice_ID,i.C_InvoicePaySchedule_ID),i.C_Currency_ID, ?,?,i.C_ConversionType_ID, i.AD_Client_ID,i.AD_Org_ID),"); 		// #2,3 Currency, Pay Date
    	    sql.append("        currencyConvert(invoiceOpen(i.C_Invoice_ID,i.C_InvoicePaySchedule_ID)-paymentTermDiscount(i.GrandTotal,i.C_Currency_ID,i.C_PaymentTerm_ID,i.DateInvoiced, ?),i.C_Currency_ID, ?,?,i.C_ConversionType_ID, i.AD_Client_ID,i.AD_Org_ID)");	// #4,5,6 Pay Date, Currency, Pay Date
    	    sql.append("FROM C_Invoice_v i");
    	       sql.append(" INNER JOIN C_BPartner bp ON (i.C_BPartner_ID=bp.C_BPartner_ID)");
    	       sql.append(" INNER JOIN C_Currency c ON (i.C_Currency_ID=c.C_Currency_ID)");
    	       sql.append(" INNER JOIN C_PaymentTerm p ON (i.C_PaymentTerm_ID=p.C_PaymentTerm_ID)");
            sql.append("WHERE i.IsSOTrx='N'");       //  real invoices - vendor
            sql.append("  AND IsPaid='N'");         //  not paid yet
            sql.append("  AND NOT EXISTS (  SELECT *"); //  not already in a payment check
            sql.append(                 "    FROM C_PaySelectionLine psl");
            sql.append(                 "    WHERE i.C_Invoice_ID=psl.C_Invoice_ID");
            sql.append(                 "      AND psl.C_PaySelectionCheck_ID IS NOT NULL)");
            sql.append("  AND i.DocStatus IN ('CO','CL')");     //  Closed, Completed
    		sql.append("  AND i.AD_Client_ID=?");				//	#7
    		// execute defaults this flag to "off" before calling, so it is not null on that path;
    		// any value other than "on" leaves the due-date filter out.
    		if (form.getOnlyDueInvoices().equals("on"))				// the conditional inclusion of due date
    			sql.append("  AND i.DateInvoiced+p.NetDays <= ?");	// #8 Date
    		if (form.getBusinessPartner() > 0)
                sql.append("  AND i.C_BPartner_ID=?");		// #8 or #9
    	    sql.append("ORDER BY 2,3");
    	// Parsing with a fresh ParsePosition returns null instead of throwing when the text does
    	// not match the session date format, which the check below relies on.
    	Date payDate = wsc.dateFormat.parse(form.getPaymentDate(), new ParsePosition(0));
    	// Without a bank account or a pay date that parses only the header row is returned.
    	if (form.getBankAccount() == null || payDate == null)
    		return dataList;
    	String[] bankInfo = form.getBankAccount().split("\\|");
    	// The key's second part is the account's currency id, the target of both currencyConvert
    	// calls.
    	int currencyId = Integer.valueOf(bankInfo[1]);
    	int businessPartner = form.getBusinessPartner();
    	int clientId = wsc.ctx.getAD_Client_ID();
    	PreparedStatement pstmt = null;
    	try
        {
    	    // Bind order must follow the placeholders in the query text: pay date, currency, pay
    	    // date, pay date, currency, pay date, then client, then the optional due date and
    	    // partner; a new filter needs its bind added at the same position.
    	    int index = 1;
            pstmt = DB.prepareStatement(sql.toString(),null);
            pstmt.setTimestamp(index++, new Timestamp(payDate.getTime()));
            pstmt.setInt(index++, currencyId);
            pstmt.setTimestamp(index++, new Timestamp(payDate.getTime()));
            pstmt.setTimestamp(index++, new Timestamp(payDate.getTime()));
            pstmt.setInt(index++, currencyId);
            pstmt.setTimestamp(index++, new Timestamp(payDate.getTime()));
            pstmt.setInt(index++, clientId);
            
            if (form.getOnlyDueInvoices().equals("on"))
                pstmt.setTimestamp(index++, new Timestamp(payDate.getTime()));
            
            if (businessPartner > 0)
                pstmt.setInt(index++, businessPartner);
            
            ResultSet rs = pstmt.executeQuery();
            
            int count = 0;
            while (rs.next())
            {
                count++;
                data = new HashMap<String, Object>();
                // count is already 1 for the first invoice, so data rows go odd, even, odd; the
                // header row is not counted.
                if (count % 2 == 0)
                    data.put("RowType", "even");
                else
                    data.put("RowType", "odd");
                
                // Row key joins invoice id with the raw text of columns 11 and 12, the amount due
                // and amount to pay, e.g. "1000123|150.00|145.50", not the formatted values shown.
                String invoiceId = rs.getString(1) + "|" + rs.getString(11) + "|" + rs.getString (12);
                data.put ("C_Invoice_ID", invoiceId);
                data.put ("DateDue", wsc.dateFormat.format(rs.getDate (2)));
                data.put ("BPartner", rs.getString(3));
                data.put ("DocumentNo", rs.getString(5));
                data.put ("Currency", rs.getString (6));
                data.put ("GrandTotal", wsc.amountFormat.format(rs.getBigDecimal (8)));
                data.put ("DiscountAmt", wsc.amountFormat.format(rs.getBigDecimal (9)));
                data.put ("DiscountDate", wsc.dateFormat.format(rs.getDate (10)));
                data.put ("AmountDue", wsc.amountFormat.format(rs.getBigDecimal (11)));
                data.put ("AmountPay", wsc.amountFormat.format(rs.getBigDecimal (12)));
                dataList.add(data);
            }

            rs.close();
            pstmt.close();
        }
        catch (SQLException e)
        {
            // After logging an SQL error, the header and any rows read so far are still returned.
            log.log(Level.SEVERE, sql.toString(), e);
        }
        finally
        {
            try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
        }

    	return dataList ;
    }
}
