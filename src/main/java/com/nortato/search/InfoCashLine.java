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
 * Info window of cash journal lines with their journal. The value searches the journal name,
 * "@text@" the line description; the request may add the journal, a statement date range and
 * an amount range.
 */
public class InfoCashLine extends Info
{
	/** Search value of the constructor */
	private String m_value;
	private int m_C_Cash_ID;
	private Timestamp m_dateFrom;
	/** The day after the last date */
	private Timestamp m_dateTo;
	private BigDecimal m_amtFrom;
	private BigDecimal m_amtTo;

	public InfoCashLine(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "C_CashLine", "C_CashLine_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoCashLine");
		m_value = value;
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
		String from = "C_CashLine"
			+ " INNER JOIN C_Cash c ON (C_CashLine.C_Cash_ID=c.C_Cash_ID)"
			+ " INNER JOIN C_Currency cur ON (C_CashLine.C_Currency_ID=cur.C_Currency_ID)"
			+ " LEFT OUTER JOIN C_Invoice i ON (C_CashLine.C_Invoice_ID=i.C_Invoice_ID)";
		prepareTable(layout, from, InfoParam.addWhere("C_CashLine.IsActive='Y'", p_whereClause),
			"c.StatementDate DESC, C_CashLine.Line");
		p_loadedOK = true;
	}

	String getSQLWhere()
	{
		StringBuffer sql = new StringBuffer();
		if (InfoParam.getLikeText(m_value) != null)
		{
			if (InfoParam.isTextSearch(m_value))
				sql.append(" AND UPPER(C_CashLine.Description) LIKE ?");
			else
				sql.append(" AND UPPER(c.Name) LIKE ?");
		}
		if (m_C_Cash_ID > 0)
			sql.append(" AND C_CashLine.C_Cash_ID=?");
		if (m_dateFrom != null)
			sql.append(" AND c.StatementDate >= ?");
		if (m_dateTo != null)
			sql.append(" AND c.StatementDate < ?");
		if (m_amtFrom != null)
			sql.append(" AND C_CashLine.Amount >= ?");
		if (m_amtTo != null)
			sql.append(" AND C_CashLine.Amount <= ?");
		return sql.toString();
	}

	void setParameters(PreparedStatement pstmt, boolean forCount) throws SQLException
	{
		int index = 1;
		String like = InfoParam.getLikeText(m_value);
		if (like != null)
			pstmt.setString(index++, like);
		if (m_C_Cash_ID > 0)
			pstmt.setInt(index++, m_C_Cash_ID);
		if (m_dateFrom != null)
			pstmt.setTimestamp(index++, m_dateFrom);
		if (m_dateTo != null)
			pstmt.setTimestamp(index++, m_dateTo);
		if (m_amtFrom != null)
			pstmt.setBigDecimal(index++, m_amtFrom);
		if (m_amtTo != null)
			pstmt.setBigDecimal(index++, m_amtTo);
	}

	/** Reads cCashId, dateFrom/dateTo (in the session's date format) and amtFrom/amtTo */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
		m_C_Cash_ID = InfoParam.getInt(request, "cCashId");
		m_dateFrom = InfoParam.getDate(request, "dateFrom", session.dateFormat, 0);
		m_dateTo = InfoParam.getDate(request, "dateTo", session.dateFormat, 1);
		m_amtFrom = InfoParam.getAmt(request, "amtFrom");
		m_amtTo = InfoParam.getAmt(request, "amtTo");
	}
}
