/*
 * Stand-in for the ERP host's process info helpers: the log lines of an instance from
 * AD_PInstance_Log.
 */
package org.compiere.process;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.compiere.util.DB;

public final class ProcessInfoUtil {

	private ProcessInfoUtil() {
	}

	/** Replaces the log lines of the process info by those stored for its instance. */
	public static void setLogFromDB(ProcessInfo pi) {
		String sql = "SELECT P_ID, P_Date, P_Number, P_Msg FROM AD_PInstance_Log"
			+ " WHERE AD_PInstance_ID=? ORDER BY Log_ID";
		List<ProcessInfo.Log> logs = new ArrayList<ProcessInfo.Log>();
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, pi.getAD_PInstance_ID());
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				logs.add(new ProcessInfo.Log(rs.getInt(1), rs.getTimestamp(2), rs.getBigDecimal(3), rs.getString(4)));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		pi.setLogs(logs);
	}

	/** Stores the log lines of the process info for its instance. */
	public static void saveLogToDB(ProcessInfo pi) {
		String sql = "INSERT INTO AD_PInstance_Log (AD_PInstance_ID, Log_ID, P_ID, P_Date, P_Number, P_Msg)"
			+ " VALUES (?,?,?,?,?,?)";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			int logId = 0;
			for (ProcessInfo.Log log : pi.getLogs()) {
				pstmt.setInt(1, pi.getAD_PInstance_ID());
				pstmt.setInt(2, ++logId);
				pstmt.setInt(3, log.id);
				pstmt.setTimestamp(4, log.date);
				pstmt.setBigDecimal(5, log.number);
				pstmt.setString(6, log.msg);
				pstmt.executeUpdate();
			}
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}
}
