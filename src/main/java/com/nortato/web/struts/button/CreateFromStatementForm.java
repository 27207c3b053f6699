package com.nortato.web.struts.button;

import com.nortato.web.struts.common.PopupBaseForm;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import org.compiere.model.MRole;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;

/**
 * The popup that creates the lines of a bank statement from the completed, unreconciled payments
 * of a bank account that no statement line holds yet. A row of the payment list is a HashMap
 * (C_Payment_ID, Date, DocumentNo, C_BPartner_ID, BPartner, C_Currency_ID, Currency, Amount,
 * ConvertedAmount, Description); the page checks rows by their C_Payment_ID (selectedPayments).
 */
public class CreateFromStatementForm extends PopupBaseForm {

	private static final long serialVersionUID = 1L;

	private static CLogger log = CLogger.getCLogger(CreateFromStatementForm.class);

	private String orderSelected;
	private String shipmentSelected;
	private String invoiceSelected;
	private String bankAccountSelected;
	private int operation;
	private int processId;
	/** The payment ids of the checked rows; none when no box is checked. */
	private String[] selectedPayments = new String[0];
	private String bankAccountLabel;
	private String statementDateLabel;
	private String statementDate;
	/** The headers of the payment list: date, document no, partner, currency, amount, converted amount. */
	private List<String> columnLabels;
	private List<KeyNamePair> bankAccountList = new ArrayList<KeyNamePair>();

	/**
	 * The captions, the client's bank accounts (at most max) and the statement date; without a
	 * chosen account the statement's own (C_BankAccount_ID of the window) is chosen.
	 */
	public void statInit(Ctx ctx, Timestamp statementDate, int max) {
		super.statInit(ctx);
		setTitle(Msg.getMsg(ctx, "CreateFrom") + " " + Msg.translate(ctx, "C_BankStatement_ID"));
		bankAccountLabel = Msg.translate(ctx, "C_BankAccount_ID");
		statementDateLabel = Msg.translate(ctx, "StatementDate");
		// Timestamp text begins yyyy-mm-dd, so the first ten characters are the date.
		this.statementDate = statementDate == null ? "" : statementDate.toString().substring(0, 10);
		// Six headers in the order of the shown values; the document no column is captioned as the
		// payment.
		columnLabels = Arrays.asList(Msg.translate(ctx, "Date"), Msg.translate(ctx, "C_Payment_ID"),
				Msg.translate(ctx, "C_BPartner_ID"), Msg.translate(ctx, "C_Currency_ID"),
				Msg.translate(ctx, "Amount"), Msg.translate(ctx, "ConvertedAmount"));
		// A chosen account is kept; only without one is the window's account taken.
		if (bankAccountSelected == null || bankAccountSelected.length() == 0) {
			bankAccountSelected = ctx.getContext(getWindowNo(), "C_BankAccount_ID");
		}
		// Built anew on each call, so repeated calls do not add the accounts twice.
		bankAccountList = new ArrayList<KeyNamePair>();
		String sql = "SELECT ba.C_BankAccount_ID, b.Name || ' ' || ba.AccountNo FROM C_BankAccount ba"
			+ " INNER JOIN C_Bank b ON (ba.C_Bank_ID=b.C_Bank_ID)"
			+ " WHERE ba.IsActive='Y' AND ba.AD_Client_ID=? ORDER BY 2";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, ctx.getAD_Client_ID());
			ResultSet rs = pstmt.executeQuery();
			// Stops at max rows; max 0 gives an empty list.
			while (rs.next() && bankAccountList.size() < max) {
				bankAccountList.add(new KeyNamePair(rs.getInt(1), rs.getString(2)));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
		}
	}

	/**
	 * The account's completed (CO, CL), unreconciled payments dated up to the statement date that
	 * no bank statement line holds, oldest first, at most max rows. Payments out (not receipts) are
	 * negative; the converted amount is in the account's currency.
	 */
	public List<HashMap<String, Object>> loadBankAccount(int C_BankAccount_ID, Ctx ctx, Timestamp statementDate, int max) {
		List<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		String sql = "SELECT p.C_Payment_ID, p.DateTrx, p.DocumentNo, p.C_BPartner_ID, bp.Name, p.C_Currency_ID, c.ISO_Code,"
			+ " CASE WHEN p.IsReceipt='Y' THEN p.PayAmt ELSE -p.PayAmt END,"
			+ " currencyConvert(CASE WHEN p.IsReceipt='Y' THEN p.PayAmt ELSE -p.PayAmt END, p.C_Currency_ID, ba.C_Currency_ID,"
			+ " p.DateTrx, NULL, p.AD_Client_ID, p.AD_Org_ID), p.Description"
			+ " FROM C_Payment p"
			+ " INNER JOIN C_BankAccount ba ON (p.C_BankAccount_ID=ba.C_BankAccount_ID)"
			+ " INNER JOIN C_Currency c ON (p.C_Currency_ID=c.C_Currency_ID)"
			+ " LEFT OUTER JOIN C_BPartner bp ON (p.C_BPartner_ID=bp.C_BPartner_ID)"
			+ " WHERE p.C_BankAccount_ID=? AND p.DocStatus IN ('CO','CL') AND p.IsReconciled='N' AND p.IsActive='Y'"
			+ " AND p.DateTrx<=? AND NOT EXISTS (SELECT 1 FROM C_BankStatementLine l WHERE l.C_Payment_ID=p.C_Payment_ID)"
			+ " ORDER BY p.DateTrx, p.DocumentNo";
		sql = MRole.getDefault(ctx, false).addAccessSQL(sql, "p", true, false);
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, C_BankAccount_ID);
			// Without a statement date all payments dated up to now are listed.
			pstmt.setTimestamp(2, statementDate == null ? new Timestamp(System.currentTimeMillis()) : statementDate);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next() && rows.size() < max) {
				HashMap<String, Object> row = new HashMap<String, Object>();
				row.put("C_Payment_ID", rs.getInt(1));
				// DateTrx keeps the Timestamp for save; Date is its yyyy-mm-dd text for the page.
				row.put("DateTrx", rs.getTimestamp(2));
				row.put("Date", rs.getTimestamp(2).toString().substring(0, 10));
				row.put("DocumentNo", rs.getString(3));
				// getInt gives 0 for a payment without partner, and save writes that 0.
				row.put("C_BPartner_ID", rs.getInt(4));
				row.put("BPartner", rs.getString(5));
				row.put("C_Currency_ID", rs.getInt(6));
				row.put("Currency", rs.getString(7));
				row.put("Amount", rs.getBigDecimal(8));
				row.put("ConvertedAmount", rs.getBigDecimal(9));
				row.put("Description", rs.getString(10));
				rows.add(row);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
		}
		return rows;
	}

	/**
	 * One line of the draft statement for each checked row (payment amount, date, partner,
	 * currency and the payment), then the statement's difference and ending balance from its
	 * lines. Whether any line was created.
	 */
	public boolean save(Ctx ctx, int C_BankStatement_ID, List rows) {
		// The checked ids arrive as text, so each row's id is compared as text; a checked id not
		// among rows is ignored.
		List<String> chosen = Arrays.asList(selectedPayments);
		String sql = "INSERT INTO C_BankStatementLine (C_BankStatementLine_ID, AD_Client_ID, AD_Org_ID,"
			+ " C_BankStatement_ID, Line, StatementLineDate, ValutaDate, DateAcct, C_Payment_ID, C_Currency_ID,"
			+ " TrxAmt, StmtAmt, Description, C_BPartner_ID)"
			+ " SELECT ?, s.AD_Client_ID, s.AD_Org_ID, s.C_BankStatement_ID,"
			+ " (SELECT COALESCE(MAX(Line),0)+10 FROM C_BankStatementLine WHERE C_BankStatement_ID=s.C_BankStatement_ID),"
			+ " ?, ?, ?, ?, ?, ?, ?, ?, ? FROM C_BankStatement s WHERE s.C_BankStatement_ID=?";
		int created = 0;
		try {
			for (Object o : rows) {
				HashMap row = (HashMap) o;
				Integer paymentId = (Integer) row.get("C_Payment_ID");
				if (!chosen.contains(String.valueOf(paymentId))) {
					continue;
				}
				Timestamp date = (Timestamp) row.get("DateTrx");
				BigDecimal amount = (BigDecimal) row.get("Amount");
				PreparedStatement pstmt = DB.prepareStatement(sql, null);
				// A new id is taken for every checked row.
				pstmt.setInt(1, DB.getNextID(ctx, "C_BankStatementLine", null));
				// Statement line date, valuta date and accounting date are all the payment's date.
				pstmt.setTimestamp(2, date);
				pstmt.setTimestamp(3, date);
				pstmt.setTimestamp(4, date);
				pstmt.setInt(5, paymentId);
				pstmt.setInt(6, (Integer) row.get("C_Currency_ID"));
				// Transaction and statement amount are both the signed amount in the payment's
				// currency, not the converted one.
				pstmt.setBigDecimal(7, amount);
				pstmt.setBigDecimal(8, amount);
				pstmt.setString(9, (String) row.get("Description"));
				pstmt.setInt(10, (Integer) row.get("C_BPartner_ID"));
				pstmt.setInt(11, C_BankStatement_ID);
				// Adds the rows inserted, 1 or 0.
				created += pstmt.executeUpdate();
				pstmt.close();
			}
			// With no line created the statement's totals are left as they were.
			if (created == 0) {
				return false;
			}
			// The difference is the sum of all the statement's lines, not only the new ones: lines
			// of 100 and -30 give 70.
			sql = "UPDATE C_BankStatement SET StatementDifference=(SELECT COALESCE(SUM(StmtAmt),0)"
				+ " FROM C_BankStatementLine WHERE C_BankStatement_ID=?) WHERE C_BankStatement_ID=?";
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, C_BankStatement_ID);
			pstmt.setInt(2, C_BankStatement_ID);
			pstmt.executeUpdate();
			pstmt.close();
			// Must follow the difference update, which it reads: a beginning balance of 500 and a
			// difference of 70 give 570.
			sql = "UPDATE C_BankStatement SET EndingBalance=BeginningBalance+StatementDifference WHERE C_BankStatement_ID=?";
			pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, C_BankStatement_ID);
			pstmt.executeUpdate();
			pstmt.close();
		} catch (SQLException e) {
			// An error is logged; lines inserted before it stay, and the result still reports
			// them.
			log.log(Level.SEVERE, sql, e);
		}
		return created > 0;
	}

	public void setOrderSelected(String orderSelected) {
		this.orderSelected = orderSelected;
	}

	public void setShipmentSelected(String shipmentSelected) {
		this.shipmentSelected = shipmentSelected;
	}

	public void setInvoiceSelected(String invoiceSelected) {
		this.invoiceSelected = invoiceSelected;
	}

	public String getBankAccountSelected() {
		return bankAccountSelected;
	}

	public void setBankAccountSelected(String bankAccountSelected) {
		this.bankAccountSelected = bankAccountSelected;
	}

	public int getOperation() {
		return operation;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public int getProcessId() {
		return processId;
	}

	public String[] getSelectedPayments() {
		return selectedPayments;
	}

	public void setSelectedPayments(String[] selectedPayments) {
		this.selectedPayments = selectedPayments;
	}

	public String getBankAccountLabel() {
		return bankAccountLabel;
	}

	public String getStatementDateLabel() {
		return statementDateLabel;
	}

	public String getStatementDate() {
		return statementDate;
	}

	public List<String> getColumnLabels() {
		return columnLabels;
	}

	public List<KeyNamePair> getBankAccountList() {
		return bankAccountList;
	}
}
