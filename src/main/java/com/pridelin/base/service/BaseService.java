package com.pridelin.base.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is parent for all Services
 * 
 */
public class BaseService {
	/**
	 * The logger is named after the runtime subclass, not BaseService, because getClass() is used.
	 */
	protected Log log = LogFactory.getLog(getClass().getName());

}
