/*
 * One test walks the three matchFrom choices of the matching page and checks, for each, the
 * offered matchTo options, the preselected one and the title rows that head both data lists.
 */
package com.nortato.web.struts.form;

import static org.junit.Assert.assertEquals;

import com.pridelin.test.StrutsServletRunner;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class MatchingTest {

	@Test
	public void matchToFollowsMatchFrom() throws Exception {
		StrutsServletRunner struts = new StrutsServletRunner();
		HttpSession session = struts.login();
		// Row i holds the matchTo values expected for matchFrom i, in list order; matchFrom 1
		// offers two choices, the others one each.
		String[][] expected = { { "Material Receipt" }, { "Invoice", "Purchase Order" }, { "Material Receipt" } };
		for (int matchFrom = 0; matchFrom < 3; matchFrom++) {
			MockHttpServletRequest request = struts.request("/matching.do", session);
			request.addParameter("matchFrom", String.valueOf(matchFrom));
			assertEquals("/matching.jsp", struts.run(request).getForwardedUrl());
			MatchingForm form = (MatchingForm) request.getAttribute("MatchingForm");
			List<HashMap> matchTo = form.getMatchToList();
			assertEquals(expected[matchFrom].length, matchTo.size());
			for (int i = 0; i < matchTo.size(); i++) {
				assertEquals(expected[matchFrom][i], matchTo.get(i).get("value"));
			}
			// The first option is the one shown as selected.
			assertEquals(expected[matchFrom][0], form.getMatchToText());
			assertEquals("Matching PO-Receipt-Invoice", form.getPageTitle());
			// Both data lists begin with a title row, even before any match is chosen.
			assertEquals("title", ((HashMap) form.getMatchFromDataList().get(0)).get("RowType"));
			assertEquals("title", ((HashMap) form.getMatchToDataList().get(0)).get("RowType"));
		}
	}
}
