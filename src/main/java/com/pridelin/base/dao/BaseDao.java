package com.pridelin.base.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is parent for all DAO classes
 * 
 */
public class BaseDao {
	/**
	 * The logger is named after the runtime subclass, not BaseDao, because getClass() is used.
	 */
	protected Log log = LogFactory.getLog(getClass().getName());

}
