package com.nortato.web.struts.form;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.struts.action.ActionForm;

/**
 * Struts fills this bean from request parameters through its setters, matched by property name,
 * and pages read it back through the getters. No method here checks or converts a value.
 * ActionForm is already Serializable, so if the form is kept in a session, every ArrayList it
 * holds must contain only serializable elements.
 */
public class AllocationForm extends ActionForm implements Serializable {

  /**
   * The int fields start at 0 and keep that value until a setter runs, so an id of 0 looks the
   * same as one never set. This class does not override reset, so when one form instance serves
   * several requests, a property missing from a later request keeps its earlier value.
   */
  private int          matchFrom;
  private int          matchTo;
  private int          matchMode;
  private int          businessPartnerId;
  private String       businessPartnerName;
  private int          productId;
  private String       productName;
  /**
   * dateFrom and dateTo are raw text. This class does not parse them or require dateFrom to come
   * before dateTo.
   */
  private String       dateFrom;
  private String       dateTo;
  /**
   * sameBusinessPartner, sameProduct and sameQuantity are held as String, not boolean. The class
   * gives no meaning to any value, and one left unset is null.
   */
  private String       sameBusinessPartner;
  private String       sameProduct;
  private String       sameQuantity;
  /**
   * The three counts are kept as text. Nothing here parses them, so they need not be numeric, and
   * no relation between them is checked.
   */
  private String       toBeMatchedCount;
  private String       matchingCount;
  private String       matchDifferenceCount;
  private int          matchFromCurrentId;
  private int          matchFromCurrentLine;
  private int          matchFromCurrentBusinessPartnerId;
  private int          matchFromCurrentProductId;
  /**
   * Quantities are binary doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
   * Exact equality between these values can fail by such a margin. The class keeps no rule that
   * the matched quantity stays at or below the quantity.
   */
  private double       matchFromCurrentQuantity;
  private double       matchFromCurrentMatchedQuantity;
  /**
   * Struts binds a repeated request parameter, such as several checked boxes of one name, into
   * these arrays, one element per value. When none are sent the setter is not called, and the
   * array keeps its last value, which is null at first.
   */
  private String[]     matchFromIdList;
  private String[]     matchToIdList;
  /**
   * changedColumn is free text held for the request, and no value is checked here.
   */
  private String       changedColumn;
  private String       mainWindowTitle;
  private String       pageTitle;
  private String       matchFromLabel;
  /**
   * These are raw ArrayLists, so no element type is checked. A page reading them must agree with
   * whatever code fills them.
   */
  private ArrayList    matchFromList;
  private String       matchToLabel;
  private ArrayList    matchToList;
  private String       matchModeLabel;
  private ArrayList    matchModeList;
  private String       businessPartnerLabel;
  private String       productLabel;
  private String       dateFromLabel;
  private String       dateToLabel;
  private String       searchLabel;
  private String       sameBusinessPartnerLabel;
  private String       sameProductLabel;
  private String       sameQuantityLabel;
  private String       matchFromText;
  private ArrayList    matchFromDataList;
  private String       matchToText;
  private ArrayList    matchToDataList;
  private String       processLabel;
  private String       toBeMatchedLabel;
  private String       matchingLabel;
  private String       matchDifferenceLabel;
  /**
   * processButtonDisabled is a String. Nothing here ties its value to the counts or the selected
   * ids.
   */
  private String       processButtonDisabled;
  private String       resultInfo;
  /**
   * date is text, separate from the Timestamp in allocDate, and nothing here keeps the two in
   * step.
   */
  private String       date;
  private String       dateLabel;
  private String       currency;
  private String       currencyLabel;
  private String       multiCurrency;
  private String       multiCurrencyLabel;  
  /**
   * allocDate has no access modifier, so classes in this package can read or write it without
   * going through the accessors.
   */
  Timestamp            allocDate;
  /**
   * Under JavaBeans naming, the String getter getIsAutoWriteOffEnabled gives the property name
   * isAutoWriteOffEnabled. Pages and request parameters must use that full name, not
   * autoWriteOffEnabled.
   */
  private String       isAutoWriteOffEnabled;
  
  /**
   * @return  Returns the matchFrom.
   */
  public final int getMatchFrom() {
    // The accessors from here through resultInfo are final, so a subclass cannot change how these
    // properties are read or written. The accessors for date onward are not final.
    return matchFrom;
  }
  
  /**
   * @param  matchFromP  The matchFrom to set.
   */
  public final void setMatchFrom(int matchFromP) {
    this.matchFrom = matchFromP;
  }

  
  /**
   * @return  Returns the matchTo.
   */
  public final int getMatchTo() {
    return matchTo;
  }

  
  /**
   * @param  matchToP  The matchTo to set.
   */
  public final void setMatchTo(int matchToP) {
    this.matchTo = matchToP;
  }

  
  /**
   * @return  Returns the matchMode.
   */
  public final int getMatchMode() {
    return matchMode;
  }

  
  /**
   * @param  matchModeP  The matchMode to set.
   */
  public final void setMatchMode(int matchModeP) {
    this.matchMode = matchModeP;
  }

  
  /**
   * @return  Returns the businessPartnerId.
   */
  public final int getBusinessPartnerId() {
    return businessPartnerId;
  }

  
  /**
   * @param  businessPartnerIdP  The businessPartnerId to set.
   */
  public final void setBusinessPartnerId(int businessPartnerIdP) {
    this.businessPartnerId = businessPartnerIdP;
  }

  
  /**
   * @return  Returns the businessPartnerName.
   */
  public final String getBusinessPartnerName() {
    return businessPartnerName;
  }

  
  /**
   * @param  businessPartnerNameP  The businessPartnerName to set.
   */
  public final void setBusinessPartnerName(String businessPartnerNameP) {
    this.businessPartnerName = businessPartnerNameP;
  }

  
  /**
   * @return  Returns the productId.
   */
  public final int getProductId() {
    return productId;
  }

  
  /**
   * @param  productIdP  The productId to set.
   */
  public final void setProductId(int productIdP) {
    this.productId = productIdP;
  }

  
  /**
   * @return  Returns the productName.
   */
  public final String getProductName() {
    return productName;
  }

  
  /**
   * @param  productNameP  The productName to set.
   */
  public final void setProductName(String productNameP) {
    this.productName = productNameP;
  }

  
  /**
   * @return  Returns the dateFrom.
   */
  public final String getDateFrom() {
    return dateFrom;
  }

  
  /**
   * @param  dateFromP  The dateFrom to set.
   */
  public final void setDateFrom(String dateFromP) {
    this.dateFrom = dateFromP;
  }

  
  /**
   * @return  Returns the dateTo.
   */
  public final String getDateTo() {
    return dateTo;
  }

  
  /**
   * @param  dateToP  The dateTo to set.
   */
  public final void setDateTo(String dateToP) {
    this.dateTo = dateToP;
  }

  
  /**
   * @return  Returns the sameBusinessPartner.
   */
  public final String getSameBusinessPartner() {
    return sameBusinessPartner;
  }

  
  /**
   * @param  sameBusinessPartnerP  The sameBusinessPartner to set.
   */
  public final void setSameBusinessPartner(String sameBusinessPartnerP) {
    this.sameBusinessPartner = sameBusinessPartnerP;
  }

  
  /**
   * @return  Returns the sameProduct.
   */
  public final String getSameProduct() {
    return sameProduct;
  }

  
  /**
   * @param  sameProductP  The sameProduct to set.
   */
  public final void setSameProduct(String sameProductP) {
    this.sameProduct = sameProductP;
  }
  
  /**
   * @return  Returns the sameQuantity.
   */
  public final String getSameQuantity() {
    return sameQuantity;
  }
  
  /**
   * @param  sameQuantityP  The sameQuantity to set.
   */
  public final void setSameQuantity(String sameQuantityP) {
    this.sameQuantity = sameQuantityP;
  }
  
  /**
   * @return  Returns the toBeMatchedCount.
   */
  public final String getToBeMatchedCount() {
    return toBeMatchedCount;
  }
  
  /**
   * @param  toBeMatchedCountP  The toBeMatchedCount to set.
   */
  public final void setToBeMatchedCount(String toBeMatchedCountP) {
    this.toBeMatchedCount = toBeMatchedCountP;
  }
  
  /**
   * @return  Returns the matchingCount.
   */
  public final String getMatchingCount() {
    return matchingCount;
  }
  
  /**
   * @param  matchingCountP  The matchingCount to set.
   */
  public final void setMatchingCount(String matchingCountP) {
    this.matchingCount = matchingCountP;
  }
  
  /**
   * @return  Returns the matchDifferenceCount.
   */
  public final String getMatchDifferenceCount() {
    return matchDifferenceCount;
  }
  
  /**
   * @param  matchDifferenceCountP  The matchDifferenceCount to set.
   */
  public final void setMatchDifferenceCount(String matchDifferenceCountP) {
    this.matchDifferenceCount = matchDifferenceCountP;
  }
  
  /**
   * @return  Returns the matchFromCurrentId.
   */
  public final int getMatchFromCurrentId() {
    return matchFromCurrentId;
  }
  
  /**
   * @param  matchFromCurrentIdP  The matchFromCurrentId to set.
   */
  public final void setMatchFromCurrentId(int matchFromCurrentIdP) {
    this.matchFromCurrentId = matchFromCurrentIdP;
  }
  
  /**
   * @return  Returns the matchFromCurrentLine.
   */
  public final int getMatchFromCurrentLine() {
    return matchFromCurrentLine;
  }
  
  /**
   * @param  matchFromCurrentLineP  The matchFromCurrentLine to set.
   */
  public final void setMatchFromCurrentLine(int matchFromCurrentLineP) {
    this.matchFromCurrentLine = matchFromCurrentLineP;
  }
  
  /**
   * @return  Returns the matchFromCurrentBusinessPartnerId.
   */
  public final int getMatchFromCurrentBusinessPartnerId() {
    return matchFromCurrentBusinessPartnerId;
  }
  
  /**
   * @param  matchFromCurrentBusinessPartnerIdP  The matchFromCurrentBusinessPartnerId to set.
   */
  public final void setMatchFromCurrentBusinessPartnerId(
      int matchFromCurrentBusinessPartnerIdP ) {
    this.matchFromCurrentBusinessPartnerId = matchFromCurrentBusinessPartnerIdP;
  }

  
  /**
   * @return  Returns the matchFromCurrentProductId.
   */
  public final int getMatchFromCurrentProductId() {
    return matchFromCurrentProductId;
  }

  
  /**
   * @param  matchFromCurrentProductIdP  The matchFromCurrentProductId to set.
   */
  public final void setMatchFromCurrentProductId(
      int matchFromCurrentProductIdP ) {
    this.matchFromCurrentProductId = matchFromCurrentProductIdP;
  }

  
  /**
   * @return  Returns the matchFromCurrentQuantity.
   */
  public final double getMatchFromCurrentQuantity() {
    return matchFromCurrentQuantity;
  }

  
  /**
   * @param  matchFromCurrentQuantityP  The matchFromCurrentQuantity to set.
   */
  public final void setMatchFromCurrentQuantity(
      double matchFromCurrentQuantityP ) {
    this.matchFromCurrentQuantity = matchFromCurrentQuantityP;
  }

  
  /**
   * @return  Returns the matchFromCurrentMatchedQuantity.
   */
  public final double getMatchFromCurrentMatchedQuantity() {
    return matchFromCurrentMatchedQuantity;
  }

  
  /**
   * @param  matchFromCurrentMatchedQuantityP  The
   *          matchFromCurrentMatchedQuantity to set.
   */
  public final void setMatchFromCurrentMatchedQuantity(
      double matchFromCurrentMatchedQuantityP ) {
    this.matchFromCurrentMatchedQuantity = matchFromCurrentMatchedQuantityP;
  }

  
  /**
   * @return  Returns the matchToIdList.
   */
  public final String[] getMatchToIdList() {
    // Returns the stored array itself, not a copy, so a caller that changes an element changes the
    // form.
    return matchToIdList;
  }

  
  /**
   * @param  matchToIdListP  The matchToIdList to set.
   */
  public final void setMatchToIdList(String[] matchToIdListP) {
    // Keeps the caller's array as given, so later changes by the caller show in the form.
    this.matchToIdList = matchToIdListP;
  }

  
  /**
   * @return  Returns the changedColumn.
   */
  public final String getChangedColumn() {
    return changedColumn;
  }

  
  /**
   * @param  changedColumnP  The changedColumn to set.
   */
  public final void setChangedColumn(String changedColumnP) {
    this.changedColumn = changedColumnP;
  }

  
  /**
   * @return  Returns the mainWindowTitle.
   */
  public final String getMainWindowTitle() {
    return mainWindowTitle;
  }

  
  /**
   * @param  mainWindowTitleP  The mainWindowTitle to set.
   */
  public final void setMainWindowTitle(String mainWindowTitleP) {
    this.mainWindowTitle = mainWindowTitleP;
  }

  
  /**
   * @return  Returns the pageTitle.
   */
  public final String getPageTitle() {
    return pageTitle;
  }

  
  /**
   * @param  pageTitleP  The pageTitle to set.
   */
  public final void setPageTitle(String pageTitleP) {
    this.pageTitle = pageTitleP;
  }

  
  /**
   * @return  Returns the matchFromLabel.
   */
  public final String getMatchFromLabel() {
    return matchFromLabel;
  }

  
  /**
   * @param  matchFromLabelP  The matchFromLabel to set.
   */
  public final void setMatchFromLabel(String matchFromLabelP) {
    this.matchFromLabel = matchFromLabelP;
  }

  
  /**
   * @return  Returns the matchFromList.
   */
  public final ArrayList getMatchFromList() {
    // Returns the list held by the form, so adding or removing through the result changes the
    // form's own list.
    return matchFromList;
  }

  
  /**
   * @param  matchFromListP  The matchFromList to set.
   */
  public final void setMatchFromList(ArrayList matchFromListP) {
    // Stores the given reference unchanged. A null here leaves the property null for any page that
    // iterates it.
    this.matchFromList = matchFromListP;
  }

  
  /**
   * @return  Returns the matchToLabel.
   */
  public final String getMatchToLabel() {
    return matchToLabel;
  }

  
  /**
   * @param  matchToLabelP  The matchToLabel to set.
   */
  public final void setMatchToLabel(String matchToLabelP) {
    this.matchToLabel = matchToLabelP;
  }

  
  /**
   * @return  Returns the matchToList.
   */
  public final ArrayList getMatchToList() {
    return matchToList;
  }

  
  /**
   * @param  matchToListP  The matchToList to set.
   */
  public final void setMatchToList(ArrayList matchToListP) {
    this.matchToList = matchToListP;
  }

  
  /**
   * @return  Returns the matchModeLabel.
   */
  public final String getMatchModeLabel() {
    return matchModeLabel;
  }

  
  /**
   * @param  matchModeLabelP  The matchModeLabel to set.
   */
  public final void setMatchModeLabel(String matchModeLabelP) {
    this.matchModeLabel = matchModeLabelP;
  }

  
  /**
   * @return  Returns the matchModeList.
   */
  public final ArrayList getMatchModeList() {
    return matchModeList;
  }

  
  /**
   * @param  matchModeListP  The matchModeList to set.
   */
  public final void setMatchModeList(ArrayList matchModeListP) {
    this.matchModeList = matchModeListP;
  }

  
  /**
   * @return  Returns the businessPartnerLabel.
   */
  public final String getBusinessPartnerLabel() {
    return businessPartnerLabel;
  }

  
  /**
   * @param  businessPartnerLabelP  The businessPartnerLabel to set.
   */
  public final void setBusinessPartnerLabel(String businessPartnerLabelP) {
    this.businessPartnerLabel = businessPartnerLabelP;
  }

  
  /**
   * @return  Returns the productLabel.
   */
  public final String getProductLabel() {
    return productLabel;
  }

  
  /**
   * @param  productLabelP  The productLabel to set.
   */
  public final void setProductLabel(String productLabelP) {
    this.productLabel = productLabelP;
  }

  
  /**
   * @return  Returns the dateFromLabel.
   */
  public final String getDateFromLabel() {
    return dateFromLabel;
  }

  
  /**
   * @param  dateFromLabelP  The dateFromLabel to set.
   */
  public final void setDateFromLabel(String dateFromLabelP) {
    this.dateFromLabel = dateFromLabelP;
  }

  
  /**
   * @return  Returns the dateToLabel.
   */
  public final String getDateToLabel() {
    return dateToLabel;
  }

  
  /**
   * @param  dateToLabelP  The dateToLabel to set.
   */
  public final void setDateToLabel(String dateToLabelP) {
    this.dateToLabel = dateToLabelP;
  }

  
  /**
   * @return  Returns the searchLabel.
   */
  public final String getSearchLabel() {
    return searchLabel;
  }

  
  /**
   * @param  searchLabelP  The searchLabel to set.
   */
  public final void setSearchLabel(String searchLabelP) {
    this.searchLabel = searchLabelP;
  }

  
  /**
   * @return  Returns the sameBusinessPartnerLabel.
   */
  public final String getSameBusinessPartnerLabel() {
    return sameBusinessPartnerLabel;
  }

  
  /**
   * @param  sameBusinessPartnerLabelP  The sameBusinessPartnerLabel to set.
   */
  public final void setSameBusinessPartnerLabel(String sameBusinessPartnerLabelP) {
    this.sameBusinessPartnerLabel = sameBusinessPartnerLabelP;
  }

  
  /**
   * @return  Returns the sameProductLabel.
   */
  public final String getSameProductLabel() {
    return sameProductLabel;
  }

  
  /**
   * @param  sameProductLabelP  The sameProductLabel to set.
   */
  public final void setSameProductLabel(String sameProductLabelP) {
    this.sameProductLabel = sameProductLabelP;
  }

  
  /**
   * @return  Returns the sameQuantityLabel.
   */
  public final String getSameQuantityLabel() {
    return sameQuantityLabel;
  }

  
  /**
   * @param  sameQuantityLabelP  The sameQuantityLabel to set.
   */
  public final void setSameQuantityLabel(String sameQuantityLabelP) {
    this.sameQuantityLabel = sameQuantityLabelP;
  }

  
  /**
   * @return  Returns the matchFromText.
   */
  public final String getMatchFromText() {
    return matchFromText;
  }

  
  /**
   * @param  matchFromTextP  The matchFromText to set.
   */
  public final void setMatchFromText(String matchFromTextP) {
    this.matchFromText = matchFromTextP;
  }

  
  /**
   * @return  Returns the matchFromDataList.
   */
  public final ArrayList getMatchFromDataList() {
    return matchFromDataList;
  }

  
  /**
   * @param  matchFromDataListP  The matchFromDataList to set.
   */
  public final void setMatchFromDataList(ArrayList matchFromDataListP) {
    // Stores the given reference unchanged, so the caller and the form share one list.
    this.matchFromDataList = matchFromDataListP;
  }

  
  /**
   * @return  Returns the matchToText.
   */
  public final String getMatchToText() {
    return matchToText;
  }

  
  /**
   * @param  matchToTextP  The matchToText to set.
   */
  public final void setMatchToText(String matchToTextP) {
    this.matchToText = matchToTextP;
  }

  
  /**
   * @return  Returns the matchToDataList.
   */
  public final ArrayList getMatchToDataList() {
    return matchToDataList;
  }

  
  /**
   * @param  matchToDataListP  The matchToDataList to set.
   */
  public final void setMatchToDataList(ArrayList matchToDataListP) {
    this.matchToDataList = matchToDataListP;
  }

  
  /**
   * @return  Returns the processLabel.
   */
  public final String getProcessLabel() {
    return processLabel;
  }

  
  /**
   * @param  processLabelP  The processLabel to set.
   */
  public final void setProcessLabel(String processLabelP) {
    this.processLabel = processLabelP;
  }

  
  /**
   * @return  Returns the toBeMatchedLabel.
   */
  public final String getToBeMatchedLabel() {
    return toBeMatchedLabel;
  }

  
  /**
   * @param  toBeMatchedLabelP  The toBeMatchedLabel to set.
   */
  public final void setToBeMatchedLabel(String toBeMatchedLabelP) {
    this.toBeMatchedLabel = toBeMatchedLabelP;
  }

  
  /**
   * @return  Returns the matchingLabel.
   */
  public final String getMatchingLabel() {
    return matchingLabel;
  }

  
  /**
   * @param  matchingLabelP  The matchingLabel to set.
   */
  public final void setMatchingLabel(String matchingLabelP) {
    this.matchingLabel = matchingLabelP;
  }

  
  /**
   * @return  Returns the matchDifferenceLabel.
   */
  public final String getMatchDifferenceLabel() {
    return matchDifferenceLabel;
  }

  
  /**
   * @param  matchDifferenceLabelP  The matchDifferenceLabel to set.
   */
  public final void setMatchDifferenceLabel(String matchDifferenceLabelP) {
    this.matchDifferenceLabel = matchDifferenceLabelP;
  }
  
  /**
   * @return  Returns the processButtonDisabled.
   */
  public final String getProcessButtonDisabled() {
    return processButtonDisabled;
  }
  
  /**
   * @param  processButtonDisabledP  The processButtonDisabled to set.
   */
  public final void setProcessButtonDisabled(String processButtonDisabledP) {
    this.processButtonDisabled = processButtonDisabledP;
  }
  
  /**
   * @return  Returns the resultInfo.
   */
  public final String getResultInfo() {
    return resultInfo;
  }
  
  /**
   * @param  resultInfoP  The resultInfo to set.
   */
  public final void setResultInfo(String resultInfoP) {
    this.resultInfo = resultInfoP;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public String getDateLabel() {
    return dateLabel;
  }

  public void setDateLabel(String dateLabel) {
    this.dateLabel = dateLabel;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public String getCurrencyLabel() {
    return currencyLabel;
  }

  public void setCurrencyLabel(String currencyLabel) {
    this.currencyLabel = currencyLabel;
  }

  public String getMultiCurrency() {
    return multiCurrency;
  }

  public void setMultiCurrency(String multiCurrency) {
    this.multiCurrency = multiCurrency;
  }

  public String getMultiCurrencyLabel() {
    return multiCurrencyLabel;
  }

  public void setMultiCurrencyLabel(String multiCurrencyLabel) {
    this.multiCurrencyLabel = multiCurrencyLabel;
  }

  public String[] getMatchFromIdList() {
    // Returns the stored array itself, so element changes by the caller reach the form.
    return matchFromIdList;
  }

  public void setMatchFromIdList(String[] matchFromIdList) {
    // Keeps the caller's array as given, without copying.
    this.matchFromIdList = matchFromIdList;
  }

  public Timestamp getAllocDate() {
    // Returns the stored Timestamp object itself, and Timestamp is mutable, so a caller that
    // changes it changes allocDate.
    return this.allocDate;
  }

  public void setAllocDate(Timestamp allocDate) {
    // Keeps the given Timestamp object itself, so changes the caller makes to it afterwards also
    // change allocDate.
    this.allocDate = allocDate; 
  }

  public String getIsAutoWriteOffEnabled() {
    return isAutoWriteOffEnabled;
  }

  public void setIsAutoWriteOffEnabled(String isAutoWriteOffEnabled) {
    this.isAutoWriteOffEnabled = isAutoWriteOffEnabled;
  }
}
