package com.nortato.web.struts.common;

import com.pridelin.base.web.struts.prideLinBaseForm;

import java.io.Serializable;

import org.compiere.util.Ctx;
import org.compiere.util.Msg;

/**
 * Common state for popup forms: window number, column, value and translated button and label
 * texts.
 */
public class PopupBaseForm extends prideLinBaseForm implements Serializable{
	/**
	 * Must change if the serialized form of this class changes incompatibly.
	 */
	private static final long serialVersionUID = -7284005006280981139L;
	private String title;
	/**
	 * Window number used to look up per-window context values.
	 */
	private int windowNo;
	private int column_ID;
	private String value;
	private String columnName;
	private String valueLabel;
	private String searchBtnTitle;
	private String submitBtnTitle;
	private String closeBtnTitle;
	/**
	 * Message shown when a search returns many rows; statInit resets it to empty.
	 */
	private String largeRecords;
	private String loading;
	private String lookupID;
	private String viewOnly;
	
	public int getWindowNo() {
		return windowNo;
	}
	public void setWindowNo(int windowNo) {
		this.windowNo = windowNo;
	}
	public String getSearchBtnTitle() {
		return searchBtnTitle;
	}
	public void setSearchBtnTitle(String searchBtnTitle) {
		this.searchBtnTitle = searchBtnTitle;
	}
	public String getSubmitBtnTitle() {
		return submitBtnTitle;
	}
	public void setSubmitBtnTitle(String submitBtnTitle) {
		this.submitBtnTitle = submitBtnTitle;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * @return the valueLabel
	 */
	public String getValueLabel() {
		return valueLabel;
	}
	/**
	 * @param valueLabel the valueLabel to set
	 */
	public void setValueLabel(String valueLabel) {
		this.valueLabel = valueLabel;
	}
	/**
	 * @return the largeRecords
	 */
	public String getLargeRecords() {
		return largeRecords;
	}
	/**
	 * @param largeRecords the largeRecords to set
	 */
	public void setLargeRecords(String largeRecords) {
		this.largeRecords = largeRecords;
	}
	/**
	 * @return the loading
	 */
	public String getLoading() {
		return loading;
	}
	/**
	 * @param loading the loading to set
	 */
	public void setLoading(String loading) {
		this.loading = loading;
	}
	/**
	 * @return the columnName
	 */
	public String getColumnName() {
		return columnName;
	}
	/**
	 * @param columnName the columnName to set
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	/**
	 * @return the column_ID
	 */
	public int getColumn_ID() {
		return column_ID;
	}
	/**
	 * @param column_ID the column_ID to set
	 */
	public void setColumn_ID(int column_ID) {
		this.column_ID = column_ID;
	}
	
	/**
	 * @return the lookupID
	 */
	public String getLookupID() {
		return lookupID;
	}
	
	/**
	 * @param lookupID the lookupID to set
	 */
	public void setLookupID(String lookupID) {
		this.lookupID = lookupID;
	}
	public String getCloseBtnTitle() {
		return closeBtnTitle;
	}

	public void setCloseBtnTitle(String closeBtnTitle) {
		this.closeBtnTitle = closeBtnTitle;
	}

	/**
	 * Fills the button and loading captions from the translated messages of the given context and
	 * clears any earlier large-records message, so it is meant to run before each display.
	 */
	public void statInit(Ctx ctx){
		setSearchBtnTitle(Msg.translate(ctx, "Search"));
		setSubmitBtnTitle(Msg.translate(ctx, "OK"));
		setCloseBtnTitle(Msg.translate(ctx, "Cancel"));
		setLoading(Msg.translate(ctx,"Loading"));
		setLargeRecords("");
	}
	public String getViewOnly() {
		return viewOnly;
	}
	public void setViewOnly(String viewOnly) {
		this.viewOnly = viewOnly;
	}
	
}
