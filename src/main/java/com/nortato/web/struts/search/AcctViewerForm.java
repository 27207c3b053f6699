/*
 * Holds the account viewer page's state as plain strings. Each member only reads or writes its own
 * field, so the form does no parsing, defaulting or validation, and any number such as the record
 * id or a slot's column id is converted by whoever reads it. The eight slots follow one fixed
 * naming pattern: selN is the slot's column, selNL its label and selNId the column id of its
 * lookup, so slot 3 is read through getSel3, getSel3L and getSel3Id.
 */
package com.nortato.web.struts.search;

import com.nortato.web.struts.common.PopupBaseForm;

/**
 * The account viewer page: the re-post question, the record id field's key and the eight
 * selection slots (the column of each slot, its label and the AD_Column_ID of its lookup);
 * the lists of the page are request attributes.
 */
public class AcctViewerForm extends PopupBaseForm {

	/**
	 * The version id is fixed, so serialized instances keep the same id when fields are added or
	 * removed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The question text the page shows before re-posting; it stays null until an action sets it.
	 */
	private String rePostMsg;
	/**
	 * The key of the record id field, kept as text.
	 */
	private String recordId;
	private String sel1, sel1L, sel1Id;
	private String sel2, sel2L, sel2Id;
	private String sel3, sel3L, sel3Id;
	private String sel4, sel4L, sel4Id;
	private String sel5, sel5L, sel5Id;
	private String sel6, sel6L, sel6Id;
	private String sel7, sel7L, sel7Id;
	/**
	 * The last slot; there is no ninth slot, so a page needing more selections needs new fields
	 * here.
	 */
	private String sel8, sel8L, sel8Id;

	/**
	 * All accessors below are plain get and set pairs with no side effects, and a value that was
	 * never set is returned as null.
	 */
	public String getRePostMsg() { return rePostMsg; }
	public void setRePostMsg(String rePostMsg) { this.rePostMsg = rePostMsg; }
	public String getRecordId() { return recordId; }
	public void setRecordId(String recordId) { this.recordId = recordId; }
	public String getSel1() { return sel1; }
	public void setSel1(String sel1) { this.sel1 = sel1; }
	public String getSel1L() { return sel1L; }
	public void setSel1L(String sel1L) { this.sel1L = sel1L; }
	public String getSel1Id() { return sel1Id; }
	public void setSel1Id(String sel1Id) { this.sel1Id = sel1Id; }
	public String getSel2() { return sel2; }
	public void setSel2(String sel2) { this.sel2 = sel2; }
	public String getSel2L() { return sel2L; }
	public void setSel2L(String sel2L) { this.sel2L = sel2L; }
	public String getSel2Id() { return sel2Id; }
	public void setSel2Id(String sel2Id) { this.sel2Id = sel2Id; }
	public String getSel3() { return sel3; }
	public void setSel3(String sel3) { this.sel3 = sel3; }
	public String getSel3L() { return sel3L; }
	public void setSel3L(String sel3L) { this.sel3L = sel3L; }
	public String getSel3Id() { return sel3Id; }
	public void setSel3Id(String sel3Id) { this.sel3Id = sel3Id; }
	public String getSel4() { return sel4; }
	public void setSel4(String sel4) { this.sel4 = sel4; }
	public String getSel4L() { return sel4L; }
	public void setSel4L(String sel4L) { this.sel4L = sel4L; }
	public String getSel4Id() { return sel4Id; }
	public void setSel4Id(String sel4Id) { this.sel4Id = sel4Id; }
	public String getSel5() { return sel5; }
	public void setSel5(String sel5) { this.sel5 = sel5; }
	public String getSel5L() { return sel5L; }
	public void setSel5L(String sel5L) { this.sel5L = sel5L; }
	public String getSel5Id() { return sel5Id; }
	public void setSel5Id(String sel5Id) { this.sel5Id = sel5Id; }
	public String getSel6() { return sel6; }
	public void setSel6(String sel6) { this.sel6 = sel6; }
	public String getSel6L() { return sel6L; }
	public void setSel6L(String sel6L) { this.sel6L = sel6L; }
	public String getSel6Id() { return sel6Id; }
	public void setSel6Id(String sel6Id) { this.sel6Id = sel6Id; }
	public String getSel7() { return sel7; }
	public void setSel7(String sel7) { this.sel7 = sel7; }
	public String getSel7L() { return sel7L; }
	public void setSel7L(String sel7L) { this.sel7L = sel7L; }
	public String getSel7Id() { return sel7Id; }
	public void setSel7Id(String sel7Id) { this.sel7Id = sel7Id; }
	public String getSel8() { return sel8; }
	public void setSel8(String sel8) { this.sel8 = sel8; }
	public String getSel8L() { return sel8L; }
	public void setSel8L(String sel8L) { this.sel8L = sel8L; }
	public String getSel8Id() { return sel8Id; }
	public void setSel8Id(String sel8Id) { this.sel8Id = sel8Id; }
}
