package com.nortato.search;

import java.math.BigDecimal;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Info window of products with their quantity on hand in all warehouses. The value searches the
 * search key, "@text@" the name and description. No price is shown: the price list is not used.
 */
public class InfoProduct extends InfoWhereSearch
{
	public InfoProduct(int WindowNo, int M_Warehouse_ID, int M_PriceList_ID, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, "M_Product", "M_Product_ID", multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoProduct");
		// "@text@" matches the name or description anywhere; any other value matches the start of
		// the search key.
		m_where.search(value, "M_Product.\"VALUE\"", "M_Product.Name", "M_Product.Description");
		// A correlated subquery sums stock over every storage row of the product. COALESCE gives 0
		// for a product with no storage.
		String qtyOnHand = "(SELECT COALESCE(SUM(s.QtyOnHand),0) FROM M_Storage s"
			+ " WHERE s.M_Product_ID=M_Product.M_Product_ID)";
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
		// Only active products are listed, ordered by search key.
		prepareTable(layout, "M_Product", InfoWhere.addWhere("M_Product.IsActive='Y'", p_whereClause),
			"M_Product.\"VALUE\"");
		p_loadedOK = true;
	}

	/** The value of the constructor is the only filter: nothing to read */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
	}
}
