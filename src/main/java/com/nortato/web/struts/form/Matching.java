/*
 * Prepares the display data for a Struts web page that matches invoices, shipments and orders.
 * execute checks the web session, loads the form's name (translated when the session language is
 * not the base language) and fills a MatchingForm with translated labels, option lists and title
 * rows, then forwards to the list view. The form comes from the request attribute first, then the
 * Struts action form, and is created fresh only when both are absent. The chosen match source
 * decides the target list and resets the target, and both indexes pick element names from
 * matchOptions, so they must stay within 0 to 2.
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
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

public class Matching extends Action {

    private CLogger log = CLogger.getCLogger(this.getClass());
    /**
     * Forward name returned when the page is built successfully.
     */
    private static final String MATCHING_LIST = "matchinglist";

    /**
     * Request attribute under which the form is looked up at the start and stored again at the
     * end.
     */
    private static final String ACTION_FORM = "MatchingForm";
    private static final String ERROR_FORWARD = "error";

    //	AD_Form_ID
    private static final int FORM_ID = 108;

    /**
     * Array positions 0, 1 and 2 line up with MATCH_INVOICE, MATCH_SHIPMENT and MATCH_ORDER, and
     * those indexes are the keys of the source and target option lists.
     */
    private String[] matchOptions = { "C_Invoice_ID", "M_InOut_ID", "C_Order_ID" };
    /**
     * Positions 0 and 1 become the keys of the match mode list, and each entry is also the message
     * key that gets translated.
     */
    private String[] matchMode = { "NotMatched", "Matched" };

	private static final int MATCH_INVOICE = 0;
	private static final int MATCH_SHIPMENT = 1;
	private static final int MATCH_ORDER = 2;

    @Override
    public final ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // Without a session the page cannot be built, so the user is sent to the sessionTimeout
        // forward with a message the page can show.
        WebSessionCtx wscTest = WebSessionCtx.get(request);
		if (wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo", "Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}
		
        log.fine("Begin " + this.getClass().getName() + ";" + "execute");

        // Second session lookup; a null result here goes to the generic error forward instead.
        WebSessionCtx wsc = WebSessionCtx.get(request);
        if(wsc == null) {
            log.log(Level.SEVERE, "Session Time Out.");
            return mapping.findForward(ERROR_FORWARD);
        }

        // Sets IsSOTrx to Y in the session context under window number 0 before any labels are
        // translated.
        wsc.ctx.setContext(0, "IsSOTrx", "Y");

        MForm form = getForm(wsc.ctx, FORM_ID);
        wsc.ctx.setContext("FormName",  form.getName());
        // A form left on the request wins over the Struts action form; only when neither exists is
        // a new one created.
        MatchingForm myForm = (MatchingForm) request.getAttribute(ACTION_FORM);
        if(myForm == null) {
            myForm = (MatchingForm) actionForm;
            if(myForm == null) {
                // The same-partner and same-product defaults apply only to a newly created form,
                // not to one carried over from an earlier request.
                myForm = new MatchingForm();
                myForm.setSameBusinessPartner("on");
                myForm.setSameProduct("on");
            }
        }

        myForm.setMainWindowTitle(form.getName() + " - " + wsc.loginInfo);
        myForm.setPageTitle(form.getName());

        myForm.setMatchFromLabel(Msg.translate(wsc.ctx, "MatchFrom"));

        ArrayList<HashMap> dataList = new ArrayList<HashMap>();
        // Keys run 0 to 2, so key 1, for example, is labelled with the element name of M_InOut_ID.
        for(int i = 0; i < matchOptions.length; i++) {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("key", i);
            data.put("value", Msg.getElement(wsc.ctx, matchOptions[i], false));
            dataList.add(data);
        }
        myForm.setMatchFromList(dataList);

        myForm.setMatchToLabel(Msg.translate(wsc.ctx, "MatchTo"));
        dataList = new ArrayList<HashMap>();
        HashMap<String, Object> data;

        // A shipment source (1) offers invoice (0) and order (2) as targets, with invoice
        // preselected; an invoice or order source offers only shipment. For any other value no
        // case runs, the target list stays empty and MatchTo is not changed.
        switch(myForm.getMatchFrom()){
            case MATCH_INVOICE:
                data = new HashMap<String, Object>();
                data.put("key", MATCH_SHIPMENT);
                data.put("value", Msg.getElement(wsc.ctx, matchOptions[MATCH_SHIPMENT], false));
                dataList.add(data);
                // This always resets MatchTo to the first entry of the list just built, so a
                // target picked earlier is not kept across requests.
                myForm.setMatchTo(MATCH_SHIPMENT);
                break;
            case MATCH_SHIPMENT:
                data = new HashMap<String, Object>();
                data.put("key", MATCH_INVOICE);
                data.put("value", Msg.getElement(wsc.ctx, matchOptions[MATCH_INVOICE], false));
                dataList.add(data);
                data = new HashMap<String, Object>();
                data.put("key", MATCH_ORDER);
                data.put("value", Msg.getElement(wsc.ctx, matchOptions[MATCH_ORDER], false));
                dataList.add(data);
                myForm.setMatchTo(MATCH_INVOICE);
                break;
            case MATCH_ORDER:
                data = new HashMap<String, Object>();
                data.put("key", MATCH_SHIPMENT);
                data.put("value", Msg.getElement(wsc.ctx, matchOptions[MATCH_SHIPMENT], false));
                dataList.add(data);
                myForm.setMatchTo(MATCH_SHIPMENT);
                break;
        }
        myForm.setMatchToList(dataList);

        myForm.setMatchModeLabel(Msg.translate(wsc.ctx, "MatchMode"));

        dataList = new ArrayList<HashMap>();
        // Gives key 0 for NotMatched and key 1 for Matched.
        for(int i = 0; i < matchMode.length; i++) {
            data = new HashMap<String, Object>();
            data.put("key", i);
            data.put("value", Msg.translate(wsc.ctx, matchMode[i]));
            dataList.add(data);
        }
        myForm.setMatchModeList(dataList);

        myForm.setBusinessPartnerLabel(Msg.translate(wsc.ctx, "C_BPartner_ID"));
        myForm.setProductLabel(Msg.translate(wsc.ctx, "M_Product_ID"));

        myForm.setDateFromLabel(Msg.translate(wsc.ctx, "DateFrom"));
        myForm.setDateToLabel(Msg.translate(wsc.ctx, "DateTo"));

        myForm.setSearchLabel(Msg.translate(wsc.ctx, "Search"));

        // getMatchFrom is used directly as an array index, so a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException here.
        myForm.setMatchFromText(Msg.getElement(wsc.ctx, matchOptions[myForm.getMatchFrom()], false));
        loadFromDataList(wsc, myForm);

        myForm.setSameBusinessPartnerLabel(Msg.translate(wsc.ctx, "SameBPartner"));
        myForm.setSameProductLabel(Msg.translate(wsc.ctx, "SameProduct"));
        myForm.setSameQuantityLabel(Msg.translate(wsc.ctx, "SameQty"));

        // getMatchTo already holds the value the switch above just set.
        myForm.setMatchToText(Msg.getElement(wsc.ctx, matchOptions[myForm.getMatchTo()], false));
        loadToDataList(wsc, myForm);

        myForm.setToBeMatchedLabel(Msg.translate(wsc.ctx, "ToBeMatched"));
        myForm.setMatchingLabel(Msg.translate(wsc.ctx, "Matching"));
        myForm.setMatchDifferenceLabel(Msg.translate(wsc.ctx, "Difference"));

        myForm.setProcessLabel(Msg.translate(wsc.ctx, "Process"));

        // Stored on the request so the view, and any later lookup at the start of execute, uses
        // this same form.
        request.setAttribute(ACTION_FORM, myForm);
        log.fine("End " + this.getClass().getName() + ";" + "execute");

        return mapping.findForward(MATCHING_LIST);
    }

    /**
     * Inserts a header row at position 0 of the source list the form already holds, or of a new
     * list when it has none, moving existing rows down by one. The row is marked with RowType
     * title and an empty ID, and each column key holds a translated caption.
     */
    private void loadFromDataList(WebSessionCtx wsc, MatchingForm form) {

        ArrayList<HashMap> dataList = form.getMatchFromDataList();
        if(dataList == null) {
            dataList = new ArrayList<HashMap>();
        }
        HashMap<String, Object> data = new HashMap<String, Object>();

        data.put("RowType", "title");
        data.put("ID", "");
        data.put("DocumentNo", Msg.translate(wsc.ctx, "DocumentNo"));
        data.put("Date", Msg.translate(wsc.ctx, "Date"));
        data.put("BusinessPartner", Msg.translate(wsc.ctx, "C_BPartner_ID"));
        data.put("Line", Msg.translate(wsc.ctx, "Line"));
        data.put("Product", Msg.translate(wsc.ctx, "M_Product_ID"));
        data.put("Quantity", Msg.translate(wsc.ctx, "Qty"));
        data.put("Matched", Msg.translate(wsc.ctx, "Matched"));
        dataList.add(0, data);
        form.setMatchFromDataList(dataList);

    }

    /**
     * Same as loadFromDataList but for the target list; the column keys are identical, so both
     * tables share one layout.
     */
    private void loadToDataList(WebSessionCtx wsc, MatchingForm form) {

        ArrayList<HashMap> dataList = form.getMatchToDataList();
        if(dataList == null) {
            dataList = new ArrayList<HashMap>();
        }
        HashMap<String, Object> data = new HashMap<String, Object>();

        data.put("RowType", "title");
        data.put("ID", "");
        data.put("DocumentNo", Msg.translate(wsc.ctx, "DocumentNo"));
        data.put("Date", Msg.translate(wsc.ctx, "Date"));
        data.put("BusinessPartner", Msg.translate(wsc.ctx, "C_BPartner_ID"));
        data.put("Line", Msg.translate(wsc.ctx, "Line"));
        data.put("Product", Msg.translate(wsc.ctx, "M_Product_ID"));
        data.put("Quantity", Msg.translate(wsc.ctx, "Qty"));
        data.put("Matched", Msg.translate(wsc.ctx, "Matched"));
        dataList.add(0, data);
        form.setMatchToDataList(dataList);
    }

    /**
     * Loads the form record by id. When AD_Form is not in the base language, it replaces name,
     * description and help with the translation row for the session language. If no translation
     * row exists, the base values stay. A SQLException is logged and the form is still returned
     * with whatever values it already had.
     */
    private MForm getForm(Ctx ctx, int formId) {
        MForm form = new MForm (ctx, formId, null);
        boolean trl = !Env.isBaseLanguage(ctx, "AD_Form");
        if (trl) {
            // Parameter 1 is the session language and parameter 2 is the form id.
            String sql = "SELECT t.Name, t.Description, t.Help FROM AD_Form f "
                + "INNER JOIN AD_Form_Trl t ON (f.AD_Form_ID=t.AD_Form_ID AND AD_Language=?)"
                + "WHERE f.AD_Form_ID=?";
            PreparedStatement pstmt = null;
            try {
                pstmt = DB.prepareStatement(sql, null);
                if (trl){
                    pstmt.setString(1, Env.getAD_Language(ctx));
                    pstmt.setInt (2, formId);
                    ResultSet rs = pstmt.executeQuery();
                    if (rs.next()){
                        form.setName(rs.getString(1));
                        form.setDescription(rs.getString(2));
                        form.setHelp(rs.getString(3));
                    }
                    rs.close();
                    pstmt.close();
                }
            }
            catch (SQLException e) {
                log.log (Level.SEVERE, sql, e);
            }
            finally {
                // Runs on success and on failure; an error raised while closing is ignored so it
                // cannot replace the form being returned.
                try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
            }
        }   //  trl

        return form;
    }
}
