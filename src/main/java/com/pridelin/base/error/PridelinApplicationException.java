/*
 * An exception that carries a message-bundle key and optional substitution values instead of a
 * plain message, plus an optional wrapped cause and a list of child exceptions of the same type.
 * Every constructor calls the no-argument super constructor, so getMessage returns null and any
 * cause is held only in rootCause, not in the standard cause chain. The printStackTrace overloads
 * print this trace and then the root cause's trace to the same writer.
 */
package com.pridelin.base.error;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class PridelinApplicationException extends Exception {
	/**
	 * Holds child exceptions added through addException; the getter returns this list itself, so
	 * callers can change its contents.
	 */
	private List exceptions = new ArrayList();
	protected Throwable rootCause = null;
	private String messageKey = null;
	private Object[] messageBundleValues = null;

	public PridelinApplicationException() {
		super();
	}

	public PridelinApplicationException(String messageKey) {
		super();
		this.messageKey = messageKey;
	}

	public PridelinApplicationException(String messageKey, Throwable ex) {
		super();
		this.messageKey = messageKey;
		this.rootCause = ex;
	}

	public PridelinApplicationException(String messageKey, Object[] values) {
		super();
		this.messageKey = messageKey;
		this.messageBundleValues = values;
	}

	public PridelinApplicationException(String messageKey, Object[] values,
			Throwable ex) {
		super();
		this.messageKey = messageKey;
		this.messageBundleValues = values;
		this.rootCause = ex;
	}

	public List getExceptions() {
		return exceptions;
	}

	public void addException(PridelinApplicationException ex) {
		this.exceptions.add(ex);
	}

	public Object[] getMessageBundleValues() {
		return messageBundleValues;
	}

	public String getMessageKey() {
		return messageKey;
	}

	public Throwable getRootCause() {
		return rootCause;
	}

	public void setMessageBundleValues(Object[] values) {
		this.messageBundleValues = values;
	}

	public void setMessageKey(String key) {
		this.messageKey = key;
	}

	public void setRootCause(Throwable rootCause) {
		this.rootCause = rootCause;
	}

	public void printStackTrace() {
		printStackTrace(System.err);
	}

	public void printStackTrace(PrintStream outStream) {
		printStackTrace(new PrintWriter(outStream));
	}

	/**
	 * Every overload ends here; the flush is needed so output written through the PrintWriter that
	 * wraps a PrintStream is not left in its buffer.
	 */
	public void printStackTrace(PrintWriter writer) {
		super.printStackTrace(writer);
		if (getRootCause() != null) {
			getRootCause().printStackTrace(writer);
		}

		writer.flush();
	}
}
