/*
 * Checks the main action three times on one runner: without a session, with a logged-in session,
 * and with that session plus an export parameter.
 */
package com.pridelin.apps.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pridelin.test.StrutsServletRunner;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class MainTest {

	@Test
	public void landingNeedsLoginShowsTheReportListAndExportTakesTheExportForward() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		// Unlike the calendar action, a missing session here forwards to the login page.
		assertEquals("/login.jsp", struts.run(struts.request("/main.do", null)).getForwardedUrl());

		HttpSession session = struts.login();
		MockHttpServletRequest request = struts.request("/main.do", session);
		MockHttpServletResponse response = struts.run(request);
		assertEquals("/main.jsp", response.getForwardedUrl());
		// The report list is the request attribute "test" and must hold at least one entry.
		assertFalse(((List<?>) request.getAttribute("test")).isEmpty());

		request = struts.request("/main.do", session);
		// This parameter alone turns the same request into the export forward.
		request.addParameter("d-16544-e", "1");
		assertEquals("/export.jsp", struts.run(request).getForwardedUrl());
	}
}
