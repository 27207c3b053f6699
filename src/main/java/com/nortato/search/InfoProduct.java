package com.nortato.search;

import java.math.BigDecimal;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Info window of products with their quantity on hand (in the warehouse, or in all warehouses
 * when none is given). The value searches the search key, "@text@" the name and description;
 * the request may add a UPC and "stocked only". No price is shown: the price list is not used.
 */
public class InfoProduct extends InfoWhereSearch
{
	/** Search key, or "@text@" for name and description */
	private String m_value;

	public InfoProduct(int WindowNo, int M_Warehouse_ID, int M_PriceList_ID, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "M_Product", "M_Product_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoProduct");
		m_value = value;
		m_where = valueWhere();
		String qtyOnHand = "(SELECT COALESCE(SUM(s.QtyOnHand),0) FROM M_Storage s"
			+ " INNER JOIN M_Locator l ON (s.M_Locator_ID=l.M_Locator_ID)"
			+ " WHERE s.M_Product_ID=M_Product.M_Product_ID"
			+ (M_Warehouse_ID > 0 ? " AND l.M_Warehouse_ID=" + M_Warehouse_ID : "") + ")";
		Info_Column[] layout = new Info_Column[]
		{
			new Info_Column(" ", "M_Product.M_Product_ID", IDColumn.class),
			new Info_Column(Msg.translate(ctx, "Value"), "M_Product.\"VALUE\"", String.class),
			new Info_Column(Msg.translate(ctx, "Name"), "M_Product.Name", String.class),
			new Info_Column(Msg.translate(ctx, "UPC"), "M_Product.UPC", String.class),
			new Info_Column(Msg.translate(ctx, "QtyOnHand"), qtyOnHand, BigDecimal.class),
			new Info_Column(Msg.translate(ctx, "IsStocked"), "M_Product.IsStocked", Boolean.class),
			new Info_Column(Msg.translate(ctx, "Description"), "M_Product.Description", String.class)
		};
		prepareTable(layout, "M_Product", InfoWhere.addWhere("M_Product.IsActive='Y'", p_whereClause),
			"M_Product.\"VALUE\"");
		p_loadedOK = true;
	}

	private InfoWhere valueWhere()
	{
		InfoWhere where = new InfoWhere();
		where.search(m_value, "M_Product.\"VALUE\"", "M_Product.Name", "M_Product.Description");
		return where;
	}

	/** Reads upc and isStocked ("on") */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
		m_where = valueWhere();
		String upc = InfoWhere.likeText(request.getParameter("upc"));
		if (upc != null)
			m_where.add("M_Product.UPC LIKE ?", upc);
		if ("on".equals(request.getParameter("isStocked")))
			m_where.add("M_Product.IsStocked='Y'");
	}
}
