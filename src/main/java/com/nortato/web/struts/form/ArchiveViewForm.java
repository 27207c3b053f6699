/*
 * Holds the state of an archive search page as a Struts form bean: the raw values typed into the
 * search fields, the bounds of the creation-date range, and a set of display labels for those
 * fields. Struts fills the value fields from request parameters through the matching setters, and
 * the page reads them back through the getters. The labels are filled separately by statInit,
 * which must run with a context before the page is rendered; until then every label getter returns
 * null. All values are kept as plain strings, so this bean does no parsing, trimming or validation
 * of what the user entered.
 */
package com.nortato.web.struts.form;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;
import org.compiere.util.Ctx;
import org.compiere.util.Msg;

/**
 * Form bean for the Search Archive page.
 * 
 */
public class ArchiveViewForm extends ActionForm implements Serializable {
	// These are the actual values from the search fields
	/** The archive index of the selected archive */
	private String archiveIndex;
	private String title;
	private String isReport;
	private String process;
	private String table;
	/**
	 * Kept as text rather than a number, so an empty or non-numeric entry is stored exactly as it
	 * arrived.
	 */
	private String bpartnerId;

	private String bpartneridd;
	private String bpartneridf;
	private String name;
	private String description;
	private String help;
	private String createdBy;
	private String created;
	// The actual values from the search range fields
	private String createdFrom;
	/**
	 * Paired with createdFrom as a range; nothing here checks that either bound is present or that
	 * the start precedes the end.
	 */
	private String createdTo;

	// Labels for the input fields
	private String isReportLabel;
	/**
	 * Each label is written by statInit from the translation of a key, and read by the page next
	 * to the field of the same name.
	 */
	private String processLabel;
	private String tableLabel;
	private String bpartnerLabel;
	private String nameLabel;
	private String descriptionLabel;
	private String helpLabel;
	private String createdByLabel;
	private String createdLabel;
	/**
	 * statInit does not set this label or createdToLabel, so both stay null unless a caller sets
	 * them through their setters.
	 */
	private String createdFromLabel;
	private String createdToLabel;

	/**
	 * Method which initiates the labels with its translated values. 
	 * 
	 * @param ctx  Context
	 */
	public void statInit(Ctx ctx) {
		// Each call is independent, so the order of these lines does not matter; the keys passed
		// in are message or column names that Msg.translate resolves for the language held in ctx.
		// Calling statInit again overwrites the labels it sets with fresh translations.
		setIsReportLabel(Msg.translate(ctx, "IsReport"));
		setProcessLabel(Msg.translate(ctx, "AD_Process_ID"));
		setTableLabel(Msg.translate(ctx, "AD_Table_ID"));
		setBpartnerLabel(Msg.translate(ctx, "C_BPartner_ID"));
		setNameLabel(Msg.translate(ctx, "Name"));
		setDescriptionLabel(Msg.translate(ctx, "Description"));
		setHelpLabel(Msg.translate(ctx, "Help"));
		setCreatedByLabel(Msg.translate(ctx, "CreatedBy"));
		setCreatedLabel(Msg.translate(ctx, "Created"));

	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIsReport() {
		return isReport;
	}

	public void setIsReport(String isReport) {
		this.isReport = isReport;
	}

	public String getProcess() {
		return process;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getBpartnerId() {
		return bpartnerId;
	}

	public void setBpartnerId(String bpartnerId) {
		this.bpartnerId = bpartnerId;
	}

	public String getBpartneridd() {
		return bpartneridd;
	}

	public void setBpartneridd(String bpartneridd) {
		this.bpartneridd = bpartneridd;
	}

	public String getBpartneridf() {
		return bpartneridf;
	}

	public void setBpartneridf(String bpartneridf) {
		this.bpartneridf = bpartneridf;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHelp() {
		return help;
	}

	public void setHelp(String help) {
		this.help = help;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getCreatedFrom() {
		return createdFrom;
	}

	public void setCreatedFrom(String createdFrom) {
		this.createdFrom = createdFrom;
	}

	public String getCreatedTo() {
		return createdTo;
	}

	public void setCreatedTo(String createdTo) {
		this.createdTo = createdTo;
	}

	public String getIsReportLabel() {
		return isReportLabel;
	}

	public void setIsReportLabel(String isReportLabel) {
		this.isReportLabel = isReportLabel;
	}

	public String getProcessLabel() {
		return processLabel;
	}

	public void setProcessLabel(String processLabel) {
		this.processLabel = processLabel;
	}

	public String getTableLabel() {
		return tableLabel;
	}

	public void setTableLabel(String tableLabel) {
		this.tableLabel = tableLabel;
	}

	public String getBpartnerLabel() {
		return bpartnerLabel;
	}

	public void setBpartnerLabel(String bpartnerLabel) {
		this.bpartnerLabel = bpartnerLabel;
	}

	public String getNameLabel() {
		return nameLabel;
	}

	public void setNameLabel(String nameLabel) {
		this.nameLabel = nameLabel;
	}

	public String getDescriptionLabel() {
		return descriptionLabel;
	}

	public void setDescriptionLabel(String descriptionLabel) {
		this.descriptionLabel = descriptionLabel;
	}

	public String getHelpLabel() {
		return helpLabel;
	}

	public void setHelpLabel(String helpLabel) {
		this.helpLabel = helpLabel;
	}

	public String getCreatedByLabel() {
		return createdByLabel;
	}

	public void setCreatedByLabel(String createdByLabel) {
		this.createdByLabel = createdByLabel;
	}

	public String getCreatedLabel() {
		return createdLabel;
	}

	public void setCreatedLabel(String createdLabel) {
		this.createdLabel = createdLabel;
	}

	public String getCreatedFromLabel() {
		return createdFromLabel;
	}

	public void setCreatedFromLabel(String createdFromLabel) {
		this.createdFromLabel = createdFromLabel;
	}

	public String getCreatedToLabel() {
		return createdToLabel;
	}

	public void setCreatedToLabel(String createdToLabel) {
		this.createdToLabel = createdToLabel;
	}

	public String getArchiveIndex() {
		return archiveIndex;
	}

	/**
	 * Set from the request like the search fields; the value is stored as given, and nothing here
	 * checks it against any list of archives.
	 */
	public void setArchiveIndex(String archiveIndex) {
		this.archiveIndex = archiveIndex;
	}
}
