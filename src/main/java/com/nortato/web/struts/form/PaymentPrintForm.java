/*
 * Holds the state of a payment print page as a Struts form bean: a few values the user picks
 * (payment selection, payment rule, document number, changed column) next to display text such as
 * titles, field labels, option lists and a result message. Every property is a private field
 * behind a final getter and setter pair, so no accessor validates, converts or derives anything,
 * and subclasses cannot override them. Struts fills the bean from request parameters through these
 * setters by JavaBeans naming, so renaming an accessor changes which parameter reaches the field.
 */
package com.nortato.web.struts.form;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.struts.action.ActionForm;

public class PaymentPrintForm extends ActionForm implements Serializable
{
    /**
     * The int properties stay 0 until a setter runs, so 0 cannot be told apart from a value that
     * was never sent.
     */
    private int paymentSelectionId;
    private String paymentRule;
    private int documentNumber;
    /**
     * Kept as a raw string; nothing here checks it against the names of the other properties.
     */
    private String changedColumn;
    
    /**
     * The remaining fields are stored and returned unchanged and none is derived from the input
     * fields above, so each must be set explicitly before the page reads it, or the getter returns
     * null (or 0 for the ints).
     */
    private String mainWindowTitle;
    private String pageTitle;
    private String paymentSelectionLabel;
    /**
     * Raw ArrayList: the element type is not checked, so the code that fills the list and the code
     * that reads it must agree on what each entry holds.
     */
    private ArrayList paymentSelectionList;
    private int bankAccountId;
    private String bankAccountName;
    private String bankAccountLabel;
    /**
     * The balance is kept as already formatted text rather than a number, so any arithmetic on it
     * needs parsing first.
     */
    private String currentBalance;
    private String currentBalanceLabel;
    private String currentCurrency;
    private String currentCurrencyLabel;
    private int paymentNumber;
    private String paymentNumberLabel;
    private ArrayList paymentRuleList;
    private String paymentRuleLabel;
    private String documentNumberLabel;
    private String exportLabel;
    private String printLabel;
    private String processLabel;
    private String resultInfo;
    
	public final int getPaymentSelectionId() {
		return this.paymentSelectionId;
	}
	public final void setPaymentSelectionId(int paymentSelectionIdP) {
		this.paymentSelectionId = paymentSelectionIdP;
	}
	public final String getPaymentRule() {
		return this.paymentRule;
	}
	public final void setPaymentRule(String paymentRuleP) {
		this.paymentRule = paymentRuleP;
	}
	public final int getDocumentNumber() {
		return this.documentNumber;
	}
	public final void setDocumentNumber(int documentNumberP) {
		this.documentNumber = documentNumberP;
	}
	public final String getChangedColumn() {
		return this.changedColumn;
	}
	public final void setChangedColumn(String changedColumnP) {
		this.changedColumn = changedColumnP;
	}
	public final String getMainWindowTitle()
	{
		return mainWindowTitle;
	}
	public final void setMainWindowTitle(String mainWindowTitleP)
	{
		mainWindowTitle = mainWindowTitleP;
	}
	public final String getPageTitle()
	{
		return pageTitle;
	}
	public final void setPageTitle(String pageTitleP)
	{
		pageTitle = pageTitleP;
	}
	public final String getPaymentSelectionLabel()
	{
		return paymentSelectionLabel;
	}
	public final void setPaymentSelectionLabel(String paymentSelectionLabelP)
	{
		paymentSelectionLabel = paymentSelectionLabelP;
	}
	public final ArrayList getPaymentSelectionList() {
		return paymentSelectionList;
	}
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through the
	 * getter.
	 */
	public final void setPaymentSelectionList(ArrayList paymentSelectionListP) {
		this.paymentSelectionList = paymentSelectionListP;
	}
	public final int getBankAccountId() {
		return this.bankAccountId;
	}
	public final void setBankAccountId(int bankAccountIdP) {
		this.bankAccountId = bankAccountIdP;
	}
	public final String getBankAccountName() {
		return this.bankAccountName;
	}
	public final void setBankAccountName(String bankAccountNameP) {
		this.bankAccountName = bankAccountNameP;
	}
	public final String getBankAccountLabel()
	{
		return bankAccountLabel;
	}
	public final void setBankAccountLabel(String bankAccountLabelP)
	{
		bankAccountLabel = bankAccountLabelP;
	}
	public final String getCurrentBalance() {
		return this.currentBalance;
	}
	public final void setCurrentBalance(String currentBalanceP) {
		this.currentBalance = currentBalanceP;
	}
	public final String getCurrentBalanceLabel()
	{
		return currentBalanceLabel;
	}
	public final void setCurrentBalanceLabel(String currentBalanceLabelP)
	{
		currentBalanceLabel = currentBalanceLabelP;
	}
	public final String getCurrentCurrency() {
		return this.currentCurrency;
	}
	public final void setCurrentCurrency(String currentCurrencyP) {
		this.currentCurrency = currentCurrencyP;
	}
	public final String getCurrentCurrencyLabel() {
		return this.currentCurrencyLabel;
	}
	public final void setCurrentCurrencyLabel(String currentCurrencyLabelP) {
		this.currentCurrencyLabel = currentCurrencyLabelP;
	}
	public final int getPaymentNumber() {
		return this.paymentNumber;
	}
	public final void setPaymentNumber(int paymentNumberP) {
		this.paymentNumber = paymentNumberP;
	}
	public final String getPaymentNumberLabel() {
		return this.paymentNumberLabel;
	}
	public final void setPaymentNumberLabel(String paymentNumberLabelP) {
		this.paymentNumberLabel = paymentNumberLabelP;
	}
	public final ArrayList getPaymentRuleList() {
		return paymentRuleList;
	}
	/**
	 * Same reference rule as the payment selection list: the stored list is the caller's own
	 * object.
	 */
	public final void setPaymentRuleList(ArrayList paymentRuleListP) {
		this.paymentRuleList = paymentRuleListP;
	}
	public final String getPaymentRuleLabel()
	{
		return paymentRuleLabel;
	}
	public final void setPaymentRuleLabel(String paymentRuleLabelP)
	{
		paymentRuleLabel = paymentRuleLabelP;
	}
	public final String getDocumentNumberLabel() {
		return this.documentNumberLabel;
	}
	public final void setDocumentNumberLabel(String documentNumberLabelP) {
		this.documentNumberLabel = documentNumberLabelP;
	}
	public final String getExportLabel() {
		return this.exportLabel;
	}
	public final void setExportLabel(String exportLabelP) {
		this.exportLabel = exportLabelP;
	}
	public final String getPrintLabel() {
		return this.printLabel;
	}
	public final void setPrintLabel(String printLabelP) {
		this.printLabel = printLabelP;
	}
	public final String getProcessLabel() {
		return this.processLabel;
	}
	public final void setProcessLabel(String processLabelP) {
		this.processLabel = processLabelP;
	}
	/**
	 * Null until the setter runs, so a page that reads it must allow for no message.
	 */
	public final String getResultInfo()
	{
		return resultInfo;
	}
	public final void setResultInfo(String resultInfoP)
	{
		resultInfo = resultInfoP;
	}
}
