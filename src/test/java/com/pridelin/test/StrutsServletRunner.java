/*
 * Drives the webapp's Struts ActionServlet in-process with Spring's mock servlet objects. One mock
 * context rooted at src/main/webapp serves both the ActionServlet and the login servlet. Tests
 * call login() for a session, request() to build a GET for an action path, and run() to service it
 * and read the forwarded URL.
 */
package com.pridelin.test;

import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionServlet;
import org.compiere.www.WLogin;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Runs requests through the Struts ActionServlet set up from the webapp's own web.xml and
 * struts-config.xml.
 */
public class StrutsServletRunner {

	/**
	 * The root is a relative file path, so tests must run from the project directory.
	 */
	private final MockServletContext context = new MockServletContext("src/main/webapp",
			new FileSystemResourceLoader());

	private final ActionServlet servlet = new ActionServlet();

	public StrutsServletRunner() throws Exception {
		MockServletConfig config = new MockServletConfig(context, "action");
		config.addInitParameter("config", "/WEB-INF/struts-config.xml");
		servlet.init(config);
	}

	/** The session that the login stand-in leaves after a login with the seeded user. */
	public HttpSession login() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(context, "POST", "/login");
		request.addParameter("user", "admin");
		request.addParameter("password", "admin");
		WLogin login = new WLogin();
		login.init(new MockServletConfig(context, "login"));
		login.service(request, new MockHttpServletResponse());
		// getSession() creates a session if the login servlet left none, so a session is always
		// returned.
		return request.getSession();
	}

	public MockHttpServletRequest request(String path, HttpSession session) {
		MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", path);
		// Struts finds the action mapping from the servlet path.
		request.setServletPath(path);
		if (session != null) {
			request.setSession(session);
		}
		return request;
	}

	public MockHttpServletResponse run(MockHttpServletRequest request) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response;
	}
}
