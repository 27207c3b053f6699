/*
 * Runs the /createFromStatement.do Struts action for bank statement 2000 and bank account 100:
 * operation 3 lists the payments and operation 4 saves the chosen ones as statement lines. A
 * listing leaves its rows in the session attribute createFromStatementResult and its form in the
 * request, which list keeps in lastRequest. After each test, restore deletes the lines of
 * statement 2000 and resets its difference and ending balance.
 */
package com.nortato.web.struts.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.pridelin.test.TestDB.count;

import com.pridelin.test.StrutsServletRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.compiere.util.DB;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class CreateFromStatementActionTest {

	private StrutsServletRunner struts;
	private HttpSession session;

	@Before
	public void setUp() throws Exception {
		struts = new StrutsServletRunner();
		session = struts.login();
	}

	@After
	public void restore() {
		DB.executeUpdate("DELETE FROM C_BankStatementLine WHERE C_BankStatement_ID=2000", null);
		DB.executeUpdate("UPDATE C_BankStatement SET StatementDifference=0, EndingBalance=BeginningBalance"
				+ " WHERE C_BankStatement_ID=2000", null);
	}

	@Test
	public void listsTheAccountsUnreconciledPaymentsNotOnAStatement() throws Exception {
		// 1300/1301 are reconciled, 2001 lies after the statement date, 1304 is of account 101
		assertEquals("[1302, 2000, 1303]", paymentIds(list(2000)).toString());
		CreateFromStatementForm form = (CreateFromStatementForm) lastRequest.getAttribute("CreateFromStatementForm");
		assertEquals("100", form.getBankAccountSelected());
		assertEquals(2, form.getBankAccountList().size());
		HashMap<?, ?> first = list(2000).get(0);
		assertEquals("PAY-1302", first.get("DocumentNo"));
		// BigDecimal.equals also compares scale, so the amount must come back with exactly two
		// decimals.
		assertEquals(new BigDecimal("-700.00"), first.get("Amount"));
	}

	@Test
	public void savesTheChosenPaymentsAsLinesOfTheStatement() throws Exception {
		// Lists first, so the save runs on a session that already holds createFromStatementResult.
		list(2000);
		MockHttpServletRequest request = request(2000, "4");
		request.addParameter("selectedPayments", new String[] { "1302", "1303" });
		assertEquals("/createFromStatement.jsp", struts.run(request).getForwardedUrl());
		assertEquals("close", request.getAttribute("closeCreateFromStatement"));
		assertEquals(2, count("SELECT COUNT(*) FROM C_BankStatementLine WHERE C_BankStatement_ID=2000"
				+ " AND C_Payment_ID IN (1302, 1303)"));
		// compareTo, unlike equals, ignores the scale of the stored difference.
		assertEquals(0, new BigDecimal("-220.00").compareTo((BigDecimal) DB.getSQLValueObject(null,
				"SELECT StatementDifference FROM C_BankStatement WHERE C_BankStatement_ID=2000")));
		// Only payment 2000 is still offered once 1302 and 1303 lie on the statement.
		assertEquals("[2000]", paymentIds(list(2000)).toString());
	}

	@Test
	public void saveWithNoChosenRowCreatesNothing() throws Exception {
		list(2000);
		MockHttpServletRequest request = request(2000, "4");
		// Without selectedPayments the save still forwards to the page and closes it, but writes
		// no line.
		assertEquals("/createFromStatement.jsp", struts.run(request).getForwardedUrl());
		assertEquals("close", request.getAttribute("closeCreateFromStatement"));
		assertEquals(0, count("SELECT COUNT(*) FROM C_BankStatementLine WHERE C_BankStatement_ID=2000"));
	}

	@Test
	public void aTabRowWithoutKeyGivesTheErrorForward() throws Exception {
		// Statement 2099 with the listing operation gives the error forward and stores no result
		// in the session.
		MockHttpServletRequest request = request(2099, "3");
		assertEquals("/error.jsp", struts.run(request).getForwardedUrl());
		assertEquals("Record not found", request.getAttribute("ErrorMessage"));
		assertNull(session.getAttribute("createFromStatementResult"));
	}

	private MockHttpServletRequest lastRequest;

	@SuppressWarnings("unchecked")
	private List<HashMap<?, ?>> list(int statementId) throws Exception {
		lastRequest = request(statementId, "3");
		assertEquals("/createFromStatement.jsp", struts.run(lastRequest).getForwardedUrl());
		return (List<HashMap<?, ?>>) session.getAttribute("createFromStatementResult");
	}

	/**
	 * Every request carries the same table, window, column and account; only the statement and the
	 * operation vary.
	 */
	private MockHttpServletRequest request(int statementId, String operation) {
		MockHttpServletRequest request = struts.request("/createFromStatement.do", session);
		request.addParameter("tableName", "C_BankStatement");
		request.addParameter("recordId", String.valueOf(statementId));
		request.addParameter("windowNo", "4");
		request.addParameter("columnName", "CreateFrom");
		request.addParameter("bankAccountSelected", "100");
		request.addParameter("operation", operation);
		return request;
	}

	/**
	 * Keeps the listing's order, so the first test also checks the order of the rows.
	 */
	private static List<Object> paymentIds(List<HashMap<?, ?>> rows) {
		List<Object> ids = new ArrayList<Object>();
		for (HashMap<?, ?> row : rows) {
			ids.add(row.get("C_Payment_ID"));
		}
		return ids;
	}

}
