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
 * Info window of orders: by document no, partner, sales or purchase, date ordered and grand total;
 * the value "@text@" searches the partner name, description and reference.
 */
public class InfoOrder extends Info
{
	public InfoOrder(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "C_Order", "C_Order_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoOrder");
		m_value = value;
		m_where = valueWhere();
		Info_Column[] layout = new Info_Column[] {
			new Info_Column(Msg.translate(ctx, "C_Order_ID"), "C_Order.C_Order_ID", IDColumn.class),
			new Info_Column(Msg.translate(ctx, "DocumentNo"), "C_Order.DocumentNo", String.class),
			new Info_Column(Msg.translate(ctx, "C_BPartner_ID"), "bp.Name", KeyNamePair.class, "C_Order.C_BPartner_ID"),
			new Info_Column(Msg.translate(ctx, "DateOrdered"), "C_Order.DateOrdered", Timestamp.class),
			new Info_Column(Msg.translate(ctx, "C_Currency_ID"), "c.ISO_Code", KeyNamePair.class, "C_Order.C_Currency_ID"),
			new Info_Column(Msg.translate(ctx, "GrandTotal"), "C_Order.GrandTotal", BigDecimal.class),
			new Info_Column(Msg.translate(ctx, "IsSOTrx"), "C_Order.IsSOTrx", Boolean.class),
			new Info_Column(Msg.translate(ctx, "Processed"), "C_Order.Processed", Boolean.class),
			new Info_Column(Msg.translate(ctx, "POReference"), "C_Order.POReference", String.class),
			new Info_Column(Msg.translate(ctx, "Description"), "C_Order.Description", String.class)
		};
		String from = "C_Order"
			+ " INNER JOIN C_BPartner bp ON (C_Order.C_BPartner_ID=bp.C_BPartner_ID)"
			+ " INNER JOIN C_Currency c ON (C_Order.C_Currency_ID=c.C_Currency_ID)";
		prepareTable(layout, from, InfoWhere.addWhere("C_Order.IsActive='Y'", p_whereClause),
			"C_Order.DateOrdered DESC, C_Order.DocumentNo");
		p_loadedOK = true;
	}	//	InfoOrder

	/** Document no, or "@text@" for partner name, description and reference */
	private String m_value;
	/** The dynamic where of the value and the request filters */
	private InfoWhere m_where;

	private InfoWhere valueWhere()
	{
		InfoWhere where = new InfoWhere();
		where.value(m_value, "C_Order.DocumentNo", "bp.Name", "C_Order.Description", "C_Order.POReference");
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
		m_where.like("C_Order.DocumentNo", request.getParameter("documentNo"));
		m_where.like("C_Order.Description", request.getParameter("description"), true);
		m_where.like("C_Order.POReference", request.getParameter("poReference"));
		m_where.id("C_Order.C_BPartner_ID", InfoWhere.getBPartnerId(request));
		m_where.flag("C_Order.IsSOTrx", request.getParameter("isSOTrx"));
		m_where.dates("C_Order.DateOrdered", InfoWhere.getDate(session, request, "dateFrom"),
			InfoWhere.getDate(session, request, "dateTo"));
		m_where.amounts("C_Order.GrandTotal", InfoWhere.getAmt(request, "amtFrom"),
			InfoWhere.getAmt(request, "amtTo"));
	}
}	//	InfoOrder
