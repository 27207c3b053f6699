/*
 * Holds the filter fields of a material transaction query as a Struts form bean, along with the
 * label text the page shows beside each filter. The value fields are plain strings with simple
 * accessors. statInit fills six of the labels with text translated for the given context. It must
 * run before the labels are rendered, or they read as null, and the title is left for other code
 * to set.
 */
package com.nortato.web.struts.form;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;
import org.compiere.util.Ctx;
import org.compiere.util.Msg;

public class TrxMaterialForm extends ActionForm implements Serializable {

	private String title;
	private String orgLabel;
	private String locatorLabel;
	private String productLabel;
	private String dateFLabel;
	private String dateTLabel;
	private String mtypeLabel;

	/**
	 * All filter values stay as raw strings; no conversion to ids or dates happens in this class.
	 */
	private String org;
	private String locator;
	private String product;
	/**
	 * productf and productd are stored apart from product, and nothing in this class keeps the
	 * three in step.
	 */
	private String productf;
	private String productd;
	/**
	 * No check makes dateF come before dateT; an inverted or empty range is stored as given.
	 */
	private String dateF;
	private String dateT;
	private String mtype;

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getLocator() {
		return locator;
	}

	public void setLocator(String locator) {
		this.locator = locator;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getDateF() {
		return dateF;
	}

	public void setDateF(String dateF) {
		this.dateF = dateF;
	}

	public String getDateT() {
		return dateT;
	}

	public void setDateT(String dateT) {
		this.dateT = dateT;
	}

	public String getMtype() {
		return mtype;
	}

	public void setMtype(String mtype) {
		this.mtype = mtype;
	}
	

	public String getOrgLabel() {
		return orgLabel;
	}

	public void setOrgLabel(String orgLabel) {
		this.orgLabel = orgLabel;
	}

	public String getLocatorLabel() {
		return locatorLabel;
	}

	public void setLocatorLabel(String locatorLabel) {
		this.locatorLabel = locatorLabel;
	}

	public String getProductLabel() {
		return productLabel;
	}

	public void setProductLabel(String productLabel) {
		this.productLabel = productLabel;
	}

	public String getDateFLabel() {
		return dateFLabel;
	}

	public void setDateFLabel(String dateFLabel) {
		this.dateFLabel = dateFLabel;
	}

	public String getDateTLabel() {
		return dateTLabel;
	}

	public void setDateTLabel(String dateTLabel) {
		this.dateTLabel = dateTLabel;
	}

	public String getMtypeLabel() {
		return mtypeLabel;
	}

	public void setMtypeLabel(String mtypeLabel) {
		this.mtypeLabel = mtypeLabel;
	}


	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getProductf() {
		return productf;
	}

	public void setProductf(String productf) {
		this.productf = productf;
	}

	public String getProductd() {
		return productd;
	}

	public void setProductd(String productd) {
		this.productd = productd;
	}
	/**
	 * Each label is set through Msg.translate with a fixed key and the given context, so the label
	 * language follows that context. Calling it again overwrites the six labels, but it leaves
	 * title and every value field untouched.
	 */
	public void statInit(Ctx ctx) {
		setOrgLabel(Msg.translate(ctx, "AD_Org_ID"));
		setLocatorLabel(Msg.translate(ctx, "M_Locator_ID"));
		setProductLabel(Msg.translate(ctx, "Product"));
		setDateFLabel(Msg.translate(ctx, "DateFrom"));
		setDateTLabel(Msg.translate(ctx, "DateTo"));
		setMtypeLabel(Msg.translate(ctx, "MovementType"));
	}
}
