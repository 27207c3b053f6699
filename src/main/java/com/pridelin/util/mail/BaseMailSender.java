/*
 * Sends a batch of mail data items to one domain over SMTP and records the outcome of each address
 * in a MailStatus kept per domain. Callers set the list, the current domain, the status map and
 * the transport options through the setters, then call execute. For each item it builds one
 * MimeMessage, sends it to each To, CC and BCC address separately, and then removes the item from
 * the list. The status map is shared between calls: addresses already marked OK are skipped, so a
 * call that returned early on a sending limit can be repeated to resume.
 */
package com.pridelin.util.mail;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BaseMailSender {
	private final Log log = LogFactory.getLog(this.getClass());
	/**
	 * Items still to send; execute removes each one once handled, so after a call the list holds
	 * only what was left over.
	 */
	private List mailDataList = null;
	/**
	 * Maps a domain name to its MailStatus; when null, each call starts a fresh status that is
	 * never stored.
	 */
	private Map domainStatusMap = null;
	private String currentDomain = null;
	/**
	 * True sends to the MX host looked up for the domain when one is found; false always uses
	 * smtpServerAddress.
	 */
	private boolean smtpDirectFlg = true;
	private boolean shiftJISFlg = true;
	private boolean popBeforeSmtp = false;
	/**
	 * Subject and content are encoded with clientOsEncode and decoded with serverOsEncode; with
	 * both left at UTF-8 the text comes back unchanged.
	 */
	private String clientOsEncode = "UTF-8";
	private String serverOsEncode = "UTF-8";
	/**
	 * When non-empty, this single address is added as BCC to every message.
	 */
	private String bccMailAdddress = "";
	private String smtpServerAddress = null;
	private String popServerAddress = null;
	private String popAccessUserName = null;
	private String popAccessPassword = null;
	private String smtpEncode = "iso-2022-jp";
	private String fileEncodingType = null;
	private String fileDistination = null;
	private boolean ccBccNotSendFlg = false;
	/**
	 * When positive and the domain is not flagged abnormal, the SMTP connection is reopened every
	 * limitOnSession recipients of a list; -1 turns this off.
	 */
	private int limitOnSession = -1;
	/**
	 * Counts send attempts across all items of one execute call; reset to 0 at its start and
	 * compared against the domain's maxSendable.
	 */
	private int sendMailCount = 0;


	/**
	 * Returns -1 when no list is set, the domain's limit interval when its sending limit is
	 * reached mid-batch, and 0 once every item has been processed. An invalid To or CC address
	 * ends the call with an AddressException after recording it on the item, which then stays in
	 * the list.
	 */
	public int execute() throws UnsupportedEncodingException,
			AddressException {

		if (mailDataList == null) {
			return -1;
		}

		MailStatus status = null;
		if (domainStatusMap != null){
			status = (MailStatus) domainStatusMap.get(currentDomain);
		}
		// A status is reused only if the map has one for this domain; a new one resolves the MX
		// host once and stamps the start time.
		if (status == null) {
			status = new MailStatus();
			status.setMailDomain(currentDomain);
			// look up the MX host of the target domain
			status.setMailHost(MXLoockup.lookupHost(currentDomain));
			status.setStartTime(Calendar.getInstance().getTime());
		}

		String smtpHost = status.getMailHost();
		if (smtpHost == null) {
			smtpHost = this.smtpServerAddress;
		}

		// In direct mode this call sends to the looked-up host; smtpServerAddress stays the
		// relay and the fallback of later calls.
		if (!smtpDirectFlg) {
			smtpHost = this.smtpServerAddress;
		}

		Properties props = new Properties();
		props.put("mail.smtp.host", smtpHost);
		// One session per call, so every item and every reconnect uses the same host.
		Session session = Session.getInstance(props, null);

		sendMailCount = 0;
		// Walking from the end lets remove(mailIndex) drop each item without shifting the indices
		// still to visit; items are therefore sent last first.
		for (int mailIndex = this.mailDataList.size() - 1; mailIndex >= 0; mailIndex--) {
			BaseMailData maildata = (BaseMailData) this.mailDataList
					.get(mailIndex);
			String from = maildata.getFrom();

			String subject = maildata.getSubject();
			if (shiftJISFlg) {
				subject = toJIS(maildata.getSubject());
			}
			if (subject == null) {
				subject = "";
			} else {
				subject = new String(subject.getBytes(clientOsEncode),
						serverOsEncode);
			}
			String content = null;
			String address = null;

			List tos = maildata.getToList();
			if (tos != null && tos.size() > 0) {
				address = (String) tos.get(0);
			}
			// With insertTitleFlg set, content and attachments are fetched for the first To
			// address, so an item can carry text specific to that recipient.
			if (address != null && maildata.isInsertTitleFlg()) {
				content = maildata.getContent(address);
				if (shiftJISFlg) {
					content = toJIS(maildata.getContent(address));
				}
			} else {
				content = maildata.getContent();
				if (shiftJISFlg){
					content = toJIS(maildata.getContent());
				}
			}
			if (content == null) {
				content = "";
			} else {
				content = new String(content.getBytes(clientOsEncode),
						serverOsEncode);
			}
			// All To addresses are parsed before anything is sent, so a bad one stops the call
			// before this item reaches the server.
			InternetAddress[] toList = new InternetAddress[0];
			if (tos != null && tos.size() > 0) {
				toList = new InternetAddress[tos.size()];
				for (int i = 0; i < tos.size(); i++) {
					try {
						toList[i] = new InternetAddress((String) tos.get(i));
					} catch (AddressException e1) {
						maildata.setUnexistAddress((String) tos.get(i));
						throw new AddressException(e1.toString());
					}
				}
			}
			List ccs = maildata.getCcList();
			InternetAddress[] ccList = new InternetAddress[0];
			if (ccs != null && ccs.size() > 0) {
				ccList = new InternetAddress[ccs.size()];
				for (int i = 0; i < ccs.size(); i++) {
					try {
						ccList[i] = new InternetAddress((String) ccs.get(i));
					} catch (AddressException e1) {
						maildata.setUnexistAddress((String) ccs.get(i));
						throw new AddressException(e1.toString());
					}
				}
			}
			InternetAddress[] bccList = new InternetAddress[0];
			if (this.bccMailAdddress != null
					&& this.bccMailAdddress.length() > 0) {
				bccList = new InternetAddress[1];
				bccList[0] = new InternetAddress(this.bccMailAdddress);
			}
			MimeMessage message = null;
			try {
				// POP-before-SMTP logs in only when not sending directly; the login is all it
				// needs, so the store is closed again.
				if (!smtpDirectFlg && this.popBeforeSmtp) {
					Store store = session.getStore("pop3");
					store.connect(this.popServerAddress, -1,
							this.popAccessUserName, this.popAccessPassword);
					store.close();
				}
				message = new MimeMessage(session);
				Calendar calendar = Calendar.getInstance();
				message.setSentDate(calendar.getTime());

				message.setFrom(new InternetAddress(from));
				message.setRecipients(Message.RecipientType.CC, ccList);

				if (bccList.length > 0) {
					message.setRecipients(Message.RecipientType.BCC, bccList);
				}

				// The subject goes out as a Base64 encoded-word in smtpEncode, iso-2022-jp by
				// default.
				message.setSubject(MimeUtility.encodeWord(subject,
						this.smtpEncode, "B"));

				Map attachments = null;

				if (address != null && maildata.isInsertTitleFlg()) {
					attachments = maildata.getAttachments(address);
				} else {
					attachments = maildata.getAttachments();
				}
				// Any attachment makes the message multipart: the text body first, then one part
				// per map entry; the mail type picks the subtype, otherwise the JavaMail default
				// of mixed.
				if (!attachments.isEmpty()) {
					Multipart mp = null;
					if ("multipart/alternative".equals(maildata.getMailType())) {
						mp = new MimeMultipart("alternative");
					} else if ("multipart/related".equals(maildata
							.getMailType())) {
						mp = new MimeMultipart("related");
					} else {
						mp = new MimeMultipart();
					}
					MimeBodyPart mbp1 = new MimeBodyPart();
					mbp1.setText(content, this.smtpEncode);
					mbp1.setHeader("Content-Type", "text/plain;charset="
							+ this.smtpEncode);
					mp.addBodyPart(mbp1);

					for (Iterator itr = attachments.keySet().iterator(); itr
							.hasNext();) {
						String fileName = (String) itr.next();
						Object attachBody = attachments.get(fileName);
						// A non-null value is added as inline HTML text; a null value means the
						// key is a file name to read from fileDistination.
						if (attachBody != null) {
							MimeBodyPart mbp2 = new MimeBodyPart();
							mbp2.setText(attachBody.toString(), this.smtpEncode);
							mbp2.setHeader("Content-Type", "text/html;charset="
									+ this.smtpEncode);
							mp.addBodyPart(mbp2);
						} else {
							// re-decode the file name bytes (fileEncodingType) as smtpEncode
							fileName = new String(fileName
									.getBytes(fileEncodingType),
									this.smtpEncode);
							MimeBodyPart mbp2 = new MimeBodyPart();
							// The path is a plain concatenation, so fileDistination has to end
							// with a separator.
							FileDataSource fds = new FileDataSource(
									this.fileDistination + fileName);
							mbp2.setDataHandler(new DataHandler(fds));
							mbp2.setFileName(MimeUtility.encodeWord(fds
									.getName()));
							mp.addBodyPart(mbp2);
						}
					}
					message.setContent(mp);
				} else {
					message.setText(content, this.smtpEncode);
				}
				// The mail type sets the Content-Type of a single-part message only; a multipart
				// keeps its own. An empty or null mail type defaults to HTML.
				if (attachments.isEmpty()) {
					if (null != maildata.getMailType()
							&& !"".equals(maildata.getMailType())) {
						if ("text".equals(maildata.getMailType())) {
							message.setHeader("Content-Type", "text/plain;charset="
									+ this.smtpEncode);
						} else if ("html".equals(maildata.getMailType())) {
							message.setHeader("Content-Type", "text/html;charset="
									+ this.smtpEncode);
						}
					} else {
						message.setHeader("Content-Type", "text/html;charset="
								+ this.smtpEncode);
					}
				}
				message.saveChanges();
			} catch (Exception e) {
				// no half-built message goes out: each recipient fails below
				log.error("Mail not composed ( from = " + from + " )", e);
				message = null;
			}
			Transport transport = null;
			try {
				transport = session.getTransport("smtp");
				transport.connect();

				// Each To address gets its own envelope while the To header lists all of them.
				for (int i = 0; i < toList.length; i++) {
					// For a domain flagged abnormal, e.g. maxSendable 50: with a non-zero
					// limitInterval the call returns that interval once 50 attempts are made,
					// leaving this item in the list; with limitInterval 0 the connection is
					// instead reopened after every 50 attempts.
					if (status.isAbnormalFlg()) {
						if (sendMailCount >= status.getMaxSendable()
								&& status.getLimitInterval() != 0) {
							return status.getLimitInterval();	// sending limit of this domain reached
						} else if (i > 0 && sendMailCount > 0
								&& status.getMaxSendable() > 0
								&& sendMailCount % status.getMaxSendable() == 0) {
							transport.close();
							transport = session.getTransport("smtp");
							transport.connect();
						}
					} else {
						// Otherwise, e.g. with limitOnSession 100, the connection is reopened
						// before the 101st, 201st and later To address of this item.
						if (i > 0 && limitOnSession > 0 && (i % limitOnSession) == 0) {
							transport.close();
							transport = session.getTransport("smtp");
							transport.connect();
						}
					}
					InternetAddress[] to = new InternetAddress[1];
					to[0] = toList[i];
					// Addresses already OK from an earlier call are skipped and do not count
					// toward sendMailCount.
					if ("OK".equalsIgnoreCase(status.getStatus(toList[i]
							.getAddress()))) {
						continue;
					}
					try {
						// When composing failed, message is null, so this call throws and the
						// address goes to the FAIL branch.
						message.setRecipients(Message.RecipientType.TO, toList);
						transport.sendMessage(message, to);
						status.setStatus(toList[i].getAddress(), "OK");
						status.setDirty(true);
						if (log.isDebugEnabled()) {
							log
									.debug(" Mail Send success ( to address = "
											+ toList[i].getAddress() + " )");
						}
					} catch (Exception e) {
						// Each failure raises the domain's failed count and marks the status
						// dirty, just as a success marks it dirty.
						status.setStatus(toList[i].getAddress(), "FAIL");
						status.setSendFailed((status.getSendFailed() + 1));
						status.setDirty(true);
						if (log.isDebugEnabled()) {
							log.debug(" Mail Send Failed ( to address = "
									+ toList[i].getAddress() + " )");
							log.debug(e.toString());
						}
					}
					sendMailCount++;
				}
				// CC and BCC follow the same limit checks as To, but with ccBccNotSendFlg set
				// neither list is sent.
				if (!ccBccNotSendFlg) {
					for (int i = 0; i < ccList.length; i++) {
						if (status.isAbnormalFlg()) {
							if (sendMailCount >= status.getMaxSendable()
									&& status.getLimitInterval() != 0) {
								return status.getLimitInterval(); // sending limit of this domain reached
							} else if (sendMailCount > 0
									&& status.getMaxSendable() > 0
									&& sendMailCount % status.getMaxSendable() == 0) {
								transport.close();
								transport = session.getTransport("smtp");
								transport.connect();
							}
						} else {
							if (limitOnSession > 0 && (i % limitOnSession) == 0) {
								transport.close();
								transport = session.getTransport("smtp");
								transport.connect();
							}
						}
						InternetAddress[] cc = new InternetAddress[1];
						cc[0] = ccList[i];
						if ("OK".equalsIgnoreCase(status.getStatus(ccList[i]
								.getAddress()))) {
							continue;
						}
						try {
							// The CC header is replaced with just this one address before each
							// send.
							message.setRecipient(Message.RecipientType.CC,
									ccList[i]);
							transport.sendMessage(message, cc);
							status.setStatus(ccList[i].getAddress(), "OK");
							status.setDirty(true);
						} catch (Exception e) {
							status.setStatus(ccList[i].getAddress(), "FAIL");
							status.setSendFailed((status.getSendFailed() + 1));
							status.setDirty(true);
							if (log.isDebugEnabled()) {
								log.debug(" Mail Send Failed ( cc address = "
										+ ccList[i].getAddress() + " )");
								log.debug(e.toString());
							}
						}
						sendMailCount++;
					}
					for (int i = 0; i < bccList.length; i++) {
						if (status.isAbnormalFlg()) {
							// check if mail is abnormal mail server
							if (sendMailCount >= status.getMaxSendable()
									&& status.getLimitInterval() != 0) {
								return status.getLimitInterval(); // sending limit of this domain reached
							} else if (sendMailCount > 0
									&& status.getMaxSendable() > 0
									&& sendMailCount % status.getMaxSendable() == 0) {
								transport.close();
								transport = session.getTransport("smtp");
								transport.connect();
							}
						} else {
							if (limitOnSession > 0 && (i % limitOnSession) == 0) {
								transport.close();
								transport = session.getTransport("smtp");
								transport.connect();
							}
						}
						InternetAddress[] bcc = new InternetAddress[1];
						bcc[0] = bccList[i];
						if ("OK".equalsIgnoreCase(status.getStatus(bccList[i]
								.getAddress()))) {
							continue;
						}
						try {
							// Likewise the BCC header holds only the address being sent to.
							message.setRecipient(Message.RecipientType.BCC,
									bccList[i]);
							transport.sendMessage(message, bcc);
							status.setStatus(bccList[i].getAddress(), "OK");
							status.setDirty(true);
						} catch (Exception e) {
							status.setStatus(bccList[i].getAddress(), "FAIL");
							status.setSendFailed((status.getSendFailed() + 1));
							status.setDirty(true);
							if (log.isDebugEnabled()) {
								log.debug(" Mail Send Failed ( bcc address = "
										+ bccList[i].getAddress() + " )");
								log.debug(e.toString());
							}
						}
						sendMailCount++;
					}
				}
				transport.close();
			} catch (Exception e1) {
				// the connection failed: the To addresses not sent yet are recorded as failed
				log.error("Mail Send Failed ( smtp host = " + smtpHost + " )", e1);
				for (int i = 0; i < toList.length; i++) {
					if (!"OK".equalsIgnoreCase(status.getStatus(toList[i].getAddress()))) {
						status.setStatus(toList[i].getAddress(), "FAIL");
						status.setSendFailed((status.getSendFailed() + 1));
						status.setDirty(true);
					}
				}
			} finally {
				try {
					if (transport != null) {
						transport.close();
					}
				} catch (Exception e) {
				}
			}
			// Also reached when sending failed, so a failed item is not retried by a later call;
			// only the limit return and an address error leave it in place.
			this.mailDataList.remove(mailIndex);
		}
		// Runs only after the whole list is processed; an early return leaves retry count,
		// completion and end time unchanged, and a new status is stored only here.
		status.setRetryCount(status.getRetryCount() + 1);
		status.setCompleteFlg(true);
		status.setEndTime(Calendar.getInstance().getTime());
		if (domainStatusMap != null) {
			domainStatusMap.put(currentDomain, status);
		}
		return 0; // all mail data processed
	}

	/**
	 * Swaps seven specific characters for other code points one by one and keeps every other
	 * character as it is; null comes back as null.
	 */
	private String toJIS(String s) {
		if (s == null) {
			return s;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case 0xff5e:
				c = 0x301c;
				break;
			case 0x2225:
				c = 0x2016;
				break;
			case 0xff0d:
				c = 0x2212;
				break;
			case 0xffe0:
				c = 0xa2;
				break;
			case 0xffe1:
				c = 0xa3;
				break;
			case 0xffe2:
				c = 0xac;
				break;
			case 0xff3c:
				c = 0x5c;
				break;
			}
			sb.append(c);
		}
		return sb.toString();
	}

	public String getBccMailAdddress() {
		return this.bccMailAdddress;
	}

	public void setBccMailAdddress(String bccMailAdddress) {
		this.bccMailAdddress = bccMailAdddress;
	}

	public String getClientOsEncode() {
		return this.clientOsEncode;
	}

	public void setClientOsEncode(String clientOsEncode) {
		this.clientOsEncode = clientOsEncode;
	}

	public String getFileDistination() {
		return this.fileDistination;
	}

	public void setFileDistination(String fileDistination) {
		this.fileDistination = fileDistination;
	}

	public String getFileEncodingType() {
		return this.fileEncodingType;
	}

	public void setFileEncodingType(String fileEncodingType) {
		this.fileEncodingType = fileEncodingType;
	}

	public List getMailDataList() {
		return this.mailDataList;
	}

	public void setMailDataList(List mailDataList) {
		this.mailDataList = mailDataList;
	}

	public String getPopAccessPassword() {
		return this.popAccessPassword;
	}

	public void setPopAccessPassword(String popAccessPassword) {
		this.popAccessPassword = popAccessPassword;
	}

	public String getPopAccessUserName() {
		return this.popAccessUserName;
	}

	public void setPopAccessUserName(String popAccessUserName) {
		this.popAccessUserName = popAccessUserName;
	}

	public boolean isPopBeforeSmtp() {
		return this.popBeforeSmtp;
	}

	public void setPopBeforeSmtp(boolean popBeforeSmtp) {
		this.popBeforeSmtp = popBeforeSmtp;
	}

	public String getPopServerAddress() {
		return this.popServerAddress;
	}

	public void setPopServerAddress(String popServerAddress) {
		this.popServerAddress = popServerAddress;
	}

	public String getServerOsEncode() {
		return this.serverOsEncode;
	}

	public void setServerOsEncode(String serverOsEncode) {
		this.serverOsEncode = serverOsEncode;
	}

	public boolean isShiftJISFlg() {
		return this.shiftJISFlg;
	}

	public void setShiftJISFlg(boolean shiftJISFlg) {
		this.shiftJISFlg = shiftJISFlg;
	}

	public String getSmtpEncode() {
		return this.smtpEncode;
	}

	public void setSmtpEncode(String smtpEncode) {
		this.smtpEncode = smtpEncode;
	}

	public String getSmtpServerAddress() {
		return this.smtpServerAddress;
	}

	public void setSmtpServerAddress(String smtpServerAddress) {
		this.smtpServerAddress = smtpServerAddress;
	}

	public boolean isSmtpDirectFlg() {
		return this.smtpDirectFlg;
	}

	public void setSmtpDirectFlg(boolean smtpDirectFlg) {
		this.smtpDirectFlg = smtpDirectFlg;
	}

	public boolean isCcBccNotSendFlg() {
		return ccBccNotSendFlg;
	}

	public void setCcBccNotSendFlg(boolean ccBccNotSendFlg) {
		this.ccBccNotSendFlg = ccBccNotSendFlg;
	}

	public int getLimitOnSession() {
		return limitOnSession;
	}

	public void setLimitOnSession(int limitOnSession) {
		this.limitOnSession = limitOnSession;
	}

	public String getCurrentDomain() {
		return currentDomain;
	}

	public void setCurrentDomain(String currentDomain) {
		this.currentDomain = currentDomain;
	}

	public Map getDomainStatusMap() {
		return domainStatusMap;
	}

	public void setDomainStatusMap(Map domainStatusMap) {
		this.domainStatusMap = domainStatusMap;
	}

	/**
	 * Null when no map is set or this domain has no entry yet, e.g. before the first execute for
	 * it.
	 */
	public MailStatus getCurrentMailStatus() {
		MailStatus status = null;
		if (domainStatusMap != null){
			status = (MailStatus) domainStatusMap.get(currentDomain);
		}
		return status;
	}
}
