/*
 * Stand-in for the ERP host's role: the access rule of the login, which limits a query to the
 * login's client (and the system client 0).
 */
package org.compiere.model;

import org.compiere.util.Ctx;

public class MRole {

	private final int clientId;

	private MRole(int clientId) {
		this.clientId = clientId;
	}

	public static MRole getDefault(Ctx ctx, boolean reload) {
		return new MRole(ctx.getAD_Client_ID());
	}

	/**
	 * Adds the client restriction of the table alias to the query, before its final ORDER BY; the
	 * result always has a WHERE clause.
	 */
	public String addAccessSQL(String sql, String tableNameIn, boolean fullyQualified, boolean rw) {
		// Here rw is ignored and only the client is checked; the host's role also limits by
		// organization, with rw choosing read or write access.
		int orderBy = sql.lastIndexOf(" ORDER BY");
		String main = orderBy < 0 ? sql : sql.substring(0, orderBy);
		String column = (fullyQualified ? tableNameIn + "." : "") + "AD_Client_ID";
		return main + (main.toUpperCase().contains(" WHERE ") ? " AND " : " WHERE ")
			+ column + " IN (0," + clientId + ")" + (orderBy < 0 ? "" : sql.substring(orderBy));
	}
}
