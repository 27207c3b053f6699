/*
 * Stand-in for the ERP host's transaction: a name only. Every statement runs on the shared
 * connection of DB in auto-commit, so commit and rollback have nothing left to do.
 */
package org.compiere.util;

public class Trx {

	private final String trxName;

	private Trx(String trxName) {
		this.trxName = trxName;
	}

	public static String createTrxName(String prefix) {
		return prefix + "_" + System.currentTimeMillis();
	}

	/**
	 * createNew is ignored and a new Trx is built on every call; the host keeps one Trx per name
	 * and gives null for an unknown name when createNew is false.
	 */
	public static Trx get(String trxName, boolean createNew) {
		return new Trx(trxName);
	}

	public String getTrxName() {
		return trxName;
	}

	/**
	 * Commits nothing and always reports success; the host commits the transaction's own
	 * connection.
	 */
	public boolean commit() {
		return true;
	}

	public boolean rollback() {
		return true;
	}

	public void close() {
	}
}
