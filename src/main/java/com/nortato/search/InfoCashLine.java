/*
 * Sets up a list of active cash journal lines with their journal, currency and invoice, if any;
 * the constructor's search value is its only dynamic filter, since setQueryParas reads nothing
 * from the request.
 */
package com.nortato.search;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Info window of cash journal lines with their journal. The value searches the journal name,
 * "@text@" the line description.
 */
public class InfoCashLine extends InfoWhereSearch
{
	public InfoCashLine(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "C_CashLine", "C_CashLine_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoCashLine");
		// Here a plain value matches the start of the journal name, not a line key: "main" gives
		// UPPER(c.Name) LIKE 'MAIN%', "@rent@" matches '%RENT%' in the line description only, and
		// a blank value adds nothing.
		m_where.search(value, "c.Name", "C_CashLine.Description");
		Info_Column[] layout = new Info_Column[]
		{
			new Info_Column(" ", "C_CashLine.C_CashLine_ID", IDColumn.class),
			new Info_Column(Msg.translate(ctx, "C_Cash_ID"), "c.Name", KeyNamePair.class, "C_CashLine.C_Cash_ID"),
			new Info_Column(Msg.translate(ctx, "StatementDate"), "c.StatementDate", Timestamp.class),
			new Info_Column(Msg.translate(ctx, "Line"), "C_CashLine.Line", Integer.class),
			new Info_Column(Msg.translate(ctx, "CashType"), "C_CashLine.CashType", String.class),
			new Info_Column(Msg.translate(ctx, "C_Currency_ID"), "cur.ISO_Code", String.class),
			new Info_Column(Msg.translate(ctx, "Amount"), "C_CashLine.Amount", BigDecimal.class),
			new Info_Column(Msg.translate(ctx, "C_Invoice_ID"), "i.DocumentNo", KeyNamePair.class, "C_CashLine.C_Invoice_ID"),
			new Info_Column(Msg.translate(ctx, "Description"), "C_CashLine.Description", String.class)
		};
		// Journal and currency are inner joins and must exist for a line to show; the invoice is
		// an outer join, so lines without an invoice stay listed with no invoice document no.
		String from = "C_CashLine"
			+ " INNER JOIN C_Cash c ON (C_CashLine.C_Cash_ID=c.C_Cash_ID)"
			+ " INNER JOIN C_Currency cur ON (C_CashLine.C_Currency_ID=cur.C_Currency_ID)"
			+ " LEFT OUTER JOIN C_Invoice i ON (C_CashLine.C_Invoice_ID=i.C_Invoice_ID)";
		// Newest statement date first, then within the same date by line number.
		prepareTable(layout, from, InfoWhere.addWhere("C_CashLine.IsActive='Y'", p_whereClause),
			"c.StatementDate DESC, C_CashLine.Line");
		p_loadedOK = true;
	}

	/** The value of the constructor is the only filter: nothing to read */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
	}
}
