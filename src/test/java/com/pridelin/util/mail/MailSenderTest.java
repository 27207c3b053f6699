/*
 * Sends mail through this package's senders to an in-process GreenMail SMTP server and checks what
 * arrived there and what the senders recorded. Each test starts a fresh server and builds
 * BaseMailData with mail(). It then hands the data to MassMailSender or wraps it through sender()
 * in a BaseMailSender for the domain "localhost", and reads the inboxes back with inbox(). The
 * MailStatus objects in the status maps are shared with the senders, so the tests read results
 * from the same objects they passed in.
 */
package com.pridelin.util.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.mail.internet.AddressException;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Sends through GreenMail on 127.0.0.1 port 25, the SMTP server that MailResources.properties
 * names.
 */
public class MailSenderTest {

	private GreenMail greenMail;

	@Before
	public void startServer() {
		// A new server for each test keeps the received message counts per test; stopServer frees
		// port 25 for the next.
		greenMail = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
	}

	@After
	public void stopServer() {
		greenMail.stop();
	}

	private static BaseMailData mail(BaseMailData mail, String subject, String[] to) {
		mail.setFrom("sender@localhost");
		// The recipients go in as a LinkedList copy of the array.
		mail.setToList(new LinkedList(Arrays.asList(to)));
		mail.setSubject(subject);
		// The content "body of " plus the subject is what the attachment test finds in the first
		// part.
		mail.setContent("body of " + subject);
		mail.setMailType("text");
		return mail;
	}

	/** the subjects in the address's GreenMail inbox, in arrival order */
	private List inbox(String address) throws Exception {
		List subjects = new ArrayList();
		GreenMailUser user = greenMail.getManagers().getUserManager().getUserByEmail(address);
		// With no GreenMail user for the address the list stays empty, which the tests read as
		// nothing received.
		if (user != null) {
			for (Iterator itr = greenMail.getManagers().getImapHostManager().getInbox(user)
					.getMessages().iterator(); itr.hasNext();) {
				subjects.add(((StoredMessage) itr.next()).getMimeMessage().getSubject());
			}
		}
		return subjects;
	}

	/** a BaseMailSender for localhost relaying through 127.0.0.1, with the given domain status */
	private static BaseMailSender sender(MailStatus status, BaseMailData[] mails) {
		// Every domain status used through sender() points at the GreenMail host unless a test
		// overrides it afterwards.
		status.setMailHost("127.0.0.1");
		Map statusMap = new HashMap();
		statusMap.put("localhost", status);
		BaseMailSender sender = new BaseMailSender();
		sender.setCurrentDomain("localhost");
		sender.setDomainStatusMap(statusMap);
		sender.setMailDataList(new LinkedList(Arrays.asList(mails)));
		return sender;
	}

	@Test
	public void massMailReachesEveryRecipientBetweenBeforeAndAfterMail() throws Exception {
		MassMailData mass = (MassMailData) mail(new MassMailData(), "news",
				new String[] {"user1@localhost", "user2@localhost"});
		mass.setBeforeMail(mail(new BaseMailData(), "before", new String[] {"admin@localhost"}));
		mass.setAfterMail(mail(new BaseMailData(), "after", new String[] {"admin@localhost"}));
		mass.setContentTitle("Title");
		mass.setInsertTitleFlg(true);

		new MassMailSender().execute(mass);

		// Four messages: the before mail, one news mail for each of the two recipients, and the
		// after mail.
		assertEquals(4, greenMail.getReceivedMessages().length);
		assertEquals(Arrays.asList(new String[] {"before", "after"}), inbox("admin@localhost"));
		assertEquals(Arrays.asList(new String[] {"news"}), inbox("user1@localhost"));
		assertEquals(Arrays.asList(new String[] {"news"}), inbox("user2@localhost"));
		String body = GreenMailUtil.getBody(greenMail.getReceivedMessagesForDomain("user1@localhost")[0]);
		// With the title flag set, the title line comes before a greeting that names the
		// recipient.
		assertTrue(body, body.startsWith("Title\r\nDear user1@localhost,"));
		assertEquals(2, mass.getStatus());
		MailStatus status = (MailStatus) mass.getHostStatusMap().get("localhost");
		assertEquals("OK", status.getStatus("user2@localhost"));
		assertTrue(status.getFailedList().isEmpty());
	}

	@Test
	public void resumedSendSkipsTheAddressesItsStoredStatusHasSent() throws Exception {
		BaseMailData resumed = mail(new BaseMailData(), "resumed", new String[] {"user1@localhost", "user2@localhost"});
		MailStatus stored = new MailStatus();
		// A stored OK for user1 marks it as already sent, so only user2 should receive the mail.
		stored.setStatus("user1@localhost", "OK");
		Map statusMap = new HashMap();
		statusMap.put("localhost", stored);
		resumed.setHostStatusMap(statusMap);

		new MassMailSender().execute(resumed);

		assertEquals(0, inbox("user1@localhost").size());
		assertEquals(1, inbox("user2@localhost").size());
		assertEquals("OK", stored.getStatus("user2@localhost"));
	}

	@Test
	public void domainLimitReturnsIntervalAfterMaxSendable() throws Exception {
		MailStatus status = new MailStatus();
		status.setAbnormalFlg(true);
		status.setMaxSendable(1);
		// With the abnormal flag and a maximum of one, only one of the three recipients gets the
		// mail and execute returns the limit interval of 50 instead of 0.
		status.setLimitInterval(50);
		String[] to = {"a@localhost", "b@localhost", "c@localhost"};
		BaseMailSender sender = sender(status, new BaseMailData[] {mail(new BaseMailData(), "limited", to)});

		assertEquals(50, sender.execute());
		assertEquals(1, greenMail.getReceivedMessages().length);
	}

	@Test
	public void unreachableHostIsRecordedAsFailedAndTheRelayStaysTheFallback() throws Exception {
		MailStatus unreachable = new MailStatus();
		BaseMailSender sender = sender(unreachable, new BaseMailData[] {mail(new BaseMailData(), "lost", new String[] {"user1@localhost"})});
		// The host is moved to an address with no server after sender() set it, so delivery fails;
		// execute still returns 0 and the address lands in the failed list.
		unreachable.setMailHost("127.0.0.2");
		sender.setSmtpServerAddress("127.0.0.1");
		assertEquals(0, sender.execute());
		assertEquals(Arrays.asList(new Object[] {"user1@localhost"}), unreachable.getFailedList());
		// a domain without a mail host of its own goes to the relay, not to the last domain's host
		sender.getDomainStatusMap().put("other", new MailStatus());
		sender.setCurrentDomain("other");
		sender.setMailDataList(new LinkedList(Arrays.asList(new Object[] {mail(new BaseMailData(), "relayed", new String[] {"user2@localhost"})})));
		assertEquals(0, sender.execute());
		assertEquals(1, inbox("user2@localhost").size());
	}

	@Test
	public void attachmentKeepsTheMultipartOfATextMail() throws Exception {
		BaseMailData withPage = mail(new BaseMailData(), "with page", new String[] {"user1@localhost"});
		Map attachments = new HashMap();
		attachments.put("page.html", "<p>page</p>");
		withPage.setAttachments(attachments);
		// The attachment map holds a file name and its HTML text.
		assertEquals(0, sender(new MailStatus(), new BaseMailData[] {withPage}).execute());
		MimeMultipart parts = (MimeMultipart) greenMail.getReceivedMessages()[0].getContent();
		assertEquals(2, parts.getCount());
		// The text body stays the first part and the attachment the second.
		assertEquals("body of with page", parts.getBodyPart(0).getContent());
	}

	@Test
	public void badAddressRaisesAddressException() throws Exception {
		BaseMailData bad = mail(new BaseMailData(), "bad", new String[] {"user1@localhost", "not an address"});
		BaseMailData good = mail(new BaseMailData(), "good", new String[] {"user2@localhost"});
		BaseMailSender sender = sender(new MailStatus(), new BaseMailData[] {bad, good});
		try {
			sender.execute();
			fail("AddressException expected");
		} catch (AddressException e) {
			// expected
		}
		// the list is worked from its end: the good mail went out and left the list first
		assertEquals(1, inbox("user2@localhost").size());
		// user1 is a valid address of the bad mail yet got nothing: the bad address stops that
		// mail before it is sent, and the mail stays in the list.
		assertEquals(0, inbox("user1@localhost").size());
		assertEquals(Arrays.asList(new Object[] {bad}), sender.getMailDataList());
	}
}
