package com.pridelin.test;

import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionServlet;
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

	private final MockServletContext context = new MockServletContext("src/main/webapp",
			new FileSystemResourceLoader());

	private final ActionServlet servlet = new ActionServlet();

	public StrutsServletRunner() throws Exception {
		MockServletConfig config = new MockServletConfig(context, "action");
		config.addInitParameter("config", "/WEB-INF/struts-config.xml");
		servlet.init(config);
	}

	public MockHttpServletRequest request(String path, HttpSession session) {
		MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", path);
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
