/*
 * Posts to the /chargeAccount.do Struts action either a new account (changedColumn new, with
 * value, name and the expense box) or a list of existing accounts (changedColumn keyList, entries
 * as id|name). It then checks the charges created and the message left in ChargeAccountForm, and
 * every post must forward to /chargeAccountList.do. The highest ids of accounts, charges and
 * combinations are read when the test instance is built, and removeCreatedRows deletes every row
 * above them after each test.
 */
package com.nortato.web.struts.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.pridelin.test.TestDB.count;
import static com.pridelin.test.TestDB.update;

import com.pridelin.test.StrutsServletRunner;

import javax.servlet.http.HttpSession;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ChargeAccountActionTest {

	private final StrutsServletRunner struts;
	private final HttpSession session;
	/**
	 * Field initializers run before the constructor body, so these marks are taken before the test
	 * logs in or posts anything.
	 */
	private final int lastAccount = count("SELECT MAX(C_ElementValue_ID) FROM C_ElementValue");
	/**
	 * COALESCE gives 0 when there is no charge yet, so every new charge counts as above the mark.
	 */
	private final int lastCharge = count("SELECT COALESCE(MAX(C_Charge_ID),0) FROM C_Charge");
	private final int lastCombination = count("SELECT MAX(C_ValidCombination_ID) FROM C_ValidCombination");

	public ChargeAccountActionTest() throws Exception {
		struts = new StrutsServletRunner();
		session = struts.login();
	}

	@After
	public void removeCreatedRows() throws Exception {
		// Charge accounting rows go first, since they carry the ids of the charges and
		// combinations removed after them.
		update("DELETE FROM C_Charge_Acct WHERE C_Charge_ID > ?", lastCharge);
		update("DELETE FROM C_Charge WHERE C_Charge_ID > ?", lastCharge);
		update("DELETE FROM C_ValidCombination WHERE C_ValidCombination_ID > ?", lastCombination);
		update("DELETE FROM C_ElementValue WHERE C_ElementValue_ID > ?", lastAccount);
	}

	private ChargeAccountForm post(MockHttpServletRequest request) throws Exception {
		assertEquals("/chargeAccountList.do", struts.run(request).getForwardedUrl());
		return (ChargeAccountForm) request.getAttribute("ChargeAccountForm");
	}

	private MockHttpServletRequest newAccount(String key, String name) {
		MockHttpServletRequest request = struts.request("/chargeAccount.do", session);
		request.addParameter("changedColumn", "new");
		request.addParameter("keyValue", key);
		request.addParameter("keyName", name);
		request.addParameter("expense", "on");
		return request;
	}

	private MockHttpServletRequest selected(String... keyList) {
		MockHttpServletRequest request = struts.request("/chargeAccount.do", session);
		request.addParameter("changedColumn", "keyList");
		request.addParameter("keyList", keyList);
		return request;
	}

	/** The new charges of that name whose accounts (schema 101) are both a combination of the account. */
	private int chargesOn(String name, int account) throws Exception {
		// The values bind in order: name, account, lastCharge. A result of 1 means exactly one new
		// charge of that name whose expense and revenue accounts are the same combination of that
		// account.
		return count("SELECT COUNT(*) FROM C_Charge c INNER JOIN C_Charge_Acct a ON (a.C_Charge_ID=c.C_Charge_ID"
			+ " AND a.C_AcctSchema_ID=101) INNER JOIN C_ValidCombination v ON (v.C_ValidCombination_ID=a.CH_Expense_Acct"
			+ " AND v.C_ValidCombination_ID=a.CH_Revenue_Acct) WHERE c.Name=? AND c.C_TaxCategory_ID=1730"
			+ " AND v.Account_ID=? AND v.C_AcctSchema_ID=101 AND c.C_Charge_ID > ?", name, account, lastCharge);
	}

	@Test
	public void newAccountGetsACharge() throws Exception {
		ChargeAccountForm form = post(newAccount("6500", "Garden tools"));
		int account = count("SELECT C_ElementValue_ID FROM C_ElementValue WHERE Value='6500' AND C_Element_ID=105"
			+ " AND AccountType='E' AND AD_Client_ID=11");
		assertEquals(1, chargesOn("Garden tools", account));
		// On success the key and name are cleared, while the expense box stays ticked.
		assertEquals("", form.getKeyValue());
		assertEquals("", form.getKeyName());
		assertEquals("on", form.getExpense());
		assertEquals("", form.getResultInfo());
	}

	@Test
	public void selectedAccountsGetOneChargeEach() throws Exception {
		// Names are reported in the order the accounts were sent, and the key list is cleared
		// afterwards.
		ChargeAccountForm form = post(selected("1703|Travel expense", "1704|Bank fees"));
		assertEquals("Charge created : Travel expense, Bank fees", form.getResultInfo());
		assertNull(form.getKeyList());
		assertEquals(1, chargesOn("Travel expense", 1703));
		assertEquals(1, chargesOn("Bank fees", 1704));
	}

	@Test
	public void noTickedAccountCreatesNothing() throws Exception {
		MockHttpServletRequest request = struts.request("/chargeAccount.do", session);
		request.addParameter("changedColumn", "keyList");
		assertEquals("", post(request).getResultInfo());
		// An unchanged highest charge id shows that no charge was written.
		assertEquals(lastCharge, count("SELECT COALESCE(MAX(C_Charge_ID),0) FROM C_Charge"));
	}

	@Test
	public void refusedRowsAreReportedAsNotCreated() throws Exception {
		ChargeAccountForm form = post(newAccount("6000", "Second office"));
		assertEquals("Charge not created:Second office", form.getResultInfo());
		assertEquals("6000", form.getKeyValue());
		// A refused new account keeps its value in the form and adds no account.
		assertEquals(lastAccount, count("SELECT MAX(C_ElementValue_ID) FROM C_ElementValue"));

		String tooLong = "Travel expense of the garden staff to the yearly flower show in the capital";
		form = post(selected("1703|" + tooLong, "1704|Bank fees"));
		// A mixed post reports the created names, then the refused ones after a semicolon; over
		// the whole test only Bank fees became a charge.
		assertEquals("Charge created : Bank fees; Charge not created : " + tooLong, form.getResultInfo());
		assertEquals(1, count("SELECT COUNT(*) FROM C_Charge WHERE C_Charge_ID > ?", lastCharge));
	}
}
