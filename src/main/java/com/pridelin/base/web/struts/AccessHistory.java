package com.pridelin.base.web.struts;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;

/**
 * Serializable record of one request: its uri, the previous uri, the parameters, the form, the
 * request and session attributes, and the forward taken. The setters keep the given maps, lists
 * and objects by reference, so later changes to them show through here.
 */
public class AccessHistory implements Serializable {
	/**
	 * The uri of the request this entry describes; prevUri holds the uri before it.
	 */
	private String uri;
	private String prevUri;
	/**
	 * Each map has a matching names list below, for parameters, request attributes and session
	 * attributes.
	 */
	private Map parameterMap;
	private List parameterNames;
	/**
	 * The form and forward are stored as they are. Serializing this object also serializes them
	 * and everything they reference.
	 */
	private ActionForm form;
	private Map requestMap;
	private List requestNames;
	private Map sessionMap;
	private List sessionNames;
	private ActionForward forward;

	/**
	 * Returns the parameterMap.
	 * 
	 * @return Map
	 */
	public Map getParameterMap() {
		return parameterMap;
	}

	/**
	 * Returns the uri.
	 * 
	 * @return String
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * Sets the parameterMap.
	 * 
	 * @param parameterMap
	 *            The parameterMap to set
	 */
	public void setParameterMap(Map parameterMap) {
		this.parameterMap = parameterMap;
	}

	/**
	 * Sets the uri.
	 * 
	 * @param uri
	 *            The uri to set
	 */
	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * Returns the form.
	 * 
	 * @return ActionForm
	 */
	public ActionForm getForm() {
		return form;
	}

	/**
	 * Sets the form.
	 * 
	 * @param form
	 *            The form to set
	 */
	public void setForm(ActionForm form) {
		this.form = form;
	}

	/**
	 * Returns the requestMap.
	 * 
	 * @return Map
	 */
	public Map getRequestMap() {
		return requestMap;
	}

	/**
	 * Returns the requestNames.
	 * 
	 * @return List
	 */
	public List getRequestNames() {
		return requestNames;
	}

	/**
	 * Returns the sessionMap.
	 * 
	 * @return Map
	 */
	public Map getSessionMap() {
		return sessionMap;
	}

	/**
	 * Returns the sessionNames.
	 * 
	 * @return List
	 */
	public List getSessionNames() {
		return sessionNames;
	}

	/**
	 * Sets the requestMap.
	 * 
	 * @param requestMap
	 *            The requestMap to set
	 */
	public void setRequestMap(Map requestMap) {
		this.requestMap = requestMap;
	}

	/**
	 * Sets the requestNames.
	 * 
	 * @param requestNames
	 *            The requestNames to set
	 */
	public void setRequestNames(List requestNames) {
		this.requestNames = requestNames;
	}

	/**
	 * Sets the sessionMap.
	 * 
	 * @param sessionMap
	 *            The sessionMap to set
	 */
	public void setSessionMap(Map sessionMap) {
		this.sessionMap = sessionMap;
	}

	/**
	 * Sets the sessionNames.
	 * 
	 * @param sessionNames
	 *            The sessionNames to set
	 */
	public void setSessionNames(List sessionNames) {
		this.sessionNames = sessionNames;
	}

	/**
	 * Returns the parameterNames.
	 * 
	 * @return List
	 */
	public List getParameterNames() {
		return parameterNames;
	}

	/**
	 * Sets the parameterNames.
	 * 
	 * @param parameterNames
	 *            The parameterNames to set
	 */
	public void setParameterNames(List parameterNames) {
		this.parameterNames = parameterNames;
	}

	/**
	 * Returns the forward.
	 * 
	 * @return ActionForward
	 */
	public ActionForward getForward() {
		return forward;
	}

	/**
	 * Sets the forward.
	 * 
	 * @param forward
	 *            The forward to set
	 */
	public void setForward(ActionForward forward) {
		this.forward = forward;
	}

	/**
	 * Returns the prevUri.
	 * 
	 * @return String
	 */
	public String getPrevUri() {
		return prevUri;
	}

	/**
	 * Sets the prevUri.
	 * 
	 * @param prevUri
	 *            The prevUri to set
	 */
	public void setPrevUri(String prevUri) {
		this.prevUri = prevUri;
	}

}
