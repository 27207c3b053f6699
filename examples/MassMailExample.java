import com.pridelin.util.mail.BaseMailData;
import com.pridelin.util.mail.MXLoockup;
import com.pridelin.util.mail.MailStatus;
import com.pridelin.util.mail.MassMailData;
import com.pridelin.util.mail.MassMailSender;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Sends a mass mail to user1@localhost and user2@localhost, with a before-mail and an after-mail
 * to admin@localhost, through the SMTP server that MailResources.properties names (127.0.0.1:25),
 * and prints the delivery state of each address.
 */
public class MassMailExample {

	/**
	 * Builds a one-recipient plain-text mail from sender@localhost, as used for the before-mail
	 * and the after-mail.
	 */
	private static BaseMailData mail(String to, String subject, String content) {
		BaseMailData mail = new BaseMailData();
		mail.setFrom("sender@localhost");
		mail.setToList(new LinkedList(Arrays.asList(new String[] {to})));
		mail.setSubject(subject);
		mail.setContent(content);
		mail.setMailType("text");
		mail.setCreateDate(new Date());
		return mail;
	}

	public static void main(String[] args) {
		MassMailData massMail = new MassMailData();
		massMail.setFrom("sender@localhost");
		massMail.setToList(new LinkedList(Arrays.asList(new String[] {"user1@localhost", "user2@localhost"})));
		massMail.setSubject("Mass mail example");
		massMail.setContentTitle("Newsletter");
		massMail.setContent("This is the mass mail.");
		massMail.setMailType("text");
		massMail.setCreateDate(new Date());
		// the body starts with the content title and "Dear <name>," (the address when it has no name)
		massMail.setInsertTitleFlg(true);
		// Only user1 gets a name, so user2 is greeted by its address.
		Map names = new HashMap();
		names.put("user1@localhost", "User One");
		massMail.setAddressNameMap(names);
		massMail.setBeforeMail(mail("admin@localhost", "Mass mail starts", "Sending to 2 addresses."));
		massMail.setAfterMail(mail("admin@localhost", "Mass mail done", "Sent to 2 addresses."));

		System.out.println("Sending to " + massMail.getToList() + ", before- and after-mail to admin@localhost");
		// The status, end date and host status map printed below are read from massMail after this
		// call.
		new MassMailSender().execute(massMail);

		System.out.println("Mail status " + massMail.getStatus() + " (2 = finished) at " + massMail.getEndDate());
		for (Iterator itr = massMail.getToList().iterator(); itr.hasNext();) {
			String address = (String) itr.next();
			// The host status map is keyed by the address's domain, so both addresses share one
			// entry; no entry prints "no mail host".
			MailStatus status = (MailStatus) massMail.getHostStatusMap().get(MXLoockup.lookupDomain(address));
			System.out.println(address + ": " + (status == null ? "no mail host"
					: status.getStatus(address) + " via " + status.getMailHost()));
		}
	}
}
