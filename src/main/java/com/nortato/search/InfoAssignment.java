/*
 * Builds the column layout, joins, static WHERE and sort order of an assignment list, and puts the
 * constructor's search value into the dynamic WHERE before the table is prepared; the request adds
 * no further filters, as setQueryParas is empty.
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
 * Info window of resource assignments with their resource. The value searches the resource's
 * search key, "@text@" the assignment's name and description.
 */
public class InfoAssignment extends InfoWhereSearch
{
	public InfoAssignment(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "S_ResourceAssignment", "S_ResourceAssignment_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoAssignment");
		// The value is trimmed: "sf-10" adds UPPER(r."VALUE") LIKE 'SF-10%', "@desk@" adds
		// (UPPER(Name) LIKE '%DESK%' OR UPPER(Description) LIKE '%DESK%'), and a null or blank
		// value adds no condition.
		m_where.search(value, "r.\"VALUE\"", "S_ResourceAssignment.Name", "S_ResourceAssignment.Description");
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
		// An inner join, so an assignment without a matching resource row is not listed; the r
		// alias is what the search and the resource column refer to.
		String from = "S_ResourceAssignment"
			+ " INNER JOIN S_Resource r ON (S_ResourceAssignment.S_Resource_ID=r.S_Resource_ID)";
		// The caller's whereClause, when not blank, is added in parentheses after the active
		// check, so its own ORs cannot widen the result; rows come earliest assignment start
		// first.
		prepareTable(layout, from, InfoWhere.addWhere("S_ResourceAssignment.IsActive='Y'", p_whereClause),
			"S_ResourceAssignment.AssignDateFrom");
		p_loadedOK = true;
	}

	/** The value of the constructor is the only filter: nothing to read */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
	}
}
