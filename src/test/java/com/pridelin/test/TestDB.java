package com.pridelin.test;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.DB;

/**
 * The tests' own SQL on the ERP database, with its values bound as parameters.
 */
public class TestDB {

	private static PreparedStatement prepare(String sql, Object... params) throws SQLException {
		PreparedStatement pstmt = DB.prepareStatement(sql, null);
		for (int i = 0; i < params.length; i++) {
			// JDBC parameters count from 1, so the first value binds to the first question mark.
			pstmt.setObject(i + 1, params[i]);
		}
		return pstmt;
	}

	public static void update(String sql, Object... params) throws SQLException {
		PreparedStatement pstmt = prepare(sql, params);
		pstmt.executeUpdate();
		pstmt.close();
	}

	/** The first column of the first row as a number, 0 when there is none. */
	public static int count(String sql, Object... params) throws SQLException {
		PreparedStatement pstmt = prepare(sql, params);
		ResultSet rs = pstmt.executeQuery();
		// Only the first row is read; further rows are ignored.
		int count = rs.next() ? rs.getInt(1) : 0;
		rs.close();
		pstmt.close();
		return count;
	}
}
