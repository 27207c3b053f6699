package com.nortato.search;

import org.compiere.util.Ctx;
import org.compiere.util.Msg;

/**
 * Info window of shipments and receipts: by document no, partner, sales (shipment) or purchase
 * (receipt) and movement date; the value "@text@" searches the partner name, description and
 * reference. No amount, so no currency either.
 */
public class InfoInOut extends InfoDocument
{
	public InfoInOut(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		// A null amount column means no currency join and no amount filter. IsSOTrx is the sales
		// box, and true means the table has a POReference.
		super(WindowNo, "M_InOut", "MovementDate", null, "IsSOTrx", true,
			value, multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoInOut");
		// No joins beyond the partner's.
		prepareDocuments(ctx, "",
			infoColumn(ctx, "IsSOTrx", Boolean.class),
			infoColumn(ctx, "Processed", Boolean.class));
	}	//	InfoInOut
}	//	InfoInOut
