/*
 * Tests walk a user's workflow activities through the activity page: paging to the next and
 * previous one, answering a user choice, forwarding, and confirming the last. setUp logs in and
 * snapshots the three activities, the approval flag of order 1204 and the newest event audit id.
 * restore writes these back and deletes audit rows added since, so each test starts from the same
 * data. Follow-up actions go through run, which sends alternating name/value parameters and
 * returns the response. activity and rows read the database state checked after each step.
 */
package com.nortato.web.struts.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridelin.test.StrutsServletRunner;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.compiere.util.DB;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class WorkFlowActivityTest {

	/**
	 * Columns are ordered to match the UPDATE in restore: the first four fill the SET clause and
	 * the id fills the WHERE clause; activity also reads the id from index 4.
	 */
	private static final String ACTIVITY = "SELECT AD_User_ID, WFState, Processed, TextMsg, AD_WF_Activity_ID"
		+ " FROM AD_WF_Activity WHERE AD_WF_Activity_ID IN (1900, 1901, 1902)";

	private StrutsServletRunner struts;
	private HttpSession session;
	private List<Object[]> activities;
	private Object approved;
	private Object lastAudit;

	@Before
	public void setUp() throws Exception {
		struts = new StrutsServletRunner();
		session = struts.login();
		activities = rows(ACTIVITY);
		approved = rows("SELECT IsApproved FROM C_Order WHERE C_Order_ID=1204").get(0)[0];
		lastAudit = rows("SELECT MAX(AD_WF_EventAudit_ID) FROM AD_WF_EventAudit").get(0)[0];
	}

	@After
	public void restore() throws Exception {
		for (Object[] row : activities) {
			// Each snapshot row is passed whole as the varargs array, binding its five values in
			// column order.
			update("UPDATE AD_WF_Activity SET AD_User_ID=?, WFState=?, Processed=?, TextMsg=? WHERE AD_WF_Activity_ID=?", row);
		}
		update("UPDATE C_Order SET IsApproved=? WHERE C_Order_ID=1204", approved);
		// Deletes only audit rows whose id is above the maximum read in setUp.
		update("DELETE FROM AD_WF_EventAudit WHERE AD_WF_EventAudit_ID>?", lastAudit);
	}

	@Test
	public void activitiesArePagedAnsweredConfirmedAndForwarded() throws Exception {
		MockHttpServletRequest request = struts.request("/workFlowActivity.do", session);
		assertEquals("/workFlowActivity.jsp", struts.run(request).getForwardedUrl());
		WorkFlowActivityForm form = (WorkFlowActivityForm) request.getAttribute("WorkFlowActivityForm");
		assertEquals(3, form.getWorkflowNum());
		assertEquals("1900", form.getWfActivityId());
		assertEquals("Approve Order", form.getNode());
		assertTrue(form.getHistory().contains("Order entered, waiting for approval"));
		// The action leaves the choices for answering in the session, two of them here.
		assertEquals(2, ((List<?>) session.getAttribute("answerList")).size());

		// actionType 2 from position 0 moves to position 1, which is activity 1901.
		String next = run("actionType", "2", "wfActivitySeqNo", "0").getContentAsString();
		assertTrue(next, next.contains("<wfActivityId>1901</wfActivityId><wfActivitySeqNo>1</wfActivitySeqNo>"
			+ "<wfNode>Confirm Receipt</wfNode>"));
		assertTrue(next.contains("<wfNum>3</wfNum>"));
		// actionType 1 from position 2 moves back to position 1.
		String previous = run("actionType", "1", "wfActivitySeqNo", "2").getContentAsString();
		assertTrue(previous.contains("<wfActivityId>1901</wfActivityId><wfActivitySeqNo>1</wfActivitySeqNo>"));

		// a user choice needs an answer; with one it sets the order's column and closes the activity
		String noAnswer = run("actionType", "3", "wfActivityId", "1900", "wfActivitySeqNo", "0").getContentAsString();
		// Without an answer, the activity stays open and unprocessed.
		assertTrue(noAnswer, noAnswer.contains("<script>Fill mandatory fields\nAnswer</script>"));
		assertEquals("[100, OS, N]", activity(1900));
		MockHttpServletResponse answered = run("actionType", "3", "wfActivityId", "1900", "wfActivitySeqNo", "0",
			"answer", "Y", "textMsg", "Fine with me");
		assertEquals("text/xml; charset=UTF-8", answered.getContentType());
		// With 1900 closed, 1901 moves to position 0.
		assertTrue(answered.getContentAsString().contains("<wfActivityId>1901</wfActivityId><wfActivitySeqNo>0</wfActivitySeqNo>"));
		// Processed is now Y, so the message sent as textMsg is shown as well.
		assertEquals("[100, CC, Y, Fine with me]", activity(1900));
		assertEquals("Y", rows("SELECT IsApproved FROM C_Order WHERE C_Order_ID=1204").get(0)[0]);

		// forwarding to oneself changes nothing; to the clerk it moves the activity
		run("actionType", "3", "wfActivityId", "1902", "wfActivitySeqNo", "1", "forwardId", "100");
		assertEquals("[100, OS, N]", activity(1902));
		String forwarded = run("actionType", "3", "wfActivityId", "1902", "wfActivitySeqNo", "1", "forwardId", "101")
			.getContentAsString();
		assertTrue(forwarded.contains("<wfActivityId>1901</wfActivityId><wfActivitySeqNo>0</wfActivitySeqNo>"));
		// Only the user changes; the activity stays open and unprocessed.
		assertEquals("[101, OS, N]", activity(1902));

		// the confirmation closes the last one: the page again, without activities
		request = request("actionType", "3", "wfActivityId", "1901", "wfActivitySeqNo", "0");
		assertEquals("/workFlowActivity.jsp", struts.run(request).getForwardedUrl());
		// No textMsg is sent, yet the confirmation stores a message on the activity.
		assertEquals("[100, CC, Y, PO-1202 Tree stock]", activity(1901));
		assertEquals(0, ((WorkFlowActivityForm) request.getAttribute("WorkFlowActivityForm")).getWorkflowNum());
	}

	/**
	 * Parameters alternate name and value; an odd count fails with an index error when the value
	 * after the last name is read.
	 */
	private MockHttpServletRequest request(String... parameters) {
		MockHttpServletRequest request = struts.request("/workFlowActivity.do", session);
		for (int i = 0; i < parameters.length; i += 2) {
			request.addParameter(parameters[i], parameters[i + 1]);
		}
		return request;
	}

	private MockHttpServletResponse run(String... parameters) throws Exception {
		return struts.run(request(parameters));
	}

	/** User, state, processed flag and (once processed) the message of the activity. */
	private String activity(int id) throws Exception {
		for (Object[] row : rows(ACTIVITY)) {
			if (((Number) row[4]).intValue() == id) {
				int columns = "Y".equals(row[2]) ? 4 : 3;
				List<Object> shown = new ArrayList<Object>();
				for (int i = 0; i < columns; i++) {
					shown.add(row[i]);
				}
				return shown.toString();
			}
		}
		return null;
	}

	/**
	 * Copies every row into an array sized by the result's column count, reading columns from
	 * index 1; all rows are held in memory before the list is returned.
	 */
	private static List<Object[]> rows(String sql) throws Exception {
		PreparedStatement pstmt = DB.prepareStatement(sql, null);
		ResultSet rs = pstmt.executeQuery();
		List<Object[]> rows = new ArrayList<Object[]>();
		int columns = rs.getMetaData().getColumnCount();
		while (rs.next()) {
			Object[] row = new Object[columns];
			for (int i = 0; i < columns; i++) {
				row[i] = rs.getObject(i + 1);
			}
			rows.add(row);
		}
		rs.close();
		pstmt.close();
		return rows;
	}

	/**
	 * Binds the parameters to the placeholders in order, the first one to index 1.
	 */
	private static void update(String sql, Object... parameters) throws Exception {
		PreparedStatement pstmt = DB.prepareStatement(sql, null);
		for (int i = 0; i < parameters.length; i++) {
			pstmt.setObject(i + 1, parameters[i]);
		}
		pstmt.executeUpdate();
		pstmt.close();
	}
}
