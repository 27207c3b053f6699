package com.nortato.search;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Info window of shipments and receipts: by document no, partner, sales (shipment) or purchase
 * (receipt) and movement date; the value "@text@" searches the partner name, description and
 * reference.
 */
public class InfoInOut extends Info
{
	public InfoInOut(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "M_InOut", "M_InOut_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoInOut");
		m_value = value;
		m_where = valueWhere();
		Info_Column[] layout = new Info_Column[] {
			new Info_Column(Msg.translate(ctx, "M_InOut_ID"), "M_InOut.M_InOut_ID", IDColumn.class),
			new Info_Column(Msg.translate(ctx, "DocumentNo"), "M_InOut.DocumentNo", String.class),
			new Info_Column(Msg.translate(ctx, "C_BPartner_ID"), "bp.Name", KeyNamePair.class, "M_InOut.C_BPartner_ID"),
			new Info_Column(Msg.translate(ctx, "MovementDate"), "M_InOut.MovementDate", Timestamp.class),
			new Info_Column(Msg.translate(ctx, "IsSOTrx"), "M_InOut.IsSOTrx", Boolean.class),
			new Info_Column(Msg.translate(ctx, "Processed"), "M_InOut.Processed", Boolean.class),
			new Info_Column(Msg.translate(ctx, "POReference"), "M_InOut.POReference", String.class),
			new Info_Column(Msg.translate(ctx, "Description"), "M_InOut.Description", String.class)
		};
		String from = "M_InOut INNER JOIN C_BPartner bp ON (M_InOut.C_BPartner_ID=bp.C_BPartner_ID)";
		prepareTable(layout, from, InfoWhere.addWhere("M_InOut.IsActive='Y'", p_whereClause),
			"M_InOut.MovementDate DESC, M_InOut.DocumentNo");
		p_loadedOK = true;
	}	//	InfoInOut

	/** Document no, or "@text@" for partner name, description and reference */
	private String m_value;
	/** The dynamic where of the value and the request filters */
	private InfoWhere m_where;

	private InfoWhere valueWhere()
	{
		InfoWhere where = new InfoWhere();
		where.value(m_value, "M_InOut.DocumentNo", "bp.Name", "M_InOut.Description", "M_InOut.POReference");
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
		m_where.like("M_InOut.DocumentNo", request.getParameter("documentNo"));
		m_where.like("M_InOut.Description", request.getParameter("description"), true);
		m_where.like("M_InOut.POReference", request.getParameter("poReference"));
		m_where.id("M_InOut.C_BPartner_ID", InfoWhere.getBPartnerId(request));
		m_where.flag("M_InOut.IsSOTrx", request.getParameter("isSOTrx"));
		m_where.dates("M_InOut.MovementDate", InfoWhere.getDate(session, request, "dateFrom"),
			InfoWhere.getDate(session, request, "dateTo"));
	}
}	//	InfoInOut
