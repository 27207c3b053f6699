/*
 * Calls the WProcessDialog servlet for process 500. A GET renders the parameter page with its
 * defaults, a POST runs the process and leaves the values in AD_PInstance_Para, and a GET with an
 * instance and a file path streams a result file. run builds a new servlet and request on each
 * call and attaches a session only when a login is given, so a null login sends a request with no
 * session at all.
 */
package com.nortato.web.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.compiere.util.DB;
import org.compiere.util.WebSessionCtx;
import org.compiere.www.WLogin;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;

public class WProcessDialogTest {

	/**
	 * JUnit builds a new test instance for each test method, so each test logs in afresh.
	 */
	private final WebSessionCtx admin = WLogin.login("admin", "admin");

	private String run(String method, WebSessionCtx login, String... parameters) throws Exception {
		WProcessDialog servlet = new WProcessDialog();
		servlet.init(new MockServletConfig("WProcessDialog"));
		MockHttpServletRequest request = new MockHttpServletRequest(method, "/WProcessDialog");
		if (login != null) {
			MockHttpSession session = new MockHttpSession();
			session.setAttribute(WebSessionCtx.NAME, login);
			request.setSession(session);
		}
		for (int i = 0; i < parameters.length; i += 2) {
			request.addParameter(parameters[i], parameters[i + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response.getContentAsString();
	}

	@Test
	public void parameterPageShowsEachFieldWithItsDefault() throws Exception {
		String page = run("GET", admin, "processId", "500");
		assertTrue(page, page.contains("<h1>List Parameters</h1>"));
		assertTrue(page, page.contains("method='post'"));
		assertTrue(page, page.contains("<select id='C_BPartner_ID' name='C_BPartner_ID'>"));
		assertTrue(page, page.contains("<option value='201'>Tree Farm Inc.</option>"));
		assertFalse(page, page.contains("City Garden Shop"));
		// The DateDoc default is today's date in MM/dd/yyyy, and DateDocTo starts empty.
		String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		assertTrue(page, page.contains("value='" + today + "' name='DateDoc' type='text'"));
		assertTrue(page, page.contains("value='' name='DateDocTo' type='text'"));
		// The Amount default is compared with the largest order total read from the database, in
		// that object's own text form, so the test follows the data.
		Object max = DB.getSQLValueObject(null, "SELECT MAX(GrandTotal) FROM C_Order");
		assertTrue(page, page.contains("value='" + max + "' name='Amount' type='text'"));
		assertTrue(page, page.contains("checked='checked' value='true' name='IsOpen' type='checkbox'"));
		assertTrue(page, page.contains("name='Note' maxlength='60' type='text'"));
		assertTrue(page, page.contains("id='PopupOk'"));
	}

	@Test
	public void postRunsTheProcessWithTheValues() throws Exception {
		// The POST names the process AD_Process_ID where the GET used processId, and sends dates
		// as MM/dd/yyyy and the checkbox as true.
		String page = run("POST", admin, "AD_Process_ID", "500", "record_ID", "0", "C_BPartner_ID", "201",
			"DateDoc", "03/01/2024", "DateDocTo", "03/31/2024", "Amount", "12.50", "IsOpen", "true",
			"Note", "hello");
		assertTrue(page, page.contains("C_BPartner_ID = Tree Farm Inc."));
		assertTrue(page, page.contains("DateDoc = 03/01/2024 - 03/31/2024"));
		assertTrue(page, page.contains("Amount = 12.50"));
		assertTrue(page, page.contains("IsOpen = Y"));
		assertTrue(page, page.contains("Note = hello"));
		// Reads the parameters of the newest instance of process 500, in SeqNo order.
		PreparedStatement pstmt = DB.prepareStatement("SELECT ParameterName, P_String, P_Number, P_Date, P_Date_To"
			+ " FROM AD_PInstance_Para WHERE AD_PInstance_ID=(SELECT MAX(AD_PInstance_ID) FROM AD_PInstance"
			+ " WHERE AD_Process_ID=500) ORDER BY SeqNo", null);
		ResultSet rs = pstmt.executeQuery();
		StringBuilder rows = new StringBuilder();
		while (rs.next()) {
			// stripTrailingZeros then toPlainString makes 12.50 read 12.5 whatever scale is
			// stored, while a whole number such as 200 prints as 200 rather than 2E+2.
			rows.append(rs.getString(1)).append(':').append(rs.getString(2)).append(':')
				.append(rs.getBigDecimal(3) == null ? null : rs.getBigDecimal(3).stripTrailingZeros().toPlainString())
				.append(':').append(date(rs.getTimestamp(4))).append(':').append(date(rs.getTimestamp(5))).append(' ');
		}
		rs.close();
		pstmt.close();
		// The date range lands in a single DateDoc row as P_Date and P_Date_To, and the checkbox
		// is kept as the string Y.
		assertEquals("C_BPartner_ID:null:201:null:null DateDoc:null:null:2024-03-01:2024-03-31 "
			+ "Amount:null:12.5:null:null IsOpen:Y:null:null:null Note:hello:null:null:null ", rows.toString());
	}

	@Test
	public void resultFileIsStreamedFromTheTemporaryFolderOnly() throws Exception {
		// Puts the entry AD_PInstance_ID=77 into the login's context before the requests that ask
		// for instance 77's file.
		admin.ctx.setContext("AD_PInstance_ID=77", "ok");
		// createTempFile places this file in the system temporary folder, while other lies under
		// target in the working directory, which must exist for Files.write to succeed.
		File result = File.createTempFile("result", ".txt");
		Files.write(result.toPath(), "report".getBytes("UTF-8"));
		File other = new File("target", "other-result.txt");
		Files.write(other.toPath(), "other".getBytes("UTF-8"));
		try {
			assertEquals("report", run("GET", admin, "AD_PInstance_ID", "77", "File", result.getAbsolutePath()));
			String page = run("GET", admin, "AD_PInstance_ID", "77", "File", other.getAbsolutePath());
			assertTrue(page, page.contains("Process Result not found"));
		} finally {
			result.delete();
			other.delete();
		}
	}

	private static String date(Timestamp ts) {
		return ts == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(ts);
	}

	@Test
	public void missingProcessLoginAndUnknownProcess() throws Exception {
		// A GET with no process, one with the unknown process 999 and one without a session each
		// get their own message.
		assertTrue(run("GET", admin).contains("Your process not found"));
		assertTrue(run("GET", admin, "processId", "999").contains("Process Not Found"));
		String page = run("GET", null, "processId", "500");
		assertTrue(page, page.contains("Session Time Out. Please login again."));
		assertTrue(page, page.contains("<a href='/login'>Login</a>"));
	}
}
