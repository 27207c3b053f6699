/*
 * A mutable value holder that groups an attribute set instance's descriptive text (description,
 * lot, serNo, guarantee date) with stock quantities for one mlocatorId and shelf-life figures.
 * Every field is a String that the setters store and the getters return as-is, with no parsing,
 * validation or computed values, so any field not yet set reads as null.
 */
package com.nortato.search;

public class PAttributeInstanceVO {
	private String	attributeSetInstanceId;
	private String	description;
	private String	lot;
	private String	serNo;
	private String	guaranteeDate;

	private String mlocatorId;
	/**
	 * Quantities are held as text, so a non-numeric or empty value is accepted unchanged, and
	 * callers must parse before doing arithmetic.
	 */
	private String qtyOnHand;
	private String qtyReserved;
	private String qtyOrdered;
	
	public String getMlocatorId() {
		return mlocatorId;
	}

	public void setMlocatorId(String mlocatorId) {
		this.mlocatorId = mlocatorId;
	}

	public String getQtyOrdered() {
		return qtyOrdered;
	}

	public void setQtyOrdered(String qtyOrdered) {
		this.qtyOrdered = qtyOrdered;
	}

	public String getAttributeSetInstanceId() {
		return attributeSetInstanceId;
	}
	
	public void setAttributeSetInstanceId(String attributeSetInstanceId) {
		this.attributeSetInstanceId = attributeSetInstanceId;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getLot() {
		return lot;
	}
	
	public void setLot(String lot) {
		this.lot = lot;
	}
	
	public String getSerNo() {
		return serNo;
	}
	
	public void setSerNo(String serNo) {
		this.serNo = serNo;
	}
	
	public String getGuaranteeDate() {
		return guaranteeDate;
	}
	
	public void setGuaranteeDate(String guaranteeDate) {
		this.guaranteeDate = guaranteeDate;
	}
	
	public String getQtyOnHand() {
		return qtyOnHand;
	}
	
	public void setQtyOnHand(String qtyOnHand) {
		this.qtyOnHand = qtyOnHand;
	}

	public String getQtyReserved() {
		return qtyReserved;
	}
	
	public void setQtyReserved(String qtyReserved) {
		this.qtyReserved = qtyReserved;
	}

	private String goodForDays;

	public String getGoodForDays() {
		return goodForDays;
	}

	public void setGoodForDays(String goodForDays) {
		this.goodForDays = goodForDays;
	}
	private String shelfLifeDays;
	/**
	 * No 0–100 range is enforced, and nothing here derives this percentage from shelfLifeDays or
	 * goodForDays; callers must keep them consistent.
	 */
	private String shelfLifeRemainingPct;

	public String getShelfLifeDays() {
		return shelfLifeDays;
	}

	public void setShelfLifeDays(String shelfLifeDays) {
		this.shelfLifeDays = shelfLifeDays;
	}

	public String getShelfLifeRemainingPct() {
		return shelfLifeRemainingPct;
	}

	public void setShelfLifeRemainingPct(String shelfLifeRemainingPct) {
		this.shelfLifeRemainingPct = shelfLifeRemainingPct;
	}
}
