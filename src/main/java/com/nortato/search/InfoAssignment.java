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
 * Info window of resource assignments with their resource. The value searches the resource's
 * search key, "@text@" the assignment's name and description; the request may add the resource,
 * a date range of the assignment start and "confirmed only".
 */
public class InfoAssignment extends Info
{
	/** Search value of the constructor */
	private String m_value;
	private int m_S_Resource_ID;
	private Timestamp m_dateFrom;
	/** The day after the last date */
	private Timestamp m_dateTo;
	private boolean m_onlyConfirmed;

	public InfoAssignment(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "S_ResourceAssignment", "S_ResourceAssignment_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoAssignment");
		m_value = value;
		Info_Column[] layout = new Info_Column[]
		{
			new Info_Column(" ", "S_ResourceAssignment.S_ResourceAssignment_ID", IDColumn.class),
			new Info_Column(Msg.translate(ctx, "S_Resource_ID"), "r.Name", KeyNamePair.class, "S_ResourceAssignment.S_Resource_ID"),
			new Info_Column(Msg.translate(ctx, "Name"), "S_ResourceAssignment.Name", String.class),
			new Info_Column(Msg.translate(ctx, "AssignDateFrom"), "S_ResourceAssignment.AssignDateFrom", Timestamp.class),
			new Info_Column(Msg.translate(ctx, "AssignDateTo"), "S_ResourceAssignment.AssignDateTo", Timestamp.class),
			new Info_Column(Msg.translate(ctx, "Qty"), "S_ResourceAssignment.Qty", BigDecimal.class),
			new Info_Column(Msg.translate(ctx, "IsConfirmed"), "S_ResourceAssignment.IsConfirmed", Boolean.class),
			new Info_Column(Msg.translate(ctx, "Description"), "S_ResourceAssignment.Description", String.class)
		};
		String from = "S_ResourceAssignment"
			+ " INNER JOIN S_Resource r ON (S_ResourceAssignment.S_Resource_ID=r.S_Resource_ID)";
		prepareTable(layout, from, InfoParam.addWhere("S_ResourceAssignment.IsActive='Y'", p_whereClause),
			"S_ResourceAssignment.AssignDateFrom");
		p_loadedOK = true;
	}

	String getSQLWhere()
	{
		StringBuffer sql = new StringBuffer();
		if (InfoParam.getLikeText(m_value) != null)
		{
			if (InfoParam.isTextSearch(m_value))
				sql.append(" AND (UPPER(S_ResourceAssignment.Name) LIKE ? OR UPPER(S_ResourceAssignment.Description) LIKE ?)");
			else
				sql.append(" AND UPPER(r.\"VALUE\") LIKE ?");
		}
		if (m_S_Resource_ID > 0)
			sql.append(" AND S_ResourceAssignment.S_Resource_ID=?");
		if (m_dateFrom != null)
			sql.append(" AND S_ResourceAssignment.AssignDateFrom >= ?");
		if (m_dateTo != null)
			sql.append(" AND S_ResourceAssignment.AssignDateFrom < ?");
		if (m_onlyConfirmed)
			sql.append(" AND S_ResourceAssignment.IsConfirmed='Y'");
		return sql.toString();
	}

	void setParameters(PreparedStatement pstmt, boolean forCount) throws SQLException
	{
		int index = 1;
		String like = InfoParam.getLikeText(m_value);
		if (like != null)
		{
			pstmt.setString(index++, like);
			if (InfoParam.isTextSearch(m_value))
				pstmt.setString(index++, like);
		}
		if (m_S_Resource_ID > 0)
			pstmt.setInt(index++, m_S_Resource_ID);
		if (m_dateFrom != null)
			pstmt.setTimestamp(index++, m_dateFrom);
		if (m_dateTo != null)
			pstmt.setTimestamp(index++, m_dateTo);
	}

	/** Reads sResourceId, dateFrom/dateTo (in the session's date format) and isConfirmed ("on") */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
		m_S_Resource_ID = InfoParam.getInt(request, "sResourceId");
		m_dateFrom = InfoParam.getDate(request, "dateFrom", session.dateFormat, 0);
		m_dateTo = InfoParam.getDate(request, "dateTo", session.dateFormat, 1);
		m_onlyConfirmed = "on".equals(request.getParameter("isConfirmed"));
	}
}
