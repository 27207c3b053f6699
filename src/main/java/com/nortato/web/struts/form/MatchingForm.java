/*
 * Carries the values of one form page between request parameters and the rendered view as a Struts
 * 1 ActionForm. It holds selection inputs such as mode, ids, names and a date range, the
 * matchFromCurrent ids and quantities, counts and flags kept as text, translated label strings,
 * and raw lists for the page to render. Each property is a private field paired with a final
 * getter and setter that only read or assign it. Any parsing, checking or defaulting therefore has
 * to happen in the code that fills or reads the bean.
 */
package com.nortato.web.struts.form;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.struts.action.ActionForm;

/**
 * Struts fills the properties by matching request parameter names to these setters, so renaming a
 * getter or setter pair changes which parameter or page expression reaches the field; because they
 * are final, no subclass can intercept them.
 */
public class MatchingForm extends ActionForm implements Serializable {

	/**
	 * The int ids and selectors read 0 until set, so code reading them cannot tell an explicit 0
	 * from a value that was never supplied.
	 */
	private int matchFrom;
	private int matchTo;
	private int matchMode;
	private int businessPartnerId;
	/**
	 * Names sit beside their ids as separate properties (businessPartnerName with
	 * businessPartnerId, productName with productId), and setting one never updates the other, so
	 * code that changes an id must also set the matching name.
	 */
	private String businessPartnerName;
	private int productId;
	private String productName;
	/**
	 * Dates travel as unparsed strings; nothing in this class checks their format or that dateFrom
	 * comes before dateTo.
	 */
	private String dateFrom;
	private String dateTo;
	/**
	 * These three flags are plain strings, not booleans, so their accepted values are decided by
	 * whoever writes and reads them.
	 */
	private String sameBusinessPartner;
	private String sameProduct;
	private String sameQuantity;
	/**
	 * The counts are stored as text ready for display; any arithmetic on them must parse them
	 * first and handle null or non-numeric content.
	 */
	private String toBeMatchedCount;
	private String matchingCount;
	private String matchDifferenceCount;
	private int matchFromCurrentId;
	private int matchFromCurrentLine;
	private int matchFromCurrentBusinessPartnerId;
	private int matchFromCurrentProductId;
	/**
	 * Both quantities are doubles, so exact equality tests are subject to binary rounding, e.g.
	 * 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
	 */
	private double matchFromCurrentQuantity;
	private double matchFromCurrentMatchedQuantity;
	/**
	 * A String[] property lets Struts collect every value of a repeated request parameter with
	 * this name, one entry each; the ids arrive as text and need parsing before use as ints.
	 */
	private String[] matchToIdList;
	private String changedColumn;
	private String mainWindowTitle;
	private String pageTitle;
	private String matchFromLabel;
	/**
	 * Raw ArrayList fields carry no element type, so the compiler checks nothing about what they
	 * hold and readers must cast each element.
	 */
	private ArrayList matchFromList;
	private String matchToLabel;
	private ArrayList matchToList;
	private String matchModeLabel;
	private ArrayList matchModeList;
	private String businessPartnerLabel;
	private String productLabel;
	private String dateFromLabel;
	private String dateToLabel;
	private String searchLabel;
	private String sameBusinessPartnerLabel;
	private String sameProductLabel;
	private String sameQuantityLabel;
	private String matchFromText;
	private ArrayList matchFromDataList;
	private String matchToText;
	private ArrayList matchToDataList;
	private String processLabel;
	private String toBeMatchedLabel;
	private String matchingLabel;
	private String matchDifferenceLabel;
	/**
	 * Kept as a string rather than a boolean, so the page receives whatever text the filling code
	 * chose.
	 */
	private String processButtonDisabled;
	private String resultInfo;

	/**
	 * Getters return the field as is: an unset reference property yields null, and an unset number
	 * yields 0 or 0.0.
	 */
	public final int getMatchFrom() {
		return matchFrom;
	}

	public final void setMatchFrom(int matchFromP){
		 this.matchFrom = matchFromP;
	}

	public final int getMatchTo() {
		return matchTo;
	}

	public final void setMatchTo(int matchToP){
		 this.matchTo = matchToP;
	}

	public final int getMatchMode() {
		return matchMode;
	}

	public final void setMatchMode(int matchModeP){
		 this.matchMode = matchModeP;
	}

	public final int getBusinessPartnerId() {
		return businessPartnerId;
	}

	public final void setBusinessPartnerId(int businessPartnerIdP){
		 this.businessPartnerId = businessPartnerIdP;
	}

	public final String getBusinessPartnerName() {
		return businessPartnerName;
	}

	public final void setBusinessPartnerName(String businessPartnerNameP){
		 this.businessPartnerName = businessPartnerNameP;
	}

	public final int getProductId() {
		return productId;
	}

	public final void setProductId(int productIdP){
		 this.productId = productIdP;
	}

	public final String getProductName() {
		return productName;
	}

	public final void setProductName(String productNameP){
		 this.productName = productNameP;
	}

	public final String getDateFrom() {
		return dateFrom;
	}

	public final void setDateFrom(String dateFromP){
		 this.dateFrom = dateFromP;
	}

	public final String getDateTo() {
		return dateTo;
	}

	public final void setDateTo(String dateToP){
		 this.dateTo = dateToP;
	}

	public final String getSameBusinessPartner() {
		return sameBusinessPartner;
	}

	public final void setSameBusinessPartner(String sameBusinessPartnerP){
		 this.sameBusinessPartner = sameBusinessPartnerP;
	}

	public final String getSameProduct() {
		return sameProduct;
	}

	public final void setSameProduct(String sameProductP){
		 this.sameProduct = sameProductP;
	}

	public final String getSameQuantity() {
		return sameQuantity;
	}

	public final void setSameQuantity(String sameQuantityP){
		 this.sameQuantity = sameQuantityP;
	}

	public final String getToBeMatchedCount() {
		return toBeMatchedCount;
	}

	public final void setToBeMatchedCount(String toBeMatchedCountP){
		 this.toBeMatchedCount = toBeMatchedCountP;
	}

	public final String getMatchingCount() {
		return matchingCount;
	}

	public final void setMatchingCount(String matchingCountP){
		 this.matchingCount = matchingCountP;
	}

	public final String getMatchDifferenceCount() {
		return matchDifferenceCount;
	}

	public final void setMatchDifferenceCount(String matchDifferenceCountP){
		 this.matchDifferenceCount = matchDifferenceCountP;
	}

	public final int getMatchFromCurrentId() {
		return matchFromCurrentId;
	}

	public final void setMatchFromCurrentId(int matchFromCurrentIdP){
		 this.matchFromCurrentId = matchFromCurrentIdP;
	}

	public final int getMatchFromCurrentLine() {
		return matchFromCurrentLine;
	}

	public final void setMatchFromCurrentLine(int matchFromCurrentLineP){
		 this.matchFromCurrentLine = matchFromCurrentLineP;
	}

	public final int getMatchFromCurrentBusinessPartnerId() {
		return matchFromCurrentBusinessPartnerId;
	}

	public final void setMatchFromCurrentBusinessPartnerId(int matchFromCurrentBusinessPartnerIdP){
		 this.matchFromCurrentBusinessPartnerId = matchFromCurrentBusinessPartnerIdP;
	}

	public final int getMatchFromCurrentProductId() {
		return matchFromCurrentProductId;
	}

	public final void setMatchFromCurrentProductId(int matchFromCurrentProductIdP){
		 this.matchFromCurrentProductId = matchFromCurrentProductIdP;
	}

	public final double getMatchFromCurrentQuantity() {
		return matchFromCurrentQuantity;
	}

	public final void setMatchFromCurrentQuantity(double matchFromCurrentQuantityP){
		 this.matchFromCurrentQuantity = matchFromCurrentQuantityP;
	}

	public final double getMatchFromCurrentMatchedQuantity() {
		return matchFromCurrentMatchedQuantity;
	}

	public final void setMatchFromCurrentMatchedQuantity(double matchFromCurrentMatchedQuantityP){
		 this.matchFromCurrentMatchedQuantity = matchFromCurrentMatchedQuantityP;
	}

	/**
	 * Returns the same array the setter received, not a copy, so a change made through either
	 * reference shows up through the other.
	 */
	public final String[] getMatchToIdList() {
		return matchToIdList;
	}

	public final void setMatchToIdList(String[] matchToIdListP){
		 this.matchToIdList = matchToIdListP;
	}

	public final String getChangedColumn() {
		return changedColumn;
	}

	public final void setChangedColumn(String changedColumnP){
		 this.changedColumn = changedColumnP;
	}

	public final String getMainWindowTitle() {
		return mainWindowTitle;
	}

	public final void setMainWindowTitle(String mainWindowTitleP){
		 this.mainWindowTitle = mainWindowTitleP;
	}

	public final String getPageTitle() {
		return pageTitle;
	}

	public final void setPageTitle(String pageTitleP){
		 this.pageTitle = pageTitleP;
	}

	public final String getMatchFromLabel() {
		return matchFromLabel;
	}

	public final void setMatchFromLabel(String matchFromLabelP){
		 this.matchFromLabel = matchFromLabelP;
	}

	public final ArrayList getMatchFromList() {
		return matchFromList;
	}

	/**
	 * The list is kept by reference, as are the other ArrayList properties, so a caller that keeps
	 * its list and later changes it also changes what this form exposes.
	 */
	public final void setMatchFromList(ArrayList matchFromListP){
		 this.matchFromList = matchFromListP;
	}

	public final String getMatchToLabel() {
		return matchToLabel;
	}

	public final void setMatchToLabel(String matchToLabelP){
		 this.matchToLabel = matchToLabelP;
	}

	public final ArrayList getMatchToList() {
		return matchToList;
	}

	public final void setMatchToList(ArrayList matchToListP){
		 this.matchToList = matchToListP;
	}

	public final String getMatchModeLabel() {
		return matchModeLabel;
	}

	public final void setMatchModeLabel(String matchModeLabelP){
		 this.matchModeLabel = matchModeLabelP;
	}

	public final ArrayList getMatchModeList() {
		return matchModeList;
	}

	public final void setMatchModeList(ArrayList matchModeListP){
		 this.matchModeList = matchModeListP;
	}

	public final String getBusinessPartnerLabel() {
		return businessPartnerLabel;
	}

	public final void setBusinessPartnerLabel(String businessPartnerLabelP){
		 this.businessPartnerLabel = businessPartnerLabelP;
	}

	public final String getProductLabel() {
		return productLabel;
	}

	public final void setProductLabel(String productLabelP){
		 this.productLabel = productLabelP;
	}

	public final String getDateFromLabel() {
		return dateFromLabel;
	}

	public final void setDateFromLabel(String dateFromLabelP){
		 this.dateFromLabel = dateFromLabelP;
	}

	public final String getDateToLabel() {
		return dateToLabel;
	}

	public final void setDateToLabel(String dateToLabelP){
		 this.dateToLabel = dateToLabelP;
	}

	public final String getSearchLabel() {
		return searchLabel;
	}

	public final void setSearchLabel(String searchLabelP){
		 this.searchLabel = searchLabelP;
	}

	public final String getSameBusinessPartnerLabel() {
		return sameBusinessPartnerLabel;
	}

	public final void setSameBusinessPartnerLabel(String sameBusinessPartnerLabelP){
		 this.sameBusinessPartnerLabel = sameBusinessPartnerLabelP;
	}

	public final String getSameProductLabel() {
		return sameProductLabel;
	}

	public final void setSameProductLabel(String sameProductLabelP){
		 this.sameProductLabel = sameProductLabelP;
	}

	public final String getSameQuantityLabel() {
		return sameQuantityLabel;
	}

	public final void setSameQuantityLabel(String sameQuantityLabelP){
		 this.sameQuantityLabel = sameQuantityLabelP;
	}

	public final String getMatchFromText() {
		return matchFromText;
	}

	public final void setMatchFromText(String matchFromTextP){
		 this.matchFromText = matchFromTextP;
	}

	public final ArrayList getMatchFromDataList() {
		return matchFromDataList;
	}

	public final void setMatchFromDataList(ArrayList matchFromDataListP){
		 this.matchFromDataList = matchFromDataListP;
	}

	public final String getMatchToText() {
		return matchToText;
	}

	public final void setMatchToText(String matchToTextP){
		 this.matchToText = matchToTextP;
	}

	public final ArrayList getMatchToDataList() {
		return matchToDataList;
	}

	public final void setMatchToDataList(ArrayList matchToDataListP){
		 this.matchToDataList = matchToDataListP;
	}

	public final String getProcessLabel() {
		return processLabel;
	}

	public final void setProcessLabel(String processLabelP){
		 this.processLabel = processLabelP;
	}

	public final String getToBeMatchedLabel() {
		return toBeMatchedLabel;
	}

	public final void setToBeMatchedLabel(String toBeMatchedLabelP){
		 this.toBeMatchedLabel = toBeMatchedLabelP;
	}

	public final String getMatchingLabel() {
		return matchingLabel;
	}

	public final void setMatchingLabel(String matchingLabelP){
		 this.matchingLabel = matchingLabelP;
	}

	public final String getMatchDifferenceLabel() {
		return matchDifferenceLabel;
	}

	public final void setMatchDifferenceLabel(String matchDifferenceLabelP){
		 this.matchDifferenceLabel = matchDifferenceLabelP;
	}

	public final String getProcessButtonDisabled() {
		return processButtonDisabled;
	}

	public final void setProcessButtonDisabled(String processButtonDisabledP){
		 this.processButtonDisabled = processButtonDisabledP;
	}

	public final String getResultInfo() {
		return resultInfo;
	}

	/**
	 * Stored verbatim, so whatever text it holds is exactly what a page reading resultInfo
	 * receives.
	 */
	public final void setResultInfo(String resultInfoP){
		 this.resultInfo = resultInfoP;
	}


}
