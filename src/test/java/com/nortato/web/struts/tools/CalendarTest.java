/*
 * Checks that the calendar action sends a request without a session to the timeout page with its
 * message, and one with a logged-in session to the calendar page.
 */
package com.nortato.web.struts.tools;

import static org.junit.Assert.assertEquals;

import com.pridelin.test.StrutsServletRunner;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class CalendarTest {

	@Test
	public void calendarNeedsALogin() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		// A null session leaves the request without one.
		MockHttpServletRequest request = struts.request("/calendar.do", null);
		assertEquals("/sessionTimeout.jsp", struts.run(request).getForwardedUrl());
		assertEquals("Session Time Out. Please login again.", request.getAttribute("sessionTimeoutInfo"));

		request = struts.request("/calendar.do", struts.login());
		assertEquals("/calendar.jsp", struts.run(request).getForwardedUrl());
	}
}
