/*
 * Stand-in for the ERP host's connection settings and its application server connection. The
 * application server is not rebuilt: getServer() gives a stand-in server on the database that
 * posts a document by setting its Posted flag (the accounting facts are not regenerated; force
 * changes nothing, as the stand-in keeps no posting lock).
 */
package org.compiere.db;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;

import org.compiere.interfaces.Server;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Msg;

public class CConnection {

	private static final CConnection INSTANCE = new CConnection();

	private static CLogger log = CLogger.getCLogger(CConnection.class);

	private final Server server = new Server() {
		public String postImmediate(Ctx ctx, int AD_Client_ID, int AD_Table_ID, int Record_ID, boolean force,
				String trxName) {
			Object tableName = DB.getSQLValueObject(trxName, "SELECT TableName FROM AD_Table WHERE AD_Table_ID=?", AD_Table_ID);
			if (tableName == null) {
				return Msg.getMsg(ctx, "SaveErrorRowNotFound") + ": AD_Table_ID=" + AD_Table_ID;
			}
			String sql = "UPDATE " + tableName + " SET Posted='Y' WHERE " + tableName + "_ID=? AND AD_Client_ID=?";
			try {
				PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
				pstmt.setInt(1, Record_ID);
				pstmt.setInt(2, AD_Client_ID);
				int no = pstmt.executeUpdate();
				pstmt.close();
				return no == 1 ? null : Msg.getMsg(ctx, "SaveErrorRowNotFound") + ": " + tableName + "_ID=" + Record_ID;
			} catch (SQLException e) {
				log.log(Level.SEVERE, sql, e);
				return e.getMessage();
			}
		}
	};

	public static CConnection get() {
		return INSTANCE;
	}

	/** The application server, null when it cannot be reached (the database does not open). */
	public Server getServer() {
		try {
			DB.getConnection();
			return server;
		} catch (SQLException e) {
			log.log(Level.WARNING, "No database", e);
			return null;
		}
	}
}
