/*
 * A process of this project's seed for the process dialog: it logs each parameter value that its
 * instance was started with.
 */
package org.compiere.process;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Trx;

public class ParameterList implements ProcessCall {

	public boolean startProcess(Ctx ctx, ProcessInfo pi, Trx trx) {
		String sql = "SELECT ParameterName, Info, Info_To, P_Number FROM AD_PInstance_Para"
			+ " WHERE AD_PInstance_ID=? AND (Info IS NOT NULL OR Info_To IS NOT NULL) ORDER BY SeqNo";
		int count = 0;
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trx.getTrxName());
			pstmt.setInt(1, pi.getAD_PInstance_ID());
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				String to = rs.getString(3) == null ? "" : " - " + rs.getString(3);
				pi.addLog(0, null, rs.getBigDecimal(4), rs.getString(1) + " = " + rs.getString(2) + to);
				count++;
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			pi.setSummary(e.getLocalizedMessage(), true);
			return false;
		}
		pi.setSummary("Parameters = " + count, false);
		return true;
	}
}
