/*
 * Stand-in for the ERP host's database access: one connection to the H2 database (Oracle mode)
 * named by the system property "erp.db.url", an in-memory database by default. The schema and the
 * seed data of src/main/resources/db are loaded when it first connects.
 */
package org.compiere.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.logging.Level;

public final class DB {

	public static final String URL_PROPERTY = "erp.db.url";

	public static final String DEFAULT_URL =
		"jdbc:h2:mem:erp;MODE=Oracle;BUILTIN_ALIAS_OVERRIDE=TRUE;NON_KEYWORDS=VALUE;DB_CLOSE_DELAY=-1";

	private static Connection connection;

	private DB() {
	}

	/** The shared connection; the first call creates the schema and loads the seed data. */
	public static synchronized Connection getConnection() throws SQLException {
		if (connection == null) {
			Connection conn = DriverManager.getConnection(System.getProperty(URL_PROPERTY, DEFAULT_URL), "sa", "");
			if (!conn.getMetaData().getTables(null, null, "AD_CLIENT", null).next()) {
				Statement stmt = conn.createStatement();
				stmt.execute("RUNSCRIPT FROM 'classpath:/db/schema.sql'");
				stmt.execute("RUNSCRIPT FROM 'classpath:/db/seed.sql'");
				stmt.close();
			}
			connection = conn;
		}
		return connection;
	}

	/** The next key of the table (one more than its highest <table>_ID). */
	public static int getNextID(Ctx ctx, String tableName, String trxName) {
		// Takes the highest key plus one rather than the host's AD_Sequence, so two calls before
		// an insert give the same key.
		Object max = getSQLValueObject(trxName, "SELECT MAX(" + tableName + "_ID) FROM " + tableName);
		return max == null ? 1000 : ((Number) max).intValue() + 1;
	}

	/** Runs the statement; the number of rows it changed, -1 on an error. */
	public static int executeUpdate(String sql, String trxName) {
		try {
			PreparedStatement pstmt = prepareStatement(sql, trxName);
			int no = pstmt.executeUpdate();
			pstmt.close();
			return no;
		} catch (SQLException e) {
			CLogger.getCLogger(DB.class).log(Level.SEVERE, sql, e);
			return -1;
		}
	}

	/** The first column of the first row of the query with the parameters, null when there is none. */
	public static Object getSQLValueObject(String trxName, String sql, int... params) {
		try {
			PreparedStatement pstmt = prepareStatement(sql, trxName);
			for (int i = 0; i < params.length; i++) {
				pstmt.setInt(i + 1, params[i]);
			}
			ResultSet rs = pstmt.executeQuery();
			Object value = rs.next() ? rs.getObject(1) : null;
			rs.close();
			pstmt.close();
			return value;
		} catch (SQLException e) {
			CLogger.getCLogger(DB.class).log(Level.SEVERE, sql, e);
			return null;
		}
	}

	/** The day of the timestamp as an SQL date literal: TO_DATE('2026-12-12','YYYY-MM-DD'); NULL for none. */
	public static String TO_DATE(Timestamp time) {
		// Null gives NULL here; the host gives the current date for a null time.
		if (time == null) {
			return "NULL";
		}
		return "TO_DATE('" + new SimpleDateFormat("yyyy-MM-dd").format(time) + "','YYYY-MM-DD')";
	}

	/** The transaction name is not used: every statement runs on the shared connection. */
	public static PreparedStatement prepareStatement(String sql, String trxName) throws SQLException {
		return getConnection().prepareStatement(sql);
	}
}
