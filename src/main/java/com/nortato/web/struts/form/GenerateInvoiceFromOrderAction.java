/*
 * Serves a page that lists customer orders and turns the checked ones into invoices. The form is
 * read from the request attribute GenerateInvoiceFromOrderForm, not from the form parameter, and
 * is stored back there before forwarding. A businessPartnerName change first resolves the typed
 * prefix to a partner. Then a non-empty orderIdList runs generateInvoices and forwards to
 * invoicelist, while any other request reloads labels and orders through loadOrderList and
 * forwards to orderlist. loadOrderList also stores the page name under FormName in the session
 * context, and the generate path later reads it for its titles.
 */
package com.nortato.web.struts.form;

import java.util.Iterator;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.framework.Lookup;
import org.compiere.model.MForm;
import org.compiere.model.MLookupFactory;
import org.compiere.model.MPInstance;
import org.compiere.model.MPInstancePara;
import org.compiere.model.MProcess;
import org.compiere.process.ProcessInfo;
import org.compiere.process.ProcessInfoUtil;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.DisplayType;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;
import org.compiere.util.Trx;
import org.compiere.util.WebSessionCtx;

public class GenerateInvoiceFromOrderAction extends Action {
    private CLogger log = CLogger.getCLogger(this.getClass());

    private static final String ORDER_LIST = "orderlist";
    private static final String INVOICE_LIST = "invoicelist";

    /**
     * Request attribute key under which execute reads the form at the start and stores it again at
     * the end.
     */
    private static final String ACTION_FORM = "GenerateInvoiceFromOrderForm";
    private static final String ERROR_FORWARD = "error";

    private static final int ORDER_BUSINESS_PARTNER_COLUMN_ID = 2762;        //    C_Order.C_BPartner_ID
    private static final int FORM_ID = 109;


public final ActionForward execute(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
	// Without a web session context the request goes to the sessionTimeout forward, with a message
	// left in a request attribute for that page.
	WebSessionCtx wscTest = WebSessionCtx.get(request);       
	if(wscTest == null){
		log.log(Level.SEVERE, "Session Time Out.");
		request.setAttribute("sessionTimeoutInfo", "Session Time Out. Please login again.");
		return mapping.findForward("sessionTimeout");		
	}		
    log.fine("Begin " + this.getClass().getName() + ";execute");

    // ensure the web session context (wsc) is not null, otherwise error page
    WebSessionCtx wsc = WebSessionCtx.get(request);
    if (wsc == null) {
        log.log(Level.SEVERE, "Session Time Out.");
        return mapping.findForward(ERROR_FORWARD);
    }

    ActionForward actionForward = mapping.findForward(ORDER_LIST);
    GenerateInvoiceFromOrderForm myForm;
    // Both this attribute and its changedColumn must be non-null here, since both are dereferenced
    // directly below.
    myForm = (GenerateInvoiceFromOrderForm)request.getAttribute(ACTION_FORM);

    String column = myForm.getChangedColumn();
    if (column.equals("organizationId")) {
        actionForward = mapping.findForward(ORDER_LIST);
    } else if (column.equals("businessPartnerId")) {
        // A changed partner id needs no extra work, because loadOrderList below reads the current
        // id straight from the form.
        actionForward = mapping.findForward(ORDER_LIST);
    } else if (column.equals("businessPartnerName")) {
        Lookup lookup = null;
        try {
            // Reuses the partner column lookup with an extra condition: a case-insensitive prefix
            // match on the name, with each single quote doubled so it stays inside the SQL
            // literal; for example o'br becomes UPPER(NAME) LIKE 'O''BR%'.
            lookup = MLookupFactory.get
                (wsc.ctx, 0, ORDER_BUSINESS_PARTNER_COLUMN_ID, DisplayType.TableDir, wsc.language, "C_BPartner_ID", 0, false,
                    "UPPER(NAME) LIKE '" + myForm.getBusinessPartnerName().toUpperCase().replace("'", "''") + "%' ");

            Iterator keyNames = lookup.getData(true, false, true, false).iterator();
            // take only first line
            if (keyNames.hasNext()) {

                // When several partners share the prefix, the first entry returned wins and its
                // full name replaces what the user typed.
                KeyNamePair keyName = (KeyNamePair)keyNames.next();
                myForm.setBusinessPartnerId(keyName.getKey());
                myForm.setBusinessPartnerName(keyName.getName());
            } else {
                //  no data found
                myForm.setBusinessPartnerId(999999999);
            }

        } catch (Exception ex) {
            // Any failure, including a null name from the page, is only logged; the form keeps its
            // earlier partner id and name and the request goes on.
            log.log(Level.SEVERE, "MLookupFactory.get AD_Column_ID=" + ORDER_BUSINESS_PARTNER_COLUMN_ID, ex);
        }

        actionForward = mapping.findForward(ORDER_LIST);

    }
    if (myForm.getOrderIdList() != null && myForm.getOrderIdList().length > 0) {

        // Titles come from the FormName value that loadOrderList put into the session context on
        // an earlier request, because this path does not read the AD_Form record.
        myForm.setMainWindowTitle(wsc.ctx.getContext("FormName") + " - " + wsc.loginInfo);
        myForm.setPageTitle(wsc.ctx.getContext("FormName"));

        generateInvoices(wsc.ctx, myForm);

        actionForward = mapping.findForward(INVOICE_LIST);

    } else {
        loadOrderList(wsc, myForm);
        actionForward = mapping.findForward(ORDER_LIST);
    }
    request.setAttribute(ACTION_FORM, myForm);

    log.fine("End " + this.getClass().getName() + ";execute");
    return actionForward;
}


    /**
     * Titles and labels from the page's AD_Form row, and the orders (of the found business partner)
     * that can be invoiced
     */
    private void loadOrderList(final WebSessionCtx wsc, final GenerateInvoiceFromOrderForm myForm) {
        // Reads the AD_Form record without a transaction; its name is also saved in the context
        // under FormName for the later generate request.
        MForm form = new MForm(wsc.ctx, FORM_ID, null);
        wsc.ctx.setContext("FormName", form.getName());
        myForm.setMainWindowTitle(form.getName() + " - " + wsc.loginInfo);
        myForm.setPageTitle(form.getName());
        myForm.setBusinessPartnerLabel(Msg.getElement(wsc.ctx, "C_BPartner_ID"));
        myForm.setGenerateButtonLabel(Msg.getMsg(wsc.ctx, "Generate"));
        myForm.setCancelButtonLabel(Msg.getMsg(wsc.ctx, "Cancel"));
        myForm.setGenerateSelectMessage(Msg.getMsg(wsc.ctx, "InvGenerateSel"));
        myForm.setOrderList(OrderList.get(wsc, "C_Invoice", myForm.getBusinessPartnerId(), null));
    }

    /**
     * Generate the invoices
     */
    private void generateInvoices(final Ctx ctx, final GenerateInvoiceFromOrderForm form) {

        // For ids {1001,1002} this yields C_Order_ID IN (1001,1002); execute only calls this
        // method with at least one id, so the clause is never empty here.
        String whereClause = getWhereClause(form.getOrderIdList());

        //  Create Selection
        String sql = "UPDATE C_Order SET IsSelected = 'N' "
            + "WHERE IsSelected='Y'"
            + " AND AD_Client_ID=" + ctx.getAD_Client_ID();
        // Clears every flagged order of the login client first, so only the orders submitted now
        // carry IsSelected='Y' when the process runs.
        int no = DB.executeUpdate(sql, null);

        //  Set Selection for Order WHERE clause
        sql = "UPDATE C_Order SET IsSelected='Y'"
            + " WHERE "  + whereClause
            + " AND AD_Client_ID=" + ctx.getAD_Client_ID();
        no = DB.executeUpdate(sql, null);

        // Zero updated rows means no submitted id matched an order of this client, so no process
        // is started.
        if (no == 0) {
            form.setResultInfo("No Invoices");
            return;
        }

        //  Prepare Process
        final int processId = 134;

        MProcess pr = MProcess.get(ctx, processId);

        MPInstance pinstance = new MPInstance(ctx, processId, 0);
        // The instance is saved before its parameters, which are created against it; a failed save
        // ends with the localized ProcessNoInstance message.
        if (!pinstance.save()) {
            form.setResultInfo(Msg.getMsg(ctx, "ProcessNoInstance"));
            return;
        }

        ProcessInfo pi = new ProcessInfo("VInOutGen", processId);
        pi.setAD_PInstance_ID(pinstance.getAD_PInstance_ID());
        pi.setAD_User_ID(ctx.getAD_User_ID());
        pi.setAD_Client_ID(ctx.getAD_Client_ID());
        //  Add Parameter - Selection=Y
        MPInstancePara ip  = null;
        // Parameters get sequence numbers 10 and 20, Selection=Y and DocAction=CO; if either save
        // fails, the process does not run.
        ip = new MPInstancePara(pinstance, 10);
        ip.setParameter("Selection", "Y");
        if (!ip.save()) {
            form.setResultInfo("No Parameter added");
            return;
        }

        //  Add Parameter - DocAction=CO
        ip = new MPInstancePara(pinstance, 20);
        ip.setParameter("DocAction", "CO");
        if (!ip.save()) {
            form.setResultInfo("No Parameter added");
            return;
        }

        boolean processOK = false;
        //  Run Process
        if (pr.isJavaProcess()) {
            // Runs in a fresh named transaction that is committed when processIt returns, rolled
            // back on any Throwable, and closed on both paths.
            Trx trx = Trx.get(Trx.createTrxName("WebPrc"), true);
            try {
                processOK = pr.processIt(pi, trx);
                trx.commit();
                trx.close();
            } catch (Throwable t) {
                log.log(Level.SEVERE, pr.getName(), t);
                pi.setSummary(t.toString(), true);
                trx.rollback();
                trx.close();
            }

            //  Check Result
            if (!processOK || pi.isError()) {
                // Success needs both a true return from processIt and no error flag on pi.
                processOK = false;
            }

            if (processOK) {

                ProcessInfoUtil.setLogFromDB(pi);

                //  Analyse Result
                StringBuffer iText = new StringBuffer();
                iText.append("<b>").append(pi.getSummary()).append("</b><br>(")
                .append(Msg.getMsg(ctx, "InvGenerateInfo"))
                .append(")<br>").append(pi.getLogInfo(true)).append("<br><br>");
                form.setResultInfo(iText.toString());

                //  Reset Selection Lines
                sql = "UPDATE C_Order SET IsSelected='N'" + " WHERE " + whereClause
                    + " AND AD_Client_ID=" + ctx.getAD_Client_ID();
                no = DB.executeUpdate(sql, null);
                log.config("Reset=" + no);
            } else {
                // On failure the summary is logged and shown as the result, and the orders keep
                // IsSelected='Y' until a later run's first update clears them.
                log.log(Level.SEVERE, "Error:" + pi.getSummary());
                form.setResultInfo("Error:" + pi.getSummary());
            }
        }

    }

    /**
     * Appends the int values directly: one id gives C_Order_ID=1001, three give C_Order_ID IN
     * (1001,1002,1003), and an empty array gives an empty string.
     */
    private String getWhereClause(final int[] orderIds) {
        StringBuffer sb = new StringBuffer("");

        if (orderIds.length > 0) {
            sb.append("C_Order_ID");

            //  IN list for several C_Order_IDs, equality for one
            if (orderIds.length > 1) {
                sb.append(" IN (");
            } else {
                sb.append("=");
            }

            //  Directly add int values
            for (int i = 0; i < orderIds.length;i++) {
                if (i > 0)
                    sb.append(",");

                sb.append(String.valueOf(orderIds[i]));

            }

            if (orderIds.length > 1)
                sb.append(")");
        }
        return  sb.toString();
    }

}
