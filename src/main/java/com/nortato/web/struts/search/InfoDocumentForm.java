package com.nortato.web.struts.search;

import com.nortato.web.struts.common.PopupBaseForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;
import org.compiere.util.Ctx;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * The search fields and their captions shared by the document Info windows (invoice, shipment,
 * order, payment): document no, description, reference, partner (id, hidden id, shown name),
 * sales flag, paid flag, a date range and an amount range. Each window names its date, amount
 * and sales columns, which give the captions.
 */
public abstract class InfoDocumentForm extends PopupBaseForm {

	private static final long serialVersionUID = 1L;

	/**
	 * The column and message names are fixed by each subclass, so every reset rebuilds the
	 * captions for the right window.
	 */
	private final String titleMsg;
	private final String dateColumn;
	private final String amtColumn;
	private final String soTrxColumn;

	/** Partner id sent by the window that opens the Info, or text to search for. */
	private String name;
	/**
	 * cbpartnerId is the filter the search uses, cbpartneridd the hidden id posted by the page and
	 * cbpartneridf the shown name. The search action copies the hidden id into cbpartnerId on
	 * every search.
	 */
	private String cbpartnerId;
	private String cbpartneridd;
	private String cbpartneridf;
	/**
	 * The search action sets this from the raw request parameter, so the value here follows that
	 * parameter.
	 */
	private String isSOTrx;
	private String isPaid;
	private String documentNo;
	private String description;
	private String poReference;
	/**
	 * Dates and amounts are kept as the text posted. Reading them is left to the Info.
	 */
	private String dateFrom;
	private String dateTo;
	private String amtFrom;
	private String amtTo;

	private String documentNoLabel;
	private String descriptionLabel;
	private String poReferenceLabel;
	private String bpartnerLabel;
	private String isSOTrxLabel;
	private String isPaidLabel;
	private String dateLabel;
	private String amtLabel;

	/** The amount column may be null: the window has no amount range. */
	protected InfoDocumentForm(String titleMsg, String dateColumn, String amtColumn, String soTrxColumn) {
		this.titleMsg = titleMsg;
		this.dateColumn = dateColumn;
		this.amtColumn = amtColumn;
		this.soTrxColumn = soTrxColumn;
	}

	/**
	 * Sets the window number, the value and the title and captions translated in the context. The
	 * warehouse does not limit documents.
	 */
	public void initInfo(String value, int M_Warehouse_ID, Ctx ctx, int windowNo) {
		setWindowNo(windowNo);
		setValue(value);
		setTitle(Msg.getMsg(ctx, titleMsg));
		documentNoLabel = Msg.translate(ctx, "DocumentNo");
		descriptionLabel = Msg.translate(ctx, "Description");
		poReferenceLabel = Msg.translate(ctx, "POReference");
		bpartnerLabel = Msg.translate(ctx, "C_BPartner_ID");
		isSOTrxLabel = Msg.translate(ctx, soTrxColumn);
		isPaidLabel = Msg.translate(ctx, "IsPaid");
		dateLabel = Msg.translate(ctx, dateColumn);
		// amtLabel stays null when the window has no amount column.
		amtLabel = amtColumn == null ? null : Msg.translate(ctx, amtColumn);
	}

	/**
	 * Before the request fills it, a logged-in form gets its button texts, title and captions, so
	 * that a search (whose action does not set them) shows them too.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		WebSessionCtx wsc = WebSessionCtx.get(request);
		// With no session context the captions stay unset, and the search action then forwards to
		// the timeout page.
		if (wsc != null) {
			statInit(wsc.ctx);
			// Every reset sets the window number to 0 and the value to empty. A request that sends
			// neither leaves them so.
			initInfo("", 0, wsc.ctx, 0);
		}
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCbpartnerId() {
		return cbpartnerId;
	}
	public void setCbpartnerId(String cbpartnerId) {
		this.cbpartnerId = cbpartnerId;
	}
	public String getCbpartneridd() {
		return cbpartneridd;
	}
	public void setCbpartneridd(String cbpartneridd) {
		this.cbpartneridd = cbpartneridd;
	}
	public String getCbpartneridf() {
		return cbpartneridf;
	}
	public void setCbpartneridf(String cbpartneridf) {
		this.cbpartneridf = cbpartneridf;
	}
	public String getIsSOTrx() {
		return isSOTrx;
	}
	public void setIsSOTrx(String isSOTrx) {
		this.isSOTrx = isSOTrx;
	}
	public String getIsPaid() {
		return isPaid;
	}
	public void setIsPaid(String isPaid) {
		this.isPaid = isPaid;
	}
	public String getDocumentNo() {
		return documentNo;
	}
	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPoReference() {
		return poReference;
	}
	public void setPoReference(String poReference) {
		this.poReference = poReference;
	}
	public String getDateFrom() {
		return dateFrom;
	}
	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}
	public String getDateTo() {
		return dateTo;
	}
	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}
	public String getAmtFrom() {
		return amtFrom;
	}
	public void setAmtFrom(String amtFrom) {
		this.amtFrom = amtFrom;
	}
	public String getAmtTo() {
		return amtTo;
	}
	public void setAmtTo(String amtTo) {
		this.amtTo = amtTo;
	}

	public String getDocumentNoLabel() {
		return documentNoLabel;
	}
	public String getDescriptionLabel() {
		return descriptionLabel;
	}
	public String getPoReferenceLabel() {
		return poReferenceLabel;
	}
	public String getBpartnerLabel() {
		return bpartnerLabel;
	}
	public String getIsSOTrxLabel() {
		return isSOTrxLabel;
	}
	public String getIsPaidLabel() {
		return isPaidLabel;
	}
	public String getDateLabel() {
		return dateLabel;
	}
	public String getAmtLabel() {
		return amtLabel;
	}
}
