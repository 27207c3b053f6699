package com.nortato.acct;

import org.compiere.db.CConnection;

/**
 * Posting of documents through the application server.
 */
public class Post {

	/** Whether the application server can be reached. */
	public static boolean isServerActive() {
		// No server on the connection means posting cannot go through it.
		return CConnection.get().getServer() != null;
	}
}
