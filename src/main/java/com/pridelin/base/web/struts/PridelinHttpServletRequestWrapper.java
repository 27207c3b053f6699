package com.pridelin.base.web.struts;

import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * This class extends the standard HttpServletRequestWrapper from Java
 * Servlets API. It exposes a method to set the parameter values that will be
 * returned by calls to ServletRequest.getParameter and
 * ServletRequest.getParameterValues.
 * 
 */
public class PridelinHttpServletRequestWrapper extends HttpServletRequestWrapper {

	public PridelinHttpServletRequestWrapper(HttpServletRequest request) {
		super(request);
		// The URI is captured once here. Later changes go only through setRequestURI.
		requestURI = request.getRequestURI();
	}

	/**
	 * Only values set on this wrapper are seen: the getParameter overrides never fall back to the
	 * wrapped request. TreeMap rejects a null parameter name.
	 */
	private Map paramValues = new TreeMap();

	private String requestURI = null;

	/**
	 * Sets the values of a parameter; the values must not be null or empty.
	 * 
	 * @param paramName
	 * @param values
	 */
	public void setParameterValues(String paramName, String[] values) {
		// Empty arrays are rejected so that getParameter can always read index 0.
		if (values != null && values.length != 0) {
			paramValues.put(paramName, values);
		} else {
			throw new RuntimeException("Illegal Values for parameter name= "
					+ paramName);
		}
	}

	/**
	 * Returns the first value set for the parameter, or null.
	 * 
	 * @param paramName
	 */
	public String getParameter(String paramName) {
		String[] allValues = (String[]) this.paramValues.get(paramName);
		return (allValues == null) ? null : allValues[0];
	}

	/**
	 * Returns the values set for the parameter, or null.
	 * 
	 * @param paramName
	 */
	public String[] getParameterValues(String paramName) {
		return (String[]) this.paramValues.get(paramName);
	}

	public Map getParamValues() {
		return paramValues;
	}

	public String getRequestURI() {
		return requestURI;
	}

	/**
	 * @param map
	 */
	public void setParamValues(Map map) {
		// The map must hold non-empty String[] values; this setter does not check them, and
		// getParameter casts and reads index 0.
		paramValues = map;
	}

	/**
	 * @param string
	 */
	public void setRequestURI(String string) {
		requestURI = string;
	}

}
