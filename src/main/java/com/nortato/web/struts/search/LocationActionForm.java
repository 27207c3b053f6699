/*
 * Holds the values of a location entry form: address lines, city, region, country and postal
 * fields, the country and region choice lists, and window, process, column and country
 * identifiers, together with dialog and button captions. Every member is a plain field with a
 * getter and setter and no logic, so a value stored by one step of request handling is read back
 * unchanged by a later step or a view. Nothing is validated or given a default here: strings and
 * lists start as null, numbers as zero and the flag as false.
 */
package com.nortato.web.struts.search;

import com.nortato.dto.CodeValue;
import com.pridelin.base.web.struts.prideLinBaseForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationActionForm extends prideLinBaseForm implements
		Serializable {

	/**
	 * Fixed so that serialized instances stay readable after the class is recompiled; changing it
	 * makes Java serialization reject instances written with the old value.
	 */
	private static final long serialVersionUID = -5374156899553586312L;
	
	/**
	 * Fields mostly come in pairs with an l or f prefix for the same part of an address; only
	 * lcountry, lregion and lpostalLookup have no f counterpart.
	 */
	private String laddress1;
	private String faddress1;
	private String laddress2;
	private String faddress2;
	private String laddress3;
	private String faddress3;
	private String laddress4;
	private String faddress4;
	private String lcity;
	private String fcity;
	private String lcountry;
	private String lregion;
	private String lpostal;
	private String fpostal;
	private String lpostalAdd;
	private String fpostalAdd;
	private String lpostalLookup;
	private String locationOption;
	
	/**
	 * The selected country and region are kept as strings, separate from the int countryId, and
	 * nothing here keeps the two in step.
	 */
	private String countrySelected;
    private String regionSelected;
    /**
     * Declared as ArrayList, so the setters accept only that type while the getters hand the lists
     * out as List.
     */
    private ArrayList<CodeValue> countryList;
    private ArrayList<CodeValue> regionList;
    
    /**
     * A boolean with an is-prefixed getter, so it binds as the property addressLinesLocalReverse
     * and reads false until set.
     */
    private boolean addressLinesLocalReverse;
    private String locationId;
    private String locationName;
    private String postalId;
    private int windowNo;
    private int processId;
	/**
	 * The underscore carries into the accessor names, so this binds as the property column_ID
	 * rather than columnId.
	 */
	private int column_ID;
	private int countryId;
	private String columnName;
	private String title;
	private String submitBtnTitle;
	private String closeBtnTitle;
	
	
	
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
	 * @return the windowNo
	 */
	public int getWindowNo() {
		return windowNo;
	}
	/**
	 * @param windowNo the windowNo to set
	 */
	public void setWindowNo(int windowNo) {
		this.windowNo = windowNo;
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
	 * @return the submitBtnTitle
	 */
	public String getSubmitBtnTitle() {
		return submitBtnTitle;
	}
	/**
	 * @param submitBtnTitle the submitBtnTitle to set
	 */
	public void setSubmitBtnTitle(String submitBtnTitle) {
		this.submitBtnTitle = submitBtnTitle;
	}
	/**
	 * @return the closeBtnTitle
	 */
	public String getCloseBtnTitle() {
		return closeBtnTitle;
	}
	/**
	 * @param closeBtnTitle the closeBtnTitle to set
	 */
	public void setCloseBtnTitle(String closeBtnTitle) {
		this.closeBtnTitle = closeBtnTitle;
	}
	/**
	 * @return the processId
	 */
	public int getProcessId() {
		return processId;
	}
	/**
	 * @param processId the processId to set
	 */
	public void setProcessId(int processId) {
		this.processId = processId;
	}
	public String getFaddress1() {
		return faddress1;
	}
	/**
	 * The parameter is named without the f prefix, but the value lands in the f-prefixed field;
	 * the l-prefixed setters follow the same pattern.
	 */
	public void setFaddress1(String address1) {
		faddress1 = address1;
	}
	public String getFaddress2() {
		return faddress2;
	}
	public void setFaddress2(String address2) {
		faddress2 = address2;
	}
	public String getFaddress3() {
		return faddress3;
	}
	public void setFaddress3(String address3) {
		faddress3 = address3;
	}
	public String getFaddress4() {
		return faddress4;
	}
	public void setFaddress4(String address4) {
		faddress4 = address4;
	}
	public String getFcity() {
		return fcity;
	}
	public void setFcity(String city) {
		fcity = city;
	}
	public String getFpostal() {
		return fpostal;
	}
	public void setFpostal(String postal) {
		fpostal = postal;
	}
	public String getFpostalAdd() {
		return fpostalAdd;
	}
	public void setFpostalAdd(String postalAdd) {
		fpostalAdd = postalAdd;
	}
	public String getLaddress1() {
		return laddress1;
	}
	public void setLaddress1(String address1) {
		laddress1 = address1;
	}
	public String getLaddress2() {
		return laddress2;
	}
	public void setLaddress2(String address2) {
		laddress2 = address2;
	}
	public String getLaddress3() {
		return laddress3;
	}
	public void setLaddress3(String address3) {
		laddress3 = address3;
	}
	public String getLaddress4() {
		return laddress4;
	}
	public void setLaddress4(String address4) {
		laddress4 = address4;
	}
	public String getLcity() {
		return lcity;
	}
	public void setLcity(String city) {
		lcity = city;
	}
	public String getLcountry() {
		return lcountry;
	}
	public void setLcountry(String country) {
		lcountry = country;
	}
	public String getLpostal() {
		return lpostal;
	}
	public void setLpostal(String postal) {
		lpostal = postal;
	}
	public String getLpostalAdd() {
		return lpostalAdd;
	}
	public void setLpostalAdd(String postalAdd) {
		lpostalAdd = postalAdd;
	}
	public String getLpostalLookup() {
		return lpostalLookup;
	}
	public void setLpostalLookup(String postalLookup) {
		lpostalLookup = postalLookup;
	}
	public String getLregion() {
		return lregion;
	}
	public void setLregion(String region) {
		lregion = region;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * form; null until setCountryList is called.
	 */
	public List<CodeValue> getCountryList() {
		return countryList;
	}
	/**
	 * Stores the caller's list reference as is; a later change to that list by the caller is
	 * visible through getCountryList.
	 */
	public void setCountryList(ArrayList<CodeValue> countryList) {
		this.countryList = countryList;
	}
	
	public String getCountrySelected() {
		return countrySelected;
	}
	public void setCountrySelected(String countrySelected) {
		this.countrySelected = countrySelected;
	}
	/**
	 * Same sharing as the country list: the stored reference is returned, or null if never set.
	 */
	public List<CodeValue> getRegionList() {
		return regionList;
	}
	public void setRegionList(ArrayList<CodeValue> regionList) {
		this.regionList = regionList;
	}
	public String getRegionSelected() {
		return regionSelected;
	}
	public void setRegionSelected(String regionSelected) {
		this.regionSelected = regionSelected;
	}
	public boolean isAddressLinesLocalReverse() {
		return addressLinesLocalReverse;
	}
	public void setAddressLinesLocalReverse(boolean addressLinesLocalReverse) {
		this.addressLinesLocalReverse = addressLinesLocalReverse;
	}
	
	public String getLocationOption() {
		return locationOption;
	}
	public void setLocationOption(String locationOption) {
		this.locationOption = locationOption;
	}
	
	
	public int getColumn_ID() {
		return column_ID;
	}
	public void setColumn_ID(int column_ID) {
		this.column_ID = column_ID;
	}
	

	
	/**
	 * Stays zero until set, so zero cannot be told apart from a country id that was never
	 * supplied.
	 */
	public int getCountryId() {
		return countryId;
	}
	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}
	public String getPostalId() {
		return postalId;
	}
	public void setPostalId(String postalId) {
		this.postalId = postalId;
	}
	/**
	 * Held as a string, unlike the int window, process, column and country identifiers.
	 */
	public String getLocationId() {
		return locationId;
	}
	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}
	public String getLocationName() {
		return locationName;
	}
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	
	
}
