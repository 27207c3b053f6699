/*
 * Drives the WFileImport servlet through its numbered actions with one logged-in mock session: 1
 * uploads a file, 2 picks an import format, 3 and 4 move through the parsed records, and 5 imports
 * them. setUp records the highest I_BPartner_ID and removeImported deletes every row above it, so
 * each test leaves the import table as it found it. imported reads the new rows back as
 * pipe-separated lines for comparison.
 */
package com.nortato.web.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridelin.test.TestDB;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.compiere.util.DB;
import org.compiere.util.WebSessionCtx;
import org.compiere.www.WLogin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;

public class WFileImportTest {

	/**
	 * The same session goes with every request of a test, so each step sees the login and whatever
	 * the servlet kept from the steps before it.
	 */
	private final MockHttpSession session = new MockHttpSession();

	private int maxId;

	@Before
	public void setUp() throws Exception {
		session.setAttribute(WebSessionCtx.NAME, WLogin.login("admin", "admin"));
		// COALESCE turns an empty table into 0, so every row the test imports has an id above
		// maxId.
		maxId = TestDB.count("SELECT COALESCE(MAX(I_BPartner_ID),0) FROM I_BPartner");
	}

	@After
	public void removeImported() throws Exception {
		TestDB.update("DELETE FROM I_BPartner WHERE I_BPartner_ID > ?", maxId);
	}

	private String post(MockHttpServletRequest request) throws Exception {
		WFileImport servlet = new WFileImport();
		servlet.init(new MockServletConfig("WFileImport"));
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response.getContentAsString();
	}

	/**
	 * Extra parameters come as name, value pairs; an odd count fails at parameters[i + 1].
	 */
	private String post(String actionType, String... parameters) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/WFileImport");
		request.setSession(session);
		request.addParameter("actionType", actionType);
		for (int i = 0; i < parameters.length; i += 2) {
			request.addParameter(parameters[i], parameters[i + 1]);
		}
		return post(request);
	}

	/** A multipart body by hand: commons-fileupload reads the raw request. */
	private String upload(String file) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/WFileImport");
		request.setSession(session);
		request.addParameter("actionType", "1");
		// This boundary must match the --AaB03x delimiter lines of the body, which uses CRLF line
		// ends and closes with --AaB03x--.
		request.setContentType("multipart/form-data; boundary=AaB03x");
		request.setContent(("--AaB03x\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.txt\"\r\n"
			+ "Content-Type: text/plain\r\n\r\n" + file + "\r\n--AaB03x--\r\n").getBytes("UTF-8"));
		return post(request);
	}

	private String imported() throws Exception {
		PreparedStatement pstmt = DB.prepareStatement("SELECT \"VALUE\", Name, EMail, City, SO_CreditLimit,"
			+ " TO_CHAR(Birthday,'YYYY-MM-DD'), AD_Client_ID FROM I_BPartner WHERE I_BPartner_ID > ?"
			+ " ORDER BY I_BPartner_ID", null);
		pstmt.setInt(1, maxId);
		ResultSet rs = pstmt.executeQuery();
		StringBuilder rows = new StringBuilder();
		while (rs.next()) {
			// A null column appends as the text null, which is how the expected rows show empty
			// fields.
			for (int i = 1; i <= 7; i++) {
				rows.append(rs.getObject(i)).append(i < 7 ? "|" : "\n");
			}
		}
		rs.close();
		pstmt.close();
		return rows.toString();
	}

	@Test
	public void csvFileStepsThroughAndImportsTheLinesThatParse() throws Exception {
		// Four lines: P1 has a quoted name holding a comma, P2 leaves its last three fields empty,
		// P3 gives a credit limit of 12abc and P4 a birthday of February 30th. Only P1 and P2 end
		// up imported.
		String answer = upload("P1,\"Smith, Anna\",anna@x.com,100.50,1980-02-29\nP2,Bo Lee,,,\n"
			+ "P3,Bad,b@x.com,12abc,1990-01-01\nP4,Late,l@x.com,5,1990-02-30");
		assertTrue(answer, answer.contains("<line>P1,\"Smith, Anna\""));
		assertTrue(answer, answer.contains("<msg>Records=4, Length=12"));
		answer = post("2", "impFormat", "Partner CSV");
		assertTrue(answer, answer.contains("&lt;td&gt;Value&lt;/td&gt;&lt;td&gt;Name&lt;/td&gt;&lt;td&gt;EMail"));
		assertTrue(answer, answer.contains("<recordNum>-</recordNum>"));
		// Each action 3 answers with the next record's fields: first P1 as record 0, then P2, then
		// P3 with its unparsed credit limit.
		answer = post("3");
		assertTrue(answer, answer.contains("name='Name' type='text' value='Smith, Anna'"));
		assertTrue(answer, answer.contains("<recordNum>0</recordNum>"));
		assertTrue(post("3").contains("name='Name' type='text' value='Bo Lee'"));
		answer = post("3");
		assertTrue(answer, answer.contains("name='SO_CreditLimit' type='text' value='12abc'"));
		// After those three steps, action 4 answers with record 1.
		assertTrue(post("4").contains("<recordNum>1</recordNum>"));
		assertEquals("Rows in file / imported\n4 / 2#", post("5"));
		assertEquals("P1|Smith, Anna|anna@x.com|null|100.50|1980-02-29|11\n"
			+ "P2|Bo Lee|null|null|null|null|11\n", imported());
	}

	@Test
	public void noFileNoFormatNoLogin() throws Exception {
		// Without an upload, with the format ---- and finally without a login, the actions yield
		// no records, no elements, the text null and the time-out message.
		assertTrue(post("1").contains("<msg>Records=0, Length=0"));
		String none = post("2", "impFormat", "----");
		assertFalse(none, none.contains("<elements>"));
		assertFalse(post("3").contains("<elements>"));
		assertEquals("null", post("5"));
		session.removeAttribute(WebSessionCtx.NAME);
		assertTrue(post("5").contains("Session Time Out. Please login again."));
	}
}
