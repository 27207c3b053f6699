package com.nortato.search;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Info window of business partners: the customers of a sales transaction, else the vendors.
 * The value searches the search key, "@text@" the name.
 */
public class InfoBPartner extends InfoWhereSearch
{
	public InfoBPartner(int WindowNo, String value, boolean isSOTrx, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "C_BPartner", "C_BPartner_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoBPartner");
		// Only the name is searched for "@text@"; a partner's description is not.
		m_where.search(value, "C_BPartner.\"VALUE\"", "C_BPartner.Name");
		Info_Column[] layout = new Info_Column[]
		{
			new Info_Column(" ", "C_BPartner.C_BPartner_ID", IDColumn.class),
			new Info_Column(Msg.translate(ctx, "Value"), "C_BPartner.\"VALUE\"", String.class),
			new Info_Column(Msg.translate(ctx, "Name"), "C_BPartner.Name", String.class),
			new Info_Column(Msg.translate(ctx, "IsCustomer"), "C_BPartner.IsCustomer", Boolean.class),
			new Info_Column(Msg.translate(ctx, "IsVendor"), "C_BPartner.IsVendor", Boolean.class)
		};
		// A partner that is both customer and vendor shows on either side.
		String where = "C_BPartner.IsActive='Y' AND C_BPartner." + (isSOTrx ? "IsCustomer" : "IsVendor") + "='Y'";
		// There are no joins, so the FROM clause is the table alone.
		prepareTable(layout, "C_BPartner", InfoWhere.addWhere(where, p_whereClause), "C_BPartner.\"VALUE\"");
		p_loadedOK = true;
	}

	/** The value and the sales side of the constructor are the filters: nothing to read */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
	}
}
