/*
 * Serves a page that lists customer orders for a warehouse and turns the checked ones into
 * shipments. The flow matches the invoice action: the form travels in the
 * GenerateShipmentFromOrderForm request attribute, and a businessPartnerName change resolves the
 * typed prefix to a partner. A non-empty orderIdList then runs generateShipments and forwards to
 * shipmentlist, while anything else reloads the list and forwards to orderlist. generateShipments
 * marks the chosen orders with IsSelected and starts the process inside its own transaction, with
 * Selection=Y and the form's warehouse as parameters. It clears the marks only on success.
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

/**
 * <p>This class is used to order generation of shipments out
 * from a list of Customer orders</p>
 *
 */
public class GenerateShipmentFromOrderAction extends Action {
    private CLogger log = CLogger.getCLogger(this.getClass());

    private static final String ORDER_LIST = "orderlist";
    private static final String SHIPMENT_LIST = "shipmentlist";

    private static final String ACTION_FORM = "GenerateShipmentFromOrderForm";
    private static final String ERROR_FORWARD = "error";

    private static final int ORDER_BUSINESS_PARTNER_COLUMN_ID = 2762;        //    C_Order.C_BPartner_ID
    private static final int FORM_ID = 110;

    
    public final ActionForward execute(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
    	
		// Without a web session context the request goes to the sessionTimeout forward, with a
		// message attribute for that page.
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

        ActionForward actionForward = mapping.findForward(SHIPMENT_LIST);
        GenerateShipmentFromOrderForm myForm;
        // The form comes from this request attribute and, like its changedColumn, must be
        // non-null, since both are dereferenced directly.
        myForm = (GenerateShipmentFromOrderForm)request.getAttribute(ACTION_FORM);

        //  Based on the changes in form fields - we take action like fetch, update display list etc ...

        String column = myForm.getChangedColumn();
        //  logic is based on column changed
        if (column.equals("wareHouseId")) {
            // Warehouse and partner id changes need no extra work, because loadOrderList below
            // reads both ids straight from the form.
            actionForward = mapping.findForward(ORDER_LIST);
        } else if (column.equals("businessPartnerId")) {
            actionForward = mapping.findForward(ORDER_LIST);
        } else if (column.equals("businessPartnerName")) {

            Lookup lookup = null;
            try {
                // Prefix lookup on the partner column, upper-cased on both sides, with single
                // quotes doubled to stay inside the SQL literal; o'br becomes UPPER(NAME) LIKE
                // 'O''BR%'.
                lookup = MLookupFactory.get
                    (wsc.ctx, 0, ORDER_BUSINESS_PARTNER_COLUMN_ID, DisplayType.TableDir, wsc.language, "C_BPartner_ID", 0, false,
                        "UPPER(NAME) LIKE '" + myForm.getBusinessPartnerName().toUpperCase().replace("'", "''") + "%' ");

                // Only the first returned partner is used, and its full name replaces the typed
                // prefix; with no match the id is overwritten with a fixed value instead.
                Iterator it = lookup.getData(true, false, true, false).iterator();
                // take only first line
                if (it.hasNext()) {

                    KeyNamePair pp = (KeyNamePair)it.next();
                    myForm.setBusinessPartnerId(pp.getKey());
                    myForm.setBusinessPartnerName(pp.getName());
                } else {
                    //  no data found
                    myForm.setBusinessPartnerId(999999999);
                }

            } catch (Exception ex) {
                // Failures, a null name included, are only logged; the partner fields keep their
                // earlier values.
                log.log(Level.SEVERE, "MLookupFactory.get AD_Column_ID="+ORDER_BUSINESS_PARTNER_COLUMN_ID, ex);
            }

            actionForward = mapping.findForward(ORDER_LIST);
        }
			//	Generate	
		if (myForm.getOrderIdList()!=null&&myForm.getOrderIdList().length>0)
		{
			
	        // Titles reuse the FormName value that loadOrderList stored in the session context on
	        // an earlier request.
	        myForm.setMainWindowTitle(wsc.ctx.getContext("FormName") + " - " + wsc.loginInfo);
            myForm.setPageTitle(wsc.ctx.getContext("FormName"));
	        
			generateShipments (wsc.ctx, myForm);
	        actionForward = mapping.findForward(SHIPMENT_LIST);
		}
		else
		{
			loadOrderList(wsc, myForm);
	        actionForward = mapping.findForward(ORDER_LIST);
		}
		request.setAttribute(ACTION_FORM, myForm);        
        log.fine("End " + this.getClass().getName() + ";execute");
        return actionForward;
	}


    /**
     * Titles and labels from the page's AD_Form row, and the orders of the chosen warehouse (and of
     * the found business partner) that can be shipped
     */
    private void loadOrderList(final WebSessionCtx wsc, final GenerateShipmentFromOrderForm myForm) {
        // Reads the AD_Form record without a transaction and saves its name under FormName for the
        // later generate request.
        MForm form = new MForm(wsc.ctx, FORM_ID, null);
        wsc.ctx.setContext("FormName", form.getName());
        myForm.setMainWindowTitle(form.getName() + " - " + wsc.loginInfo);
        myForm.setPageTitle(form.getName());
        myForm.setBusinessPartnerLabel(Msg.getElement(wsc.ctx, "C_BPartner_ID"));
        myForm.setWareHouseLabel(Msg.getElement(wsc.ctx, "M_Warehouse_ID"));
        myForm.setGenerateButtonLabel(Msg.getMsg(wsc.ctx, "Generate"));
        myForm.setCancelButtonLabel(Msg.getMsg(wsc.ctx, "Cancel"));
        myForm.setGeneraSelectMessage(Msg.getMsg(wsc.ctx, "InOutGenerateSel"));
        // Unlike the invoice action, the warehouse id is passed, boxed as an Integer, along with
        // M_InOut and the partner id; the result becomes the page's order rows.
        myForm.setOrderList(OrderList.get(wsc, "M_InOut", myForm.getBusinessPartnerId(),
            Integer.valueOf(myForm.getWareHouseId())));
    }

	/**
     * Generate Shipments
     */
    private void generateShipments(final Ctx ctx, final GenerateShipmentFromOrderForm form) {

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
        // starts.
        if (no == 0) {
            form.setResultInfo("No Shipments");
            return;
        }

        //  Prepare Process
        final int processId = 199;

        MProcess pr = MProcess.get(ctx, processId);

        // The instance is saved before its parameters, which are created against it; a failed save
        // ends with the ProcessNoInstance message.
        MPInstance pinstance = new MPInstance(ctx, processId, 0);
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
        // Parameters get sequence numbers 10 and 20; a failed save of either stops before the
        // process runs.
        ip = new MPInstancePara(pinstance, 10);
        ip.setParameter("Selection", "Y");
        if (!ip.save()) {
            form.setResultInfo("No Parameter added");
            return;
        }

        //  Add Parameter - M_Warehouse_ID=form.getWareHouseId()
        ip = new MPInstancePara(pinstance, 20);
        // This is how the warehouse chosen on the page reaches the process.
        ip.setParameter("M_Warehouse_ID", form.getWareHouseId());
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
                // The exception text becomes an error summary, which the failure branch below
                // reports.
                pi.setSummary(t.toString(), true);
                trx.rollback();
                trx.close();
            }

            //  Check Result
            if (!processOK || pi.isError()) {
                // Success needs a true return from processIt and no error flag on pi.
                processOK = false;
            }

            if (processOK) {

                ProcessInfoUtil.setLogFromDB(pi);

                //  Analyse Result
                StringBuffer iText = new StringBuffer();
                // HTML result: the summary in bold, the localized InOutGenerateInfo text in
                // parentheses, then the log from getLogInfo(true).
                iText.append("<b>").append(pi.getSummary()).append("</b><br>(")
                .append(Msg.getMsg(ctx, "InOutGenerateInfo"))
                .append(")<br>").append(pi.getLogInfo(true)).append("<br><br>");
                form.setResultInfo(iText.toString());

                //  Reset Selection Lines
                sql = "UPDATE C_Order SET IsSelected='N'" + " WHERE " + whereClause
                    + " AND AD_Client_ID=" + ctx.getAD_Client_ID();
                // On success the submitted orders are unflagged again; the count is only logged.
                no = DB.executeUpdate(sql, null);
                log.config("Reset=" + no);
            } else {
                // On failure the orders keep IsSelected='Y' until a later run's first update
                // clears them.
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
            for (int i = 0;i < orderIds.length;i++) {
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
