/*
 * Stand-in for the ERP host's database functions (paymentTermDiscount, paymentTermDueDays,
 * currencyConvert, invoiceOpen, TRUNC). It is not the host's code: it was written for the SQL that
 * this project runs (PaymentSelection, PaymentPrint, AcctViewer) and works on the tables of
 * src/main/resources/db/schema.sql, where each method is bound to its SQL name with CREATE ALIAS.
 * H2 passes the calling connection as the first argument; ids and amounts are objects so that a
 * NULL argument reaches the method instead of making H2 skip the call.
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

/**
 * Static functions called from SQL. Amounts are rounded to 2 decimals, day counts use whole
 * calendar days (the time of day is ignored).
 */
public final class DBFunctions
{
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private DBFunctions()
    {
    }

    /**
     * Discount of the payment term for an amount: Discount percent of the term when payDate is not
     * after docDate + DiscountDays, else 0. Rounded to 2 decimals.
     *
     * @return the discount, 0 when the term is unknown or gives none, null when amount is null
     */
    public static BigDecimal paymentTermDiscount(Connection conn, BigDecimal amount, Integer currencyId,
        Integer paymentTermId, Timestamp docDate, Timestamp payDate) throws SQLException
    {
        if (amount == null)
            return null;
        BigDecimal zero = BigDecimal.ZERO.setScale(2);
        if (paymentTermId == null || docDate == null)
            return zero;
        Timestamp pay = payDate != null ? payDate : new Timestamp(System.currentTimeMillis());
        PreparedStatement pstmt = conn.prepareStatement(
            "SELECT DiscountDays, Discount FROM C_PaymentTerm WHERE C_PaymentTerm_ID=?");
        try
        {
            pstmt.setInt(1, paymentTermId.intValue());
            ResultSet rs = pstmt.executeQuery();
            if (!rs.next())
                return zero;
            int discountDays = rs.getInt(1);
            BigDecimal percent = rs.getBigDecimal(2);
            if (percent == null || percent.signum() == 0)
                return zero;
            if (dayNumber(pay) > dayNumber(docDate) + discountDays)
                return zero;
            return amount.multiply(percent).divide(HUNDRED, 2, RoundingMode.HALF_UP);
        }
        finally
        {
            pstmt.close();
        }
    }

    /**
     * Days that payDate lies after the due date docDate + NetDays of the term; negative when the
     * invoice is not yet due.
     *
     * @return the day count, null when the term is unknown or a date is missing
     */
    public static Integer paymentTermDueDays(Connection conn, Integer paymentTermId, Timestamp docDate,
        Timestamp payDate) throws SQLException
    {
        if (paymentTermId == null || docDate == null || payDate == null)
            return null;
        PreparedStatement pstmt = conn.prepareStatement(
            "SELECT NetDays FROM C_PaymentTerm WHERE C_PaymentTerm_ID=?");
        try
        {
            pstmt.setInt(1, paymentTermId.intValue());
            ResultSet rs = pstmt.executeQuery();
            if (!rs.next())
                return null;
            long due = dayNumber(docDate) + rs.getInt(1);
            return Integer.valueOf((int)(dayNumber(payDate) - due));
        }
        finally
        {
            pstmt.close();
        }
    }

    /**
     * Converts an amount from one currency to another with the MultiplyRate of the conversion rate
     * valid on convDate (ValidFrom &lt;= date &lt;= ValidTo). A conversion type or client of null
     * or 0 does not restrict the rate; a client restricts it to its own and the system (0) rates.
     *
     * @return the amount unchanged for the same currency, the converted amount rounded to 2
     *         decimals, or null when no rate is found
     */
    public static BigDecimal currencyConvert(Connection conn, BigDecimal amount, Integer curFrom,
        Integer curTo, Timestamp convDate, Integer conversionTypeId, Integer clientId, Integer orgId)
        throws SQLException
    {
        if (amount == null || curFrom == null || curTo == null)
            return null;
        if (curFrom.intValue() == curTo.intValue())
            return amount;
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
        try
        {
            int index = 1;
            pstmt.setInt(index++, curFrom.intValue());
            pstmt.setInt(index++, curTo.intValue());
            // ValidFrom and ValidTo are days, so the whole day of the date counts
            pstmt.setTimestamp(index++, date);
            pstmt.setTimestamp(index++, startOfDay(date));
            if (byType)
                pstmt.setInt(index++, conversionTypeId.intValue());
            if (byClient)
                pstmt.setInt(index++, clientId.intValue());
            ResultSet rs = pstmt.executeQuery();
            if (!rs.next())
                return null;
            BigDecimal rate = rs.getBigDecimal(1);
            if (rate == null)
                return null;
            return amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        }
        finally
        {
            pstmt.close();
        }
    }

    /**
     * Open amount of an invoice: GrandTotal less Amount + DiscountAmt + WriteOffAmt of its active
     * allocation lines. The pay schedule is not used (the schema has no schedules).
     *
     * @return the open amount, null when the invoice does not exist
     */
    public static BigDecimal invoiceOpen(Connection conn, Integer invoiceId, Integer paySchedId)
        throws SQLException
    {
        if (invoiceId == null)
            return null;
        PreparedStatement pstmt = conn.prepareStatement(
            "SELECT i.GrandTotal, (SELECT SUM(COALESCE(al.Amount,0)+COALESCE(al.DiscountAmt,0)"
                + "+COALESCE(al.WriteOffAmt,0)) FROM C_AllocationLine al"
                + " WHERE al.C_Invoice_ID=i.C_Invoice_ID AND al.IsActive='Y')"
            + " FROM C_Invoice i WHERE i.C_Invoice_ID=?");
        try
        {
            pstmt.setInt(1, invoiceId.intValue());
            ResultSet rs = pstmt.executeQuery();
            if (!rs.next())
                return null;
            BigDecimal total = rs.getBigDecimal(1);
            if (total == null)
                return null;
            BigDecimal allocated = rs.getBigDecimal(2);
            BigDecimal open = allocated == null ? total : total.subtract(allocated);
            return open.setScale(2, RoundingMode.HALF_UP);
        }
        finally
        {
            pstmt.close();
        }
    }

    /**
     * TRUNC(date, format): the date at midnight (the given SQL only cuts to the day, 'DD').
     */
    public static Timestamp trunc(Timestamp date, String format)
    {
        return date == null ? null : startOfDay(date);
    }

    /** Number of the calendar day (local time) that the timestamp falls on. */
    private static long dayNumber(Timestamp ts)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ts.getTime());
        long offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        return Math.floorDiv(ts.getTime() + offset, DAY_MS);
    }

    /** The timestamp at midnight of its day (local time). */
    private static Timestamp startOfDay(Timestamp ts)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ts.getTime());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return new Timestamp(cal.getTimeInMillis());
    }
}
