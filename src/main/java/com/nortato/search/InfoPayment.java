package com.nortato.search;

import java.math.BigDecimal;

import org.compiere.util.Ctx;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;

/**
 * Info window of payments: by document no, partner, receipt or payment (the sales box), transaction
 * date and payment amount; the value "@text@" searches the partner name and description (a
 * payment has no reference). The bank account is shown too.
 */
public class InfoPayment extends InfoDocument
{
	public InfoPayment(int WindowNo, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		// IsReceipt is the sales box; false means there is no POReference to show or search.
		super(WindowNo, "C_Payment", "DateTrx", "PayAmt", "IsReceipt", false,
			value, multiSelection, whereClause, ctx);
		title = Msg.getMsg(ctx, "InfoPayment");
		// This join goes between the partner and currency joins. Being inner, it drops payments
		// without a bank account.
		prepareDocuments(ctx, " INNER JOIN C_BankAccount ba ON (C_Payment.C_BankAccount_ID=ba.C_BankAccount_ID)",
			new Info_Column(Msg.translate(ctx, "C_BankAccount_ID"), "ba.AccountNo", KeyNamePair.class, "C_Payment.C_BankAccount_ID"),
			currencyColumn(ctx),
			infoColumn(ctx, "PayAmt", BigDecimal.class),
			infoColumn(ctx, "IsReceipt", Boolean.class),
			infoColumn(ctx, "IsReconciled", Boolean.class));
	}	//	InfoPayment
}	//	InfoPayment
