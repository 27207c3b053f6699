/*
 * Stand-in for the ERP host's logger: a java.util.logging Logger named after the class.
 */
package org.compiere.util;

import java.util.logging.LogManager;
import java.util.logging.Logger;

public class CLogger extends Logger {

	private CLogger(String name) {
		super(name, null);
	}

	public static synchronized CLogger getCLogger(Class<?> clazz) {
		Logger logger = LogManager.getLogManager().getLogger(clazz.getName());
		if (logger instanceof CLogger) {
			return (CLogger) logger;
		}
		CLogger result = new CLogger(clazz.getName());
		LogManager.getLogManager().addLogger(result);
		return result;
	}

	/** The host's general logger. */
	public static CLogger get() {
		return getCLogger(CLogger.class);
	}
}
