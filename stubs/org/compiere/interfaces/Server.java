/*
 * Stand-in for the ERP host's application server interface: the one service the pages call,
 * posting a document. The application server itself is not rebuilt; CConnection hands out a
 * stand-in that works on the database.
 */
package org.compiere.interfaces;

import java.rmi.RemoteException;

import org.compiere.util.Ctx;

public interface Server {

	/**
	 * Posts the record of the table (again with force).
	 * @return null when posted, else the error text
	 */
	String postImmediate(Ctx ctx, int AD_Client_ID, int AD_Table_ID, int Record_ID, boolean force, String trxName)
		throws RemoteException;
}
