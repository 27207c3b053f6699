/*
 * Struts form bean exchanged between GenerateInvoiceFromOrderAction and its pages. The page
 * supplies changedColumn, the partner fields and the checked order ids, and the action fills in
 * titles, labels, the order list and the result text. Its reset keeps every field, so Struts
 * population only overwrites the properties present in a request.
 */
package com.nortato.web.struts.form;

import java.io.Serializable;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * <p>The ActionForm needed to pass data to the Web tier.</p>
 * 
 */
public class GenerateInvoiceFromOrderForm extends ActionForm
                                          implements Serializable {

    private int organizationId;
    /**
     * Partner filter for the order list; the action replaces it with the first name match, or with
     * a fixed value when no partner matches.
     */
    private int businessPartnerId;
    /**
     * Name prefix typed on the page; after a match it holds the matched partner's full name.
     */
    private String businessPartnerName;
    /**
     * Checked order ids; a non-null, non-empty array makes the action generate invoices instead of
     * reloading the list.
     */
    private int[] orderIdList;
    /**
     * Name of the page field that changed; the action compares it with organizationId,
     * businessPartnerId and businessPartnerName and needs it non-null.
     */
    private String changedColumn;
    private String mainWindowTitle;
    private String pageTitle;

    private String organizationLabel;
    private String businessPartnerLabel;

    private ArrayList organizationList;
    /**
     * Holds whatever OrderList.get returned for the current partner, set by the action on each
     * list reload.
     */
    private ArrayList orderList;

    private String cancelButtonLabel;
    private String generateButtonLabel;
    /**
     * Localized InvGenerateSel message, set by the action on each list reload.
     */
    private String generateSelectMessage;

    /**
     * Outcome text: a plain message when generation stops early, or HTML with summary and log when
     * the process succeeds.
     */
    private String resultInfo;

    public final int getOrganizationId() {
        return organizationId;
    }

    public final void setOrganizationId(final int organizationIdP) {
        this.organizationId = organizationIdP;
    }

    public final int getBusinessPartnerId() {
        return businessPartnerId;
    }

    public final void setBusinessPartnerId(final int businessPartnerIdP) {
        this.businessPartnerId = businessPartnerIdP;
    }
    
    public final String getBusinessPartnerName() {
        return businessPartnerName;
    }

    public final void setBusinessPartnerName(final String businessPartnerNameP) {
        this.businessPartnerName = businessPartnerNameP;
    }

    public final int[] getOrderIdList() {
        return orderIdList;
    }

    /**
     * Keeps the caller's array itself, not a copy.
     */
    public final void setOrderIdList(final int[] orderIdListP) {
        this.orderIdList = orderIdListP;
    }

    public final String getChangedColumn() {
        return changedColumn;
    }

    public final void setChangedColumn(final String changedColumnP) {
        this.changedColumn = changedColumnP;
    }

    public final String getMainWindowTitle() {
        return mainWindowTitle;
    }

    public final void setMainWindowTitle(final String mainWindowTitleP) {
        this.mainWindowTitle = mainWindowTitleP;
    }

    public final String getPageTitle() {
        return pageTitle;
    }

    public final void setPageTitle(final String pageTitleP) {
        this.pageTitle = pageTitleP;
    }

    public final String getOrganizationLabel() {
        return organizationLabel;
    }

    public final void setOrganizationLabel(final String organizationLabelP) {
        this.organizationLabel = organizationLabelP;
    }

    public final String getBusinessPartnerLabel() {
        return businessPartnerLabel;
    }

    public final void setBusinessPartnerLabel(final String businessPartnerLabelP) {
        this.businessPartnerLabel = businessPartnerLabelP;
    }

    public final ArrayList getOrganizationList() {
        return organizationList;
    }

    public final void setOrganizationList(final ArrayList organizationListP) {
        this.organizationList = organizationListP;
    }

    public final ArrayList getOrderList() {
        return orderList;
    }

    public final void setOrderList(final ArrayList orderListP) {
        this.orderList = orderListP;
    }

    public final String getCancelButtonLabel() {
        return cancelButtonLabel;
    }

    public final void setCancelButtonLabel(final String cancelButtonLabelP) {
        this.cancelButtonLabel = cancelButtonLabelP;
    }

    public final String getGenerateButtonLabel() {
        return generateButtonLabel;
    }

    public final void setGenerateButtonLabel(final String generateButtonLabelP) {
        this.generateButtonLabel = generateButtonLabelP;
    }

    public final String getGenerateSelectMessage() {
        return generateSelectMessage;
    }

    public final void setGenerateSelectMessage(final String generateSelectMessageP) {
        this.generateSelectMessage = generateSelectMessageP;
    }

    public final String getResultInfo() {
        return resultInfo;
    }

    public final void setResultInfo(final String resultInfoP) {
        this.resultInfo = resultInfoP;
    }

    /**
     * Keeps all fields unchanged on reset
     * @param mapping  the mapping
     * @param request  the HTTP request
     */
    public final void reset(final ActionMapping mapping, final HttpServletRequest request) {
    }
    
}
