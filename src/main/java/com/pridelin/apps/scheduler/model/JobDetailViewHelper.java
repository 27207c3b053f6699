/*
 * Pairs a Quartz JobDetail with a map of parameter values keyed by id, exposing the map whole and
 * through get and put of one value at a time.
 */
package com.pridelin.apps.scheduler.model;

import java.util.HashMap;
import java.util.Map;

import org.quartz.JobDetail;

public class JobDetailViewHelper {

	private JobDetail jobDetail;

	private Map paramMap = new HashMap();

	public JobDetailViewHelper() {
	}

	public JobDetailViewHelper(JobDetail jobDetail) {
		this.jobDetail = jobDetail;
	}

	/**
	 * @return Returns the jobDetail.
	 */
	public JobDetail getJobDetail() {
		return jobDetail;
	}

	/**
	 * @param jobDetail
	 *            The jobDetail to set.
	 */
	public void setJobDetail(JobDetail jobDetail) {
		this.jobDetail = jobDetail;
	}

	/**
	 * @return Returns the paramMap.
	 */
	public Map getParamMap() {
		return paramMap;
	}

	/**
	 * @param paramMap
	 *            The paramMap to set.
	 */
	public void setParamMap(Map paramMap) {
		this.paramMap = paramMap;
	}

	public String getParamValue(String paramId) {
		String result = null;
		// After setParamMap(null), lookups return null and putParamValue silently drops its value.
		if (paramMap != null) {
			// The cast fails with ClassCastException if a non-String value was placed in the map
			// directly.
			result = (String) paramMap.get(paramId);
		}
		return result;
	}

	public void putParamValue(String paramId, String paramValue) {
		if (paramMap != null) {
			paramMap.put(paramId, paramValue);
		}
	}
}
