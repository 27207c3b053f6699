package com.pridelin.base.web.struts;

import com.pridelin.base.error.PridelinApplicationException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * The base action for the whole application
 * 
 * 
 */

public abstract class PartsBaseAction extends Action implements IMochaConstants {

	protected Log log = LogFactory.getLog(getClass().getName());;

	private static final int MAX_HISTORY = 64;

	private static ServletContext context = null;
	private static boolean initialized = false;

	protected Class clazz_;

	/**
	 * Cache of dispatch methods, keyed by name. One Action instance serves all requests, so
	 * getMethod locks on this map.
	 */
	protected HashMap methods_;

	/**
	 * Signature every dispatch method must have: public, with (mapping, form, request, response,
	 * errors) in this order.
	 */
	protected Class[] types_;

	/**
	 * clazz_ is the concrete subclass, so dispatch methods are looked up on it and its public
	 * supertypes.
	 */
	public PartsBaseAction() {
		clazz_ = getClass();
		methods_ = new HashMap();
		types_ = new Class[] { ActionMapping.class, ActionForm.class,
				HttpServletRequest.class, HttpServletResponse.class,
				ActionErrors.class };
	}

	/**
	 * Checks the login, dispatches to the method named by the mapping
	 * parameter (or to doExecute) and returns the resulting forward.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ActionMessages validateErrors = getErrors(request);

		if (validateErrors == null) {
			validateErrors = new ActionErrors();
		}

		// Define an ActionErrors that can be added by successive method calls
		ActionErrors errors = new ActionErrors();

		// Forward to return; set by the called method
		ActionForward forward = null;
		// Check the session
		HttpSession session = request.getSession();
		// getSession() creates a session when none exists. A null LOGIN_INFO therefore means a new
		// or logged-out session.
		Object loginInfo = session.getAttribute(LOGIN_INFO);
		if (loginInfo == null) {
			// Find the forward corresponding to the session invalidate
			ActionForward loginForward = mapping.findForward(FORWARD_LOGIN);
			if (loginForward != null) {
				if (log.isInfoEnabled()) {
					log
							.info("Login Action Forward :="
									+ loginForward.getPath());
				}
				return loginForward;
			} else {
				if (log.isInfoEnabled()) {
					log.info("Login Action Forward not exsit......");
				}
			}
		}
		// Use reflection for generic doExecute method
		String parameter = mapping.getParameter();
		String methodName = null;
		// The mapping parameter names the request parameter that holds the method name. For
		// example, parameter="method" with ?method=save calls save(...).
		if (parameter != null) {
			methodName = request.getParameter(parameter);
		}

		try {
			// If parameter and methodName are not specified, call doExecute
			if (parameter == null || methodName == null) {
				// With no parameter in the mapping, or no value for it in the request, the call
				// falls back to doExecute.
				forward = doExecute(mapping, form, request, response, errors);
			} else {
				// If parameter and methodName are specified,
				// use reflection to call method whose name is methodName.
				Method m = null;
				try {
					// Throws NoSuchMethodException when no public method of that name has the
					// five-argument signature.
					m = getMethod(methodName);
					Object[] objs = new Object[5];
					objs[0] = mapping;
					objs[1] = form;
					objs[2] = request;
					objs[3] = response;
					objs[4] = errors;

					// A return value that is not an ActionForward causes the ClassCastException
					// below. A null return gives a null forward.
					forward = (ActionForward) m.invoke(this, objs);

				} catch (NoSuchMethodException ex) {
					if (log.isErrorEnabled()) {
						log.error("method doesnt exist :" + methodName, ex);
					}
					return mapping.findForward(FORWARD_FAILURE);
				} catch (ClassCastException ex) {
					if (log.isErrorEnabled()) {
						log.error("return value is invalid:" + methodName, ex);
					}
					return mapping.findForward(FORWARD_FAILURE);
				} catch (IllegalAccessException e) {

					if (log.isErrorEnabled()) {
						log.error("method doesnt exist :" + methodName, e);
					}
					return mapping.findForward(FORWARD_FAILURE);
				} catch (InvocationTargetException en) {
					// Unwraps the exception thrown inside the dispatched method, so the outer
					// handlers see its real type, such as PridelinApplicationException.
					throw (en.getTargetException());
				}
			}
		} catch (PridelinApplicationException ex) {
			if (log.isDebugEnabled()) {
				log.info(ex);
			}

			// Application exceptions become global messages and send the request back to the input
			// page, or to the error forward.
			forward = getForwardWithExceptions(mapping, form, request,
					response, ex, errors);
		} catch (Throwable ex) {
			if (log.isDebugEnabled()) {
				log.info(ex);
			}
			// Print stack trace to the console.
			ex.printStackTrace();
			// Any other failure, including runtime exceptions, ends at the failure forward, which
			// is null if none is defined.
			forward = mapping.findForward(FORWARD_FAILURE);

		}
		// Forward to "export" if exporting via display tags
		if (isDisplayTagExporting(mapping, request, response)) {
			// When an export forward exists, it replaces whatever forward was chosen above,
			// including failure or error forwards.
			ActionForward export = mapping.findForward(FORWARD_EXPORT);
			if (export != null) {
				forward = export;
			}
		}

		// Add ActionMessages to ActionErrors
		addErrors(request, errors);
		// Return appropriate ActionForward, with or without errors
		return forward;

	} // end execute

	/**
	 * Entry point when no method name is given. Errors added to the errors argument are saved to
	 * the request after it returns.
	 */
	public abstract ActionForward doExecute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors)
			throws PridelinApplicationException;

	/**
	 * Adds the exception and its child exceptions to the errors and returns
	 * the input forward, or the error forward when no input is set.
	 */
 	protected ActionForward getForwardWithExceptions(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, PridelinApplicationException ex,
			ActionErrors errors) {
		ActionForward forward = null;

		// Add the exceptions to ActionErrors
		convertExceptionsToActionErrors(errors, ex);

		// getInput() is the mapping's input path. Without it, the error forward is used, which may
		// come from the global forwards and may be null.
		String inputForward = mapping.getInput();
		ActionForward errorForward = mapping.findForward(FORWARD_ERROR);

		if (inputForward != null) {
			if (forward == null) {
				forward = mapping.getInputForward();
			}
		} else {
			// If input forward is not set in the action, set it to error
			// forward. This is from the global forwards error
			forward = errorForward;
		}
		// Add all exceptions to ActionErrors
		List exceptions = ex.getExceptions();
		// Children are added after the parent, so their messages follow it. Only one level is
		// expanded; children of children are not added.
		if (exceptions != null && !exceptions.isEmpty()) {
			Iterator ite = exceptions.iterator();
			while (ite.hasNext()) {
				PridelinApplicationException childException = (PridelinApplicationException) ite
						.next();
				convertExceptionsToActionErrors(errors, childException);
			}
		}
		return forward;

	}

	/**
	 * The message key is prefixed: key "notFound" becomes "error.code.notFound", and a null key
	 * becomes "error.code.null".
	 */
	protected void convertExceptionsToActionErrors(ActionErrors errors,
			PridelinApplicationException ex) {

		ActionMessage actionMessage = null;
		String errCode = ex.getMessageKey();
		Object[] values = ex.getMessageBundleValues();

		// An empty values array is treated like null, so the message takes no arguments.
		if (values != null && values.length > 0) {
			actionMessage = new ActionMessage("error.code." + errCode, values);
		} else {
			actionMessage = new ActionMessage("error.code." + errCode);
		}
		errors.add(ActionErrors.GLOBAL_MESSAGE, actionMessage);
	}

	/**
	 * get the method 'methodName'.This function has a cache
	 * 
	 * @param methodName
	 * @return Method
	 * @throws java.lang.NoSuchMethodException
	 */
	protected Method getMethod(String methodName) throws NoSuchMethodException {
		// The lookup and the put share one lock, so concurrent requests cannot corrupt the
		// HashMap. Failed lookups are not cached and are retried on every request.
		synchronized (methods_) {
			Method m = (Method) methods_.get(methodName);
			if (m == null) {
				m = clazz_.getMethod(methodName, types_);
				methods_.put(methodName, m);
			}
			return m;
		}
	}

	/**
	 * Returns the context.
	 * 
	 * @return ServletContext
	 */
	public static ServletContext getContext() {
		return context;
	}

	/**
	 * Matches names that start with "d-" and contain "-e" after that. For example, "d-1234-e" and
	 * "d-1-edit" match, but "d-1234" does not.
	 */
	public boolean isDisplayTagExporting(ActionMapping mapping,
			HttpServletRequest request, HttpServletResponse response) {
		boolean exportInProgress = false;
		// We have to iterate through all the parameters of this request
		// to see if there is a parameter whose name is of the format
		// d-1234-e
		//
		// Note that the "1234" part of this parameter may vary, so there
		// is no way to retrieve the value of this parameter.
		String pName = null;
		for (Enumeration enu = request.getParameterNames(); enu
				.hasMoreElements();) {
			pName = (String) enu.nextElement();
			if (pName.indexOf("d-") == 0 && pName.indexOf("-e") > 0) {
				exportInProgress = true;
				break;
			}
		}
		return exportInProgress;
	}

	protected void setActionMessages(ActionErrors actionErrors, String messageKey) {
		setActionMessages(actionErrors, messageKey, null);
	}
	
	/**
	 * The key is used as given, without the "error.code." prefix that
	 * convertExceptionsToActionErrors adds.
	 */
	protected void setActionMessages(ActionErrors actionErrors, String messageKey, Object[] messageBundleValues) {
		ActionMessage actionMessage = null;

		if (messageBundleValues != null && messageBundleValues.length > 0) {
			actionMessage = new ActionMessage(messageKey, messageBundleValues);
		} else {
			actionMessage = new ActionMessage(messageKey);
		}
		if (actionMessage != null) {
			actionErrors.add(ActionErrors.GLOBAL_MESSAGE, actionMessage);
		}
		

	}	
}
