package com.pridelin.apps.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pridelin.test.StrutsServletRunner;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class MainTest {

	@Test
	public void landingShowsTheReportListAndExportTakesTheExportForward() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		MockHttpServletRequest request = struts.request("/main.do", null);
		MockHttpServletResponse response = struts.run(request);
		assertEquals("/main.jsp", response.getForwardedUrl());
		assertFalse(((List<?>) request.getAttribute("test")).isEmpty());

		request = struts.request("/main.do", null);
		request.addParameter("d-16544-e", "1");
		assertEquals("/export.jsp", struts.run(request).getForwardedUrl());
	}
}
