package com.nortato.search;

import java.math.BigDecimal;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.Msg;

/**
 * Info window of invoices: by document no, partner, sales or purchase, paid, date invoiced and
 * grand total; the value "@text@" searches the partner name, description and reference.
 */
public class InfoInvoice extends InfoDocument
{
	public InfoInvoice(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		// GrandTotal is the amount column, which brings in the currency join that currencyColumn
		// needs.
		super(WindowNo, "C_Invoice", "DateInvoiced", "GrandTotal", "IsSOTrx", true,
			value, multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoInvoice");
		prepareDocuments(ctx, "",
			currencyColumn(ctx),
			infoColumn(ctx, "GrandTotal", BigDecimal.class),
			new Info_Column(Msg.translate(ctx, "OpenAmt"),
				"invoiceOpen(C_Invoice.C_Invoice_ID, C_Invoice.C_InvoicePaySchedule_ID)", BigDecimal.class),
			infoColumn(ctx, "IsSOTrx", Boolean.class),
			infoColumn(ctx, "IsPaid", Boolean.class));
	}	//	InfoInvoice

	/** Reads isPaid ("on") */
	void addFilters(HttpServletRequest request)
	{
		// This always adds a condition: an unchecked or missing box shows only unpaid invoices.
		m_where.flag("C_Invoice.IsPaid", request.getParameter("isPaid"));
	}
}	//	InfoInvoice
