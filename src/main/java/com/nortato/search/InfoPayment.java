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
 * Info window of payments: by document no, partner, receipt or payment (the sales box), transaction
 * date and payment amount; the value "@text@" searches the partner name and description.
 */
public class InfoPayment extends Info
{
	public InfoPayment(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "C_Payment", "C_Payment_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoPayment");
		m_value = value;
		m_where = valueWhere();
		Info_Column[] layout = new Info_Column[] {
			new Info_Column(Msg.translate(ctx, "C_Payment_ID"), "C_Payment.C_Payment_ID", IDColumn.class),
			new Info_Column(Msg.translate(ctx, "DocumentNo"), "C_Payment.DocumentNo", String.class),
			new Info_Column(Msg.translate(ctx, "C_BPartner_ID"), "bp.Name", KeyNamePair.class, "C_Payment.C_BPartner_ID"),
			new Info_Column(Msg.translate(ctx, "DateTrx"), "C_Payment.DateTrx", Timestamp.class),
			new Info_Column(Msg.translate(ctx, "C_BankAccount_ID"), "ba.AccountNo", KeyNamePair.class, "C_Payment.C_BankAccount_ID"),
			new Info_Column(Msg.translate(ctx, "C_Currency_ID"), "c.ISO_Code", KeyNamePair.class, "C_Payment.C_Currency_ID"),
			new Info_Column(Msg.translate(ctx, "PayAmt"), "C_Payment.PayAmt", BigDecimal.class),
			new Info_Column(Msg.translate(ctx, "IsReceipt"), "C_Payment.IsReceipt", Boolean.class),
			new Info_Column(Msg.translate(ctx, "IsReconciled"), "C_Payment.IsReconciled", Boolean.class),
			new Info_Column(Msg.translate(ctx, "Description"), "C_Payment.Description", String.class)
		};
		String from = "C_Payment"
			+ " INNER JOIN C_BPartner bp ON (C_Payment.C_BPartner_ID=bp.C_BPartner_ID)"
			+ " INNER JOIN C_BankAccount ba ON (C_Payment.C_BankAccount_ID=ba.C_BankAccount_ID)"
			+ " INNER JOIN C_Currency c ON (C_Payment.C_Currency_ID=c.C_Currency_ID)";
		prepareTable(layout, from, InfoWhere.addWhere("C_Payment.IsActive='Y'", p_whereClause),
			"C_Payment.DateTrx DESC, C_Payment.DocumentNo");
		p_loadedOK = true;
	}	//	InfoPayment

	/** Document no, or "@text@" for partner name and description */
	private String m_value;
	/** The dynamic where of the value and the request filters */
	private InfoWhere m_where;

	private InfoWhere valueWhere()
	{
		InfoWhere where = new InfoWhere();
		where.value(m_value, "C_Payment.DocumentNo", "bp.Name", "C_Payment.Description");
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

	/** The sales box (isSOTrx "on") selects receipts, else payments. */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
		m_where = valueWhere();
		m_where.like("C_Payment.DocumentNo", request.getParameter("documentNo"));
		m_where.like("C_Payment.Description", request.getParameter("description"), true);
		m_where.id("C_Payment.C_BPartner_ID", InfoWhere.getBPartnerId(request));
		m_where.flag("C_Payment.IsReceipt", request.getParameter("isSOTrx"));
		m_where.dates("C_Payment.DateTrx", InfoWhere.getDate(session, request, "dateFrom"),
			InfoWhere.getDate(session, request, "dateTo"));
		m_where.amounts("C_Payment.PayAmt", InfoWhere.getAmt(request, "amtFrom"),
			InfoWhere.getAmt(request, "amtTo"));
	}
}	//	InfoPayment
