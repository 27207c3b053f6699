package com.nortato.search;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Info window of invoices: by document no, partner, sales or purchase, paid, date invoiced and
 * grand total; the value "@text@" searches the partner name, description and reference.
 */
public class InfoInvoice extends Info
{
	public InfoInvoice(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "C_Invoice", "C_Invoice_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoInvoice");
		m_value = value;
		m_where = valueWhere();
		Info_Column[] layout = new Info_Column[] {
			new Info_Column(Msg.translate(ctx, "C_Invoice_ID"), "C_Invoice.C_Invoice_ID", IDColumn.class),
			new Info_Column(Msg.translate(ctx, "DocumentNo"), "C_Invoice.DocumentNo", String.class),
			new Info_Column(Msg.translate(ctx, "C_BPartner_ID"), "bp.Name", KeyNamePair.class, "C_Invoice.C_BPartner_ID"),
			new Info_Column(Msg.translate(ctx, "DateInvoiced"), "C_Invoice.DateInvoiced", Timestamp.class),
			new Info_Column(Msg.translate(ctx, "C_Currency_ID"), "c.ISO_Code", KeyNamePair.class, "C_Invoice.C_Currency_ID"),
			new Info_Column(Msg.translate(ctx, "GrandTotal"), "C_Invoice.GrandTotal", BigDecimal.class),
			new Info_Column(Msg.translate(ctx, "OpenAmt"),
				"invoiceOpen(C_Invoice.C_Invoice_ID, C_Invoice.C_InvoicePaySchedule_ID)", BigDecimal.class),
			new Info_Column(Msg.translate(ctx, "IsSOTrx"), "C_Invoice.IsSOTrx", Boolean.class),
			new Info_Column(Msg.translate(ctx, "IsPaid"), "C_Invoice.IsPaid", Boolean.class),
			new Info_Column(Msg.translate(ctx, "POReference"), "C_Invoice.POReference", String.class),
			new Info_Column(Msg.translate(ctx, "Description"), "C_Invoice.Description", String.class)
		};
		String from = "C_Invoice"
			+ " INNER JOIN C_BPartner bp ON (C_Invoice.C_BPartner_ID=bp.C_BPartner_ID)"
			+ " INNER JOIN C_Currency c ON (C_Invoice.C_Currency_ID=c.C_Currency_ID)";
		prepareTable(layout, from, InfoWhere.addWhere("C_Invoice.IsActive='Y'", p_whereClause),
			"C_Invoice.DateInvoiced DESC, C_Invoice.DocumentNo");
		p_loadedOK = true;
	}	//	InfoInvoice

	/** Document no, or "@text@" for partner name, description and reference */
	private String m_value;
	/** The dynamic where of the value and the request filters */
	private InfoWhere m_where;

	private InfoWhere valueWhere()
	{
		InfoWhere where = new InfoWhere();
		where.value(m_value, "C_Invoice.DocumentNo", "bp.Name", "C_Invoice.Description", "C_Invoice.POReference");
		return where;
	}

	String getSQLWhere()
	{
		return m_where.getSQL();
	}

	void setParameters(PreparedStatement pstmt, boolean forCount) throws SQLException
	{
		m_where.setParameters(pstmt);
	}

	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
		m_where = valueWhere();
		m_where.like("C_Invoice.DocumentNo", request.getParameter("documentNo"));
		m_where.like("C_Invoice.Description", request.getParameter("description"), true);
		m_where.like("C_Invoice.POReference", request.getParameter("poReference"));
		m_where.id("C_Invoice.C_BPartner_ID", InfoWhere.getBPartnerId(request));
		m_where.flag("C_Invoice.IsSOTrx", request.getParameter("isSOTrx"));
		m_where.flag("C_Invoice.IsPaid", request.getParameter("isPaid"));
		m_where.dates("C_Invoice.DateInvoiced", InfoWhere.getDate(session, request, "dateFrom"),
			InfoWhere.getDate(session, request, "dateTo"));
		m_where.amounts("C_Invoice.GrandTotal", InfoWhere.getAmt(request, "amtFrom"),
			InfoWhere.getAmt(request, "amtTo"));
	}
}	//	InfoInvoice
