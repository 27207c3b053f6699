/*
 * Stand-in for the ERP host's database functions that the given SQL calls (paymentTermDiscount,
 * paymentTermDueDays, currencyConvert, invoiceOpen, TRUNC), bound to their SQL names with CREATE
 * ALIAS in src/main/resources/db/schema.sql. H2 passes the calling connection first; ids and
 * amounts are objects so that a NULL argument reaches the method. Amounts are rounded to 2
 * decimals, day counts use whole calendar days.
 */
package org.compiere.db;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

public final class DBFunctions {

	private static final BigDecimal HUNDRED = new BigDecimal(100);
	private static final long DAY_MS = 24L * 60 * 60 * 1000;

	private DBFunctions() {
	}

	/** The term's discount of the amount when payDate is not after docDate + DiscountDays, else 0. */
	public static BigDecimal paymentTermDiscount(Connection conn, BigDecimal amount, Integer currencyId,
			Integer paymentTermId, Timestamp docDate, Timestamp payDate) throws SQLException {
		if (amount == null) {
			return null;
		}
		BigDecimal zero = BigDecimal.ZERO.setScale(2);
		if (paymentTermId == null || docDate == null) {
			return zero;
		}
		Timestamp pay = payDate != null ? payDate : new Timestamp(System.currentTimeMillis());
		PreparedStatement pstmt = conn.prepareStatement(
			"SELECT DiscountDays, Discount FROM C_PaymentTerm WHERE C_PaymentTerm_ID=?");
		try {
			pstmt.setInt(1, paymentTermId.intValue());
			ResultSet rs = pstmt.executeQuery();
			if (!rs.next()) {
				return zero;
			}
			int discountDays = rs.getInt(1);
			BigDecimal percent = rs.getBigDecimal(2);
			if (percent == null || percent.signum() == 0) {
				return zero;
			}
			if (dayNumber(pay) > dayNumber(docDate) + discountDays) {
				return zero;
			}
			return amount.multiply(percent).divide(HUNDRED, 2, RoundingMode.HALF_UP);
		} finally {
			pstmt.close();
		}
	}

	/** The days that payDate lies after the due date docDate + NetDays (negative before it). */
	public static Integer paymentTermDueDays(Connection conn, Integer paymentTermId, Timestamp docDate,
			Timestamp payDate) throws SQLException {
		if (paymentTermId == null || docDate == null || payDate == null) {
			return null;
		}
		PreparedStatement pstmt = conn.prepareStatement(
			"SELECT NetDays FROM C_PaymentTerm WHERE C_PaymentTerm_ID=?");
		try {
			pstmt.setInt(1, paymentTermId.intValue());
			ResultSet rs = pstmt.executeQuery();
			if (!rs.next()) {
				return null;
			}
			long due = dayNumber(docDate) + rs.getInt(1);
			return Integer.valueOf((int) (dayNumber(payDate) - due));
		} finally {
			pstmt.close();
		}
	}

	/**
	 * The amount in curTo by the MultiplyRate valid on convDate; a conversion type or client of
	 * null or 0 does not restrict the rate. Null when there is no rate.
	 */
	public static BigDecimal currencyConvert(Connection conn, BigDecimal amount, Integer curFrom,
			Integer curTo, Timestamp convDate, Integer conversionTypeId, Integer clientId, Integer orgId)
			throws SQLException {
		if (amount == null || curFrom == null || curTo == null) {
			return null;
		}
		if (curFrom.intValue() == curTo.intValue()) {
			return amount;
		}
		Timestamp date = convDate != null ? convDate : new Timestamp(System.currentTimeMillis());
		boolean byType = conversionTypeId != null && conversionTypeId.intValue() > 0;
		boolean byClient = clientId != null && clientId.intValue() > 0;
		String sql = "SELECT MultiplyRate FROM C_Conversion_Rate"
			+ " WHERE C_Currency_ID=? AND C_Currency_ID_To=? AND IsActive='Y'"
			+ " AND ValidFrom<=? AND (ValidTo IS NULL OR ValidTo>=?)"
			+ (byType ? " AND C_ConversionType_ID=?" : "")
			+ (byClient ? " AND AD_Client_ID IN (0,?)" : "")
			+ " ORDER BY AD_Client_ID DESC, ValidFrom DESC";
		PreparedStatement pstmt = conn.prepareStatement(sql);
		try {
			int index = 1;
			pstmt.setInt(index++, curFrom.intValue());
			pstmt.setInt(index++, curTo.intValue());
			// ValidFrom and ValidTo are days, so the whole day of the date counts
			pstmt.setTimestamp(index++, date);
			pstmt.setTimestamp(index++, startOfDay(date));
			if (byType) {
				pstmt.setInt(index++, conversionTypeId.intValue());
			}
			if (byClient) {
				pstmt.setInt(index++, clientId.intValue());
			}
			ResultSet rs = pstmt.executeQuery();
			if (!rs.next()) {
				return null;
			}
			BigDecimal rate = rs.getBigDecimal(1);
			if (rate == null) {
				return null;
			}
			return amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
		} finally {
			pstmt.close();
		}
	}

	/** GrandTotal less the active allocation lines of the invoice (no pay schedules); null for no invoice. */
	public static BigDecimal invoiceOpen(Connection conn, Integer invoiceId, Integer paySchedId)
			throws SQLException {
		if (invoiceId == null) {
			return null;
		}
		PreparedStatement pstmt = conn.prepareStatement(
			"SELECT i.GrandTotal, (SELECT SUM(COALESCE(al.Amount,0)+COALESCE(al.DiscountAmt,0)"
				+ "+COALESCE(al.WriteOffAmt,0)) FROM C_AllocationLine al"
				+ " WHERE al.C_Invoice_ID=i.C_Invoice_ID AND al.IsActive='Y')"
				+ " FROM C_Invoice i WHERE i.C_Invoice_ID=?");
		try {
			pstmt.setInt(1, invoiceId.intValue());
			ResultSet rs = pstmt.executeQuery();
			if (!rs.next()) {
				return null;
			}
			BigDecimal total = rs.getBigDecimal(1);
			if (total == null) {
				return null;
			}
			BigDecimal allocated = rs.getBigDecimal(2);
			BigDecimal open = allocated == null ? total : total.subtract(allocated);
			return open.setScale(2, RoundingMode.HALF_UP);
		} finally {
			pstmt.close();
		}
	}

	/** TRUNC(date, format): the date at midnight (the given SQL only cuts to the day, 'DD'). */
	public static Timestamp trunc(Timestamp date, String format) {
		// The format is ignored here and every call cuts to the day. Oracle's TRUNC instead cuts
		// to the month or year for formats such as 'MM' or 'YYYY'.
		return date == null ? null : startOfDay(date);
	}

	/** The number of the calendar day (local time) of the timestamp. */
	private static long dayNumber(Timestamp ts) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(ts.getTime());
		long offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
		return Math.floorDiv(ts.getTime() + offset, DAY_MS);
	}

	private static Timestamp startOfDay(Timestamp ts) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(ts.getTime());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return new Timestamp(cal.getTimeInMillis());
	}
}
