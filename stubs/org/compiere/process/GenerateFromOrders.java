/*
 * Stand-in for the ERP host's document generation from orders (the host's own processes are not
 * rebuilt): for each completed customer order of the client marked IsSelected='Y' that has no
 * such document yet, it creates one document, logs the new document number and sums them up.
 */
package org.compiere.process;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Trx;

abstract class GenerateFromOrders implements ProcessCall {

	/** The table of the created documents. */
	protected abstract String getTableName();

	/** A condition on the selected orders, with one ? for the filter value, or null. */
	protected abstract String getOrderFilter();

	/** The value of the order filter, taken from the parameters. */
	protected abstract Object getFilterValue(Map<String, Object> parameters);

	/**
	 * The INSERT of a document: ? for id, document no, date, then for the order's columns that it
	 * names, and last for the document status.
	 */
	protected abstract String getInsert();

	/** The order columns that the insert takes after id, document no and date. */
	protected abstract String[] getOrderColumns();

	public boolean startProcess(Ctx ctx, ProcessInfo pi, Trx trx) {
		Map<String, Object> parameters = getParameters(pi.getAD_PInstance_ID());
		if (!"Y".equals(parameters.get("Selection"))) {
			pi.setSummary("No selection", true);
			return false;
		}
		String docAction = (String) parameters.get("DocAction");
		String sql = "SELECT C_Order_ID, " + String.join(", ", getOrderColumns())
			+ " FROM C_Order WHERE IsSelected='Y' AND AD_Client_ID=? AND IsSOTrx='Y' AND DocStatus='CO'"
			+ " AND NOT EXISTS (SELECT * FROM " + getTableName() + " d WHERE d.C_Order_ID=C_Order.C_Order_ID)"
			+ (getOrderFilter() == null ? "" : " AND " + getOrderFilter()) + " ORDER BY C_Order_ID";
		int created = 0;
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trx.getTrxName());
			pstmt.setInt(1, pi.getAD_Client_ID());
			if (getOrderFilter() != null) {
				pstmt.setObject(2, getFilterValue(parameters));
			}
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				int id = DB.getNextID(ctx, getTableName(), trx.getTrxName());
				Timestamp today = new Timestamp(System.currentTimeMillis());
				PreparedStatement insert = DB.prepareStatement(getInsert(), trx.getTrxName());
				insert.setInt(1, id);
				insert.setString(2, String.valueOf(id));
				insert.setTimestamp(3, today);
				for (int i = 0; i < getOrderColumns().length; i++) {
					insert.setObject(4 + i, rs.getObject(2 + i));
				}
				insert.setString(4 + getOrderColumns().length, docAction == null ? "CO" : docAction);
				insert.executeUpdate();
				insert.close();
				pi.addLog(rs.getInt(1), today, null, String.valueOf(id));
				created++;
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			pi.setSummary(e.getLocalizedMessage(), true);
			return false;
		}
		pi.setSummary("Created = " + created, false);
		return true;
	}

	/** The parameters of the instance by name: text, number or date. */
	static Map<String, Object> getParameters(int AD_PInstance_ID) {
		String sql = "SELECT ParameterName, P_String, P_Number, P_Date FROM AD_PInstance_Para"
			+ " WHERE AD_PInstance_ID=? ORDER BY SeqNo";
		Map<String, Object> parameters = new HashMap<String, Object>();
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, AD_PInstance_ID);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Object value = rs.getString(2);
				if (value == null) {
					value = rs.getBigDecimal(3);
				}
				if (value == null) {
					value = rs.getTimestamp(4);
				}
				parameters.put(rs.getString(1), value);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		return parameters;
	}

	static int toInt(Object number) {
		return number == null ? 0 : ((BigDecimal) number).intValue();
	}
}
