package com.nortato.search;

import java.math.BigDecimal;

import org.compiere.util.Ctx;
import org.compiere.util.Msg;

/**
 * Info window of orders: by document no, partner, sales or purchase, date ordered and grand total;
 * the value "@text@" searches the partner name, description and reference.
 */
public class InfoOrder extends InfoDocument
{
	public InfoOrder(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		// GrandTotal is the amount column, so the currency join exists for currencyColumn's alias
		// c.
		super(WindowNo, "C_Order", "DateOrdered", "GrandTotal", "IsSOTrx", true,
			value, multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoOrder");
		prepareDocuments(ctx, "",
			currencyColumn(ctx),
			infoColumn(ctx, "GrandTotal", BigDecimal.class),
			infoColumn(ctx, "IsSOTrx", Boolean.class),
			infoColumn(ctx, "Processed", Boolean.class));
	}	//	InfoOrder
}	//	InfoOrder
