package com.nortato.search;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Info window of business partners: the customers of a sales transaction, else the vendors.
 * The value searches the search key, "@text@" the name.
 */
public class InfoBPartner extends Info
{
	/** Search value of the constructor */
	private String m_value;

	public InfoBPartner(int WindowNo, String value, boolean isSOTrx, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "C_BPartner", "C_BPartner_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoBPartner");
		m_value = value;
		Info_Column[] layout = new Info_Column[]
		{
			new Info_Column(" ", "C_BPartner.C_BPartner_ID", IDColumn.class),
			new Info_Column(Msg.translate(ctx, "Value"), "C_BPartner.\"VALUE\"", String.class),
			new Info_Column(Msg.translate(ctx, "Name"), "C_BPartner.Name", String.class),
			new Info_Column(Msg.translate(ctx, "IsCustomer"), "C_BPartner.IsCustomer", Boolean.class),
			new Info_Column(Msg.translate(ctx, "IsVendor"), "C_BPartner.IsVendor", Boolean.class)
		};
		String where = "C_BPartner.IsActive='Y' AND C_BPartner." + (isSOTrx ? "IsCustomer" : "IsVendor") + "='Y'";
		prepareTable(layout, "C_BPartner", InfoParam.addWhere(where, p_whereClause), "C_BPartner.\"VALUE\"");
		p_loadedOK = true;
	}

	String getSQLWhere()
	{
		if (InfoParam.getLikeText(m_value) == null)
			return "";
		if (InfoParam.isTextSearch(m_value))
			return " AND UPPER(C_BPartner.Name) LIKE ?";
		return " AND UPPER(C_BPartner.\"VALUE\") LIKE ?";
	}

	void setParameters(PreparedStatement pstmt, boolean forCount) throws SQLException
	{
		String like = InfoParam.getLikeText(m_value);
		if (like != null)
			pstmt.setString(1, like);
	}

	/** The value and the sales side of the constructor are the filters: nothing to read */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
	}
}
