/*
 * Stand-in for the ERP host's process interface: the class that AD_Process.Classname names.
 */
package org.compiere.process;

import org.compiere.util.Ctx;
import org.compiere.util.Trx;

public interface ProcessCall {

	/** Runs the process; its summary, error flag and log lines go into the process info. */
	boolean startProcess(Ctx ctx, ProcessInfo pi, Trx trx);
}
