/*
 * Struts form for the charge page. It holds the input fields: key value, name, the expense
 * checkbox, the ticked key list, and changedColumn, which tells ChargeAccountAction which branch
 * to run. It also holds the page titles and labels, the account list, and the resultInfo message
 * the action writes back. All accessors are final, so subclasses cannot change them. reset is
 * overridden with an empty body, so a field missing from a submission keeps whatever value this
 * form instance already had.
 */
package com.nortato.web.struts.form;

import java.io.Serializable;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ChargeAccountForm extends ActionForm implements Serializable{
	private String keyValue;
	private String keyName;
	/**
	 * ChargeAccountAction treats "on" as an expense account and any other value as revenue.
	 */
	private String expense;
	/**
	 * Each entry has the form "C_ElementValue_ID|Name". It is null when nothing is ticked, and the
	 * action sets it back to null after processing.
	 */
	private String[] keyList;
	/**
	 * "new" selects creating a new account and charge; any other non-null value processes keyList.
	 */
	private String changedColumn;

	private String mainWindowTitle;
	private String pageTitle;

	private String keyLabel;
	private String nameLabel;
	private String expenseLabel;
	private ArrayList accountList;

	private String chargeNewLabel;
	private String chargeFromLabel;
	private String generateLabel;
	/**
	 * Empty after a new charge succeeds. Otherwise it holds the translated created and not-created
	 * texts with the names involved.
	 */
	private String resultInfo;
	
	
	///////////////////////////////////////////////////////////////////
	//       Getters and Setters for each of the fields
	////////////////////////////////////////////////////////////////////

	public final String getKeyValue() {
		return keyValue;
	}
	public final void setKeyValue(String keyValueP) {
		this.keyValue = keyValueP;
	}	
	public final String getKeyName() {
		return keyName;
	}
	public final void setKeyName(String keyNameP) {
		this.keyName = keyNameP;
	}
	public final String getExpense() {
		return expense;
	}
	public final void setExpense(String expenseP) {
		this.expense = expenseP;
	}

	public final String[] getKeyList() {
		return keyList;
	}
	public final void setKeyList(String[] keyListP) {
		this.keyList = keyListP;
	}
	public final String getChangedColumn() {
		return changedColumn;
	}
	public final void setChangedColumn(String changedColumnP) {
		this.changedColumn = changedColumnP;
	}


	public final String getMainWindowTitle() {
		return mainWindowTitle;
	}
	public final void setMainWindowTitle(String mainWindowTitleP) {
		this.mainWindowTitle = mainWindowTitleP;
	}
	public final String getPageTitle() {
		return pageTitle;
	}
	public final void setPageTitle(String pageTitleP) {
		this.pageTitle = pageTitleP;
	}
	public final String getKeyLabel() {
		return keyLabel;
	}
	public final void setKeyLabel(String keyLabelP) {
		this.keyLabel = keyLabelP;
	}
	public final String getNameLabel() {
		return nameLabel;
	}
	public final void setNameLabel(String NameLabelP) {
		this.nameLabel = NameLabelP;
	}
	public final String getExpenseLabel() {
		return expenseLabel;
	}
	public final void setExpenseLabel(String ExpenseLabelP) {
		this.expenseLabel = ExpenseLabelP;
	}
	public final ArrayList getAccountList() {
		return accountList;
	}
	public final void setAccountList(ArrayList AccountListP) {
		this.accountList = AccountListP;
	}

	public final String getChargeNewLabel() {
		return chargeNewLabel;
	}
	public final void setChargeNewLabel(String chargeNewLabelP) {
		this.chargeNewLabel = chargeNewLabelP;
	}
	public final String getChargeFromLabel() {
		return chargeFromLabel;
	}
	public final void setChargeFromLabel(String chargeFromLabelP) {
		this.chargeFromLabel = chargeFromLabelP;
	}
	public final String getGenerateLabel() {
		return generateLabel;
	}
	public final void setGenerateLabel(String generateLabelP) {
		this.generateLabel = generateLabelP;
	}
	public final String getResultInfo() {
		return resultInfo;
	}
	public final void setResultInfo(String resultInfoP) {
		this.resultInfo = resultInfoP;
	}
	/**
	 * Leaves every field as it is; nothing is cleared before request parameters are applied.
	 */
	@Override
	public final void reset(ActionMapping mapping, HttpServletRequest request) {
	}
}
