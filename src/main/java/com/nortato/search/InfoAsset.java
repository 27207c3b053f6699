package com.nortato.search;

import java.sql.SQLException;
import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Info window of assets, of one business partner when one is given. The value searches the
 * search key, "@text@" the name and description.
 */
public class InfoAsset extends InfoWhereSearch
{
	public InfoAsset(int WindowNo, int C_BPartner_ID, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "A_Asset", "A_Asset_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoAsset");
		// "@text@" matches the name or description anywhere; any other value matches the start of
		// the search key.
		m_where.search(value, "A_Asset.\"VALUE\"", "A_Asset.Name", "A_Asset.Description");
		// A partner id of 0 or below adds no filter, so assets of every partner are listed.
		m_where.id("A_Asset.C_BPartner_ID", C_BPartner_ID);
		Info_Column[] layout = new Info_Column[]
		{
			new Info_Column(" ", "A_Asset.A_Asset_ID", IDColumn.class),
			new Info_Column(Msg.translate(ctx, "Value"), "A_Asset.\"VALUE\"", String.class),
			new Info_Column(Msg.translate(ctx, "Name"), "A_Asset.Name", String.class),
			new Info_Column(Msg.translate(ctx, "M_Product_ID"), "p.Name", KeyNamePair.class, "A_Asset.M_Product_ID"),
			new Info_Column(Msg.translate(ctx, "C_BPartner_ID"), "bp.Name", KeyNamePair.class, "A_Asset.C_BPartner_ID"),
			new Info_Column(Msg.translate(ctx, "SerNo"), "A_Asset.SerNo", String.class),
			new Info_Column(Msg.translate(ctx, "AssetServiceDate"), "A_Asset.AssetServiceDate", Timestamp.class)
		};
		// Outer joins keep assets that have no product or no partner; their name columns are then
		// null.
		String from = "A_Asset"
			+ " LEFT OUTER JOIN M_Product p ON (A_Asset.M_Product_ID=p.M_Product_ID)"
			+ " LEFT OUTER JOIN C_BPartner bp ON (A_Asset.C_BPartner_ID=bp.C_BPartner_ID)";
		// The caller's clause is ANDed in parentheses, so an OR inside it cannot escape the
		// IsActive condition.
		prepareTable(layout, from, InfoWhere.addWhere("A_Asset.IsActive='Y'", p_whereClause), "A_Asset.\"VALUE\"");
		// Set only after the table is prepared.
		p_loadedOK = true;
	}

	/** The value and the partner of the constructor are the filters: nothing to read */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
	}
}
