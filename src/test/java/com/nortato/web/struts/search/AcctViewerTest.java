/*
 * Tests drive the accounting viewer action through one logged-in session: first the initial page
 * with its lists and form defaults, then queries whose XML answers carry the fact table inside
 * newValue elements. answer sends schema 101 plus the given pairs and returns the raw body. table
 * joins the newValue texts back into one HTML string, while count and names turn results into
 * values that are easy to compare. Tests that change data restore it in finally blocks.
 */
package com.nortato.web.struts.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridelin.test.StrutsServletRunner;
import com.pridelin.test.TestDB;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;

import org.compiere.util.DB;
import org.compiere.util.NamePair;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class AcctViewerTest {

	private final StrutsServletRunner struts = new StrutsServletRunner();
	private final HttpSession session = struts.login();

	/**
	 * Empty, but needed so the checked exceptions of the field initializers, such as the login,
	 * can be declared.
	 */
	public AcctViewerTest() throws Exception {
	}

	/** The XML answer ("" for none) to the name/value pairs and schema 101. */
	private String answer(String... pairs) throws Exception {
		// Schema 101 is added before the caller's pairs on every request.
		MockHttpServletRequest request = struts.request("/acctViewer.do", session);
		request.addParameter("acctSchema", "101");
		for (int i = 0; i < pairs.length; i += 2) {
			request.addParameter(pairs[i], pairs[i + 1]);
		}
		return struts.run(request).getContentAsString();
	}

	/** The result table of the answer (the chunks of its newValue elements). */
	private static String table(String xml) throws Exception {
		// A table split across several newValue elements is joined back in document order.
		NodeList values = parse(xml).getElementsByTagName("newValue");
		StringBuilder html = new StringBuilder();
		for (int i = 0; i < values.getLength(); i++) {
			html.append(values.item(i).getTextContent());
		}
		return html.toString();
	}

	private static Document parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	private static int count(String text, String part) {
		// Limit -1 keeps trailing empty strings, so a match at the very end counts: "<tr><tr"
		// splits into "", ">", "" and gives 2, where the default split would give 1. Pattern.quote
		// makes the part a literal rather than a regular expression.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	private static String names(Object list) {
		StringBuilder names = new StringBuilder();
		for (Object pair : (List<?>) list) {
			// Each entry prints as id=display text followed by ';', so an entry with empty id and
			// name yields "=;".
			names.append(((NamePair) pair).getID() + "=" + pair + ";");
		}
		return names.toString();
	}

	@Test
	public void pageListsSchemasTablesPostingTypesAndOrgs() throws Exception {
		MockHttpServletRequest request = struts.request("/acctViewer.do", session);
		assertEquals("/acctViewer.jsp", struts.run(request).getForwardedUrl());
		assertEquals("101=Garden World US/USD;", names(request.getAttribute("acctSchemaList")));
		assertEquals("C_Invoice=Invoice;C_Payment=Payment;", names(request.getAttribute("tableList")));
		// The posting type and organization lists each begin with an entry whose name is empty.
		assertEquals("=;A=Actual;B=Budget;E=Encumbrance;S=Statistical;", names(request.getAttribute("postingTypeList")));
		assertEquals("0=;11=HQ;", names(request.getAttribute("orgList")));
		assertTrue(names(request.getAttribute("sortByItemList")).endsWith("M_Product_ID=Product;"));
		AcctViewerForm form = (AcctViewerForm) request.getAttribute("AcctViewerForm");
		// The form defaults to Business Partner on C_BPartner_ID as the first selector and
		// M_Product_ID as the second.
		assertEquals("Business Partner|C_BPartner_ID|2212", form.getSel1L() + "|" + form.getSel1() + "|" + form.getSel1Id());
		assertEquals("M_Product_ID|2213", form.getSel2() + "|" + form.getSel2Id());
		assertEquals("C_Invoice_ID", form.getRecordId());
		assertEquals("Post the document now?", form.getRePostMsg());
	}

	@Test
	public void documentQueryShowsTheFactsByNameWithTheTotal() throws Exception {
		// actionType 2 with documentSelected queries the facts of one document, here invoice 1001.
		String html = table(answer("actionType", "2", "documentSelected", "on", "recordId", "C_Invoice", "selectedKey", "1001"));
		for (String name : new String[] { "<td>HQ</td>", "<td>Office expense</td>", "<td>Travel expense</td>",
				"<td>Cash</td>", "<td>Seed Farm Inc.</td>", "<td>Rose Bush</td>", "<td>Actual</td>" }) {
			assertTrue(name, html.contains(name));
		}
		// The table holds five '<tr' openings, and its last row carries the two 1200.00 totals.
		assertEquals(5, count(html, "<tr"));
		assertTrue(html.endsWith("<td>1200.00</td><td>1200.00</td><td></td><td></td><td></td><td></td><td></td></tr></table>"));
	}

	@Test
	public void descriptionIsShownAsText() throws Exception {
		// Markup and an ampersand in a fact description must come back escaped; finally puts back
		// the description the other tests expect.
		TestDB.update("UPDATE Fact_Acct SET Description=? WHERE Fact_Acct_ID=2202", "Pipes <b>2in</b> & fittings");
		try {
			String html = table(answer("actionType", "2", "documentSelected", "on", "recordId", "C_Invoice",
				"selectedKey", "1001", "displayDocumentInfo", "on"));
			assertTrue(html, html.contains("<td>Pipes &lt;b&gt;2in&lt;/b&gt; &amp; fittings</td>"));
		} finally {
			TestDB.update("UPDATE Fact_Acct SET Description=? WHERE Fact_Acct_ID=2202", "SF-1001");
		}
	}

	@Test
	public void laterQueryWithFewerSortColumnsHasItsOwnLayout() throws Exception {
		// A first query sets three sort columns in this session; a later plain query here must
		// give the same table as one from a fresh instance with its own login.
		table(answer("actionType", "2", "sortBy1", "DateAcct", "sortBy2", "DateTrx", "sortBy3", "C_Period_ID"));
		assertEquals(table(new AcctViewerTest().answer("actionType", "2")), table(answer("actionType", "2")));
	}

	@Test
	public void documentQueryWithoutRecordAnswersNothing() throws Exception {
		// Without selectedKey, a document query answers with an empty body.
		assertEquals("", answer("actionType", "2", "documentSelected", "on", "recordId", "C_Invoice"));
	}

	@Test
	public void dateThatDoesNotParseIsLeftOut() throws Exception {
		// The unparsable dateFrom is dropped instead of failing the query, so actual-posting rows
		// still appear and the 2530.00 totals occur exactly once.
		String html = table(answer("actionType", "2", "dateFrom", "not a date", "postingType", "A"));
		assertTrue(html.contains("850.00"));
		assertEquals(1, count(html, "<td>2530.00</td><td>2530.00</td>"));
	}

	@Test
	public void rePostSetsPostedAndAnswersTheQuery() throws Exception {
		// With Posted set to N, actionType 5 posts the invoice again, which sets the flag back to
		// Y; finally restores Y if the test fails midway.
		DB.executeUpdate("UPDATE C_Invoice SET Posted='N' WHERE C_Invoice_ID=1001", null);
		try {
			String xml = answer("actionType", "5", "documentSelected", "on", "recordId", "C_Invoice", "selectedKey", "1001");
			assertEquals("Y", DB.getSQLValueObject(null, "SELECT Posted FROM C_Invoice WHERE C_Invoice_ID=1001"));
			assertTrue(table(xml).contains("<td>Rose Bush</td>"));
			// A successful repost adds no script element to the answer.
			assertEquals(0, parse(xml).getElementsByTagName("script").getLength());
		} finally {
			DB.executeUpdate("UPDATE C_Invoice SET Posted='Y' WHERE C_Invoice_ID=1001", null);
		}
	}

	@Test
	public void rePostOfMissingRecordAlerts() throws Exception {
		// Invoice 9999 is absent, so the answer holds an alert script and a table with a single
		// '<tr'.
		String xml = answer("actionType", "5", "documentSelected", "on", "recordId", "C_Invoice", "selectedKey", "9999");
		assertEquals("alert('Posting error: Record not found: C_Invoice_ID=9999');",
			parse(xml).getElementsByTagName("script").item(0).getTextContent());
		assertEquals(1, count(table(xml), "<tr"));
	}
}
