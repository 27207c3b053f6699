/*
 * Holds the inputs and display data of a payment selection page as a Struts form bean. The user's
 * choices are a bank account, a numeric business partner, a due-only flag, a payment date, a
 * payment rule, the ticked invoice ids, a changed column and a window title. The page's text,
 * option lists, balance, invoice list and result message live in a second group of fields. Every
 * accessor is final and only stores or returns its field, with no parsing, defaulting or
 * validation. reset clears nothing, so values carry over for as long as Struts reuses the same
 * instance.
 */
package com.nortato.web.struts.form;

import java.io.Serializable;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class PaymentSelectionForm extends ActionForm implements Serializable {
	/** Page Parameter */
	private String bankAccount;
	/**
	 * Unlike the String fields, this int reads as 0 rather than null until it is set, so callers
	 * cannot use null to tell "never chosen" apart.
	 */
	private int businessPartner;
	/**
	 * Kept as the raw parameter text; nothing here turns it into a boolean, so callers must
	 * compare the string themselves.
	 */
	private String onlyDueInvoices;
	/**
	 * Stored unparsed, so any date format check or conversion must happen in the code that reads
	 * it.
	 */
	private String paymentDate;
	private String paymentRule;
	/**
	 * The setter keeps the caller's array and the getter hands out that same array, so changing
	 * its elements changes this form's state.
	 */
	private String[] invoiceIdList;
	private String changedColumn;
	private String mainWindowTitle;

	public final String getBankAccount() {
		return bankAccount;
	}

	public final void setBankAccount(String bankAccountP) {
		bankAccount = bankAccountP;
	}

	public final int getBusinessPartner() {
		return businessPartner;
	}

	public final void setBusinessPartner(int businessPartnerP) {
		businessPartner = businessPartnerP;
	}

	public final String getOnlyDueInvoices() {
		return onlyDueInvoices;
	}

	public final void setOnlyDueInvoices(String onlyDueInvoicesP) {
		onlyDueInvoices = onlyDueInvoicesP;
	}

	public final String getPaymentDate() {
		return paymentDate;
	}

	public final void setPaymentDate(String paymentDateP) {
		paymentDate = paymentDateP;
	}

	public final String getPaymentRule() {
		return paymentRule;
	}

	public final void setPaymentRule(String paymentRuleP) {
		paymentRule = paymentRuleP;
	}

	public final String[] getInvoiceIdList() {
		return invoiceIdList;
	}

	public final void setInvoiceIdList(String[] invoiceIdListP) {
		invoiceIdList = invoiceIdListP;
	}

	public final String getChangedColumn() {
		return changedColumn;
	}

	public final void setChangedColumn(String changedColumnP) {
		changedColumn = changedColumnP;
	}

	public final String getMainWindowTitle() {
		return mainWindowTitle;
	}

	public final void setMainWindowTitle(String mainWindowTitleP) {
		mainWindowTitle = mainWindowTitleP;
	}

	/**
	 * The fields from here on hold page text, option lists and result text. Like the fields above,
	 * they are plain storage that this class never fills or checks itself.
	 */
	private String pageTitle;
	private String bankAccountLabel;
	/**
	 * Raw ArrayList: the element type is not fixed here, and the same list instance is passed in
	 * and out, so callers share it.
	 */
	private ArrayList bankAccountList;
	private String currentBalanceLabel;
	/**
	 * The balance is kept as a String, so its number format and rounding come from whoever sets
	 * it, and its currency is held apart in currentCurrency.
	 */
	private String currentBalance;
	private String currentCurrency;
	private String businessPartnerLabel;
	private ArrayList businessPartnerList;
	private String onlyDueInvoicesLabel;
	private String paymentDateLabel;
	private String paymentRuleLabel;
	private ArrayList paymentRuleList;
	private ArrayList invoiceList;
	/**
	 * Free text for the page to show after an operation. This class neither sets nor clears it, so
	 * it keeps its last value until it is overwritten.
	 */
	private String resultInfo;

	public final String getPageTitle() {
		return pageTitle;
	}

	public final void setPageTitle(String pageTitleP) {
		pageTitle = pageTitleP;
	}

	public final String getBankAccountLabel() {
		return bankAccountLabel;
	}

	public final void setBankAccountLabel(String bankAccountLabelP) {
		bankAccountLabel = bankAccountLabelP;
	}

	public final ArrayList getBankAccountList() {
		return bankAccountList;
	}

	public final void setBankAccountList(ArrayList bankAccountListP) {
		bankAccountList = bankAccountListP;
	}

	public final String getCurrentBalanceLabel() {
		return currentBalanceLabel;
	}

	public final void setCurrentBalanceLabel(String currentBalanceLabelP) {
		currentBalanceLabel = currentBalanceLabelP;
	}

	public final String getCurrentBalance() {
		return currentBalance;
	}

	public final void setCurrentBalance(String currentBalanceP) {
		currentBalance = currentBalanceP;
	}

	public final String getCurrentCurrency() {
		return currentCurrency;
	}

	public final void setCurrentCurrency(String currentCurrencyP) {
		currentCurrency = currentCurrencyP;
	}

	public final String getBusinessPartnerLabel() {
		return businessPartnerLabel;
	}

	public final void setBusinessPartnerLabel(String businessPartnerLabelP) {
		businessPartnerLabel = businessPartnerLabelP;
	}

	public final ArrayList getBusinessPartnerList() {
		return businessPartnerList;
	}

	public final void setBusinessPartnerList(ArrayList businessPartnerListP) {
		businessPartnerList = businessPartnerListP;
	}

	public final String getOnlyDueInvoicesLabel() {
		return onlyDueInvoicesLabel;
	}

	public final void setOnlyDueInvoicesLabel(String onlyDueInvoicesLabelP) {
		onlyDueInvoicesLabel = onlyDueInvoicesLabelP;
	}

	public final String getPaymentDateLabel() {
		return paymentDateLabel;
	}

	public final void setPaymentDateLabel(String paymentDateLabelP) {
		paymentDateLabel = paymentDateLabelP;
	}

	public final String getPaymentRuleLabel() {
		return paymentRuleLabel;
	}

	public final void setPaymentRuleLabel(String paymentRuleLabelP) {
		paymentRuleLabel = paymentRuleLabelP;
	}

	public final ArrayList getPaymentRuleList() {
		return paymentRuleList;
	}

	public final void setPaymentRuleList(ArrayList paymentRuleListP) {
		paymentRuleList = paymentRuleListP;
	}

	public final ArrayList getInvoiceList() {
		return invoiceList;
	}

	public final void setInvoiceList(ArrayList invoiceListP) {
		invoiceList = invoiceListP;
	}

	public final String getResultInfo() {
		return resultInfo;
	}

	public final void setResultInfo(String resultInfoP) {
		resultInfo = resultInfoP;
	}

	/**
	 * Struts calls reset before it copies request parameters into the form. Since this body is
	 * empty, any field not present in a request keeps its earlier value instead of going back to
	 * null, 0 or an empty array.
	 */
	public final void reset(ActionMapping mapping, HttpServletRequest request) {		
	}
}
