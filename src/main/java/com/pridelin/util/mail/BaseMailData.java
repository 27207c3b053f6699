package com.pridelin.util.mail;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One mail: sender, To/Cc/Bcc address lists, subject, body and attachments, plus the delivery
 * state that MassMailSender keeps on it (processor, status, end date, per-domain MailStatus map).
 */
public class BaseMailData implements Serializable {

	private String from;

	private List toList;

	private List ccList;

	private List bccList;

	private String subject;

	private String contentTitle;

	private String content;

	/** file name to attachment; a non-null value is an HTML part, a null value a file */
	private Map attachments = new HashMap();

	/** "text", "html", "multipart/alternative" or "multipart/related"; empty means HTML */
	private String mailType;

	private String mailFlag;

	private Date createDate;

	/** mail address to the addressee's name */
	private Map addressNameMap;

	private boolean insertTitleFlg;

	private String preInsertTitle;

	private String postInsertTitle;

	private String processor;

	/** 0: not started, 1: sending, 2: finished */
	private int status;

	private Date endDate;

	/** domain to its MailStatus */
	private Map hostStatusMap;

	/** the last address that could not be parsed */
	private String unexistAddress;

	/**
	 * The title put at the top of the body for one address: the content title on a line of its
	 * own (when set), then the pre-insert text, the addressee's name from the address-name map
	 * (the address itself when it has none) and the post-insert text. Reads the title through
	 * getContentTitle(), so a subclass that keeps its own title field is honoured.
	 */
	private String getInsertTitle(String address) {
		// The name falls back to the address when the map is missing, has no entry, or holds an
		// empty name. With no content title, a pre text of "To: ", the name "Sales" and a post
		// text of " team", the title is "To: Sales team".
		String name = null;
		if (addressNameMap != null) {
			name = (String) addressNameMap.get(address);
		}
		if (name == null || name.length() == 0) {
			name = address;
		}
		StringBuffer sb = new StringBuffer();
		if (getContentTitle() != null && getContentTitle().length() > 0) {
			sb.append(getContentTitle()).append("\n");
		}
		if (preInsertTitle != null) {
			sb.append(preInsertTitle);
		}
		sb.append(name);
		if (postInsertTitle != null) {
			sb.append(postInsertTitle);
		}
		return sb.toString();
	}

	/**
	 * The body for one address: with the insert-title flag set, the title for that address
	 * followed by the content; otherwise the content alone.
	 */
	public String getContent(String address) {
		// A null address also gives the content unchanged, with no title.
		if (!insertTitleFlg || address == null) {
			return content;
		}
		// Null content becomes empty, so the title is still sent. A blank line separates title and
		// content.
		return getInsertTitle(address) + "\n\n" + (content == null ? "" : content);
	}

	/**
	 * The attachments for one address: with the insert-title flag set, a copy of the map in which
	 * every HTML part (non-null value) starts with the title for that address; otherwise the map
	 * itself.
	 */
	public Map getAttachments(String address) {
		// Without a title the stored map itself is returned, so changes by the caller reach this
		// mail.
		if (!insertTitleFlg || address == null || attachments == null) {
			return attachments;
		}
		// Line breaks become <br> for HTML, and two <br> end the title, as the blank line does in
		// text. "News\nTo: Sales team" becomes "News<br>To: Sales team<br><br>".
		String title = getInsertTitle(address).replaceAll("\n", "<br>") + "<br><br>";
		// A new map for each address keeps the stored attachments unchanged. File entries are
		// copied with their null value.
		Map result = new HashMap();
		for (Iterator itr = attachments.keySet().iterator(); itr.hasNext();) {
			Object key = itr.next();
			Object body = attachments.get(key);
			result.put(key, body == null ? null : title + body);
		}
		return result;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public List getToList() {
		return toList;
	}

	public void setToList(List toList) {
		this.toList = toList;
	}

	public List getCcList() {
		return ccList;
	}

	public void setCcList(List ccList) {
		this.ccList = ccList;
	}

	public List getBccList() {
		return bccList;
	}

	public void setBccList(List bccList) {
		this.bccList = bccList;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Map getAttachments() {
		return attachments;
	}

	public void setAttachments(Map attachments) {
		this.attachments = attachments;
	}

	public String getMailType() {
		return mailType;
	}

	public void setMailType(String mailType) {
		this.mailType = mailType;
	}

	public String getMailFlag() {
		return mailFlag;
	}

	public void setMailFlag(String mailFlag) {
		this.mailFlag = mailFlag;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Map getAddressNameMap() {
		return addressNameMap;
	}

	public void setAddressNameMap(Map addressNameMap) {
		this.addressNameMap = addressNameMap;
	}

	public boolean isInsertTitleFlg() {
		return insertTitleFlg;
	}

	public void setInsertTitleFlg(boolean insertTitleFlg) {
		this.insertTitleFlg = insertTitleFlg;
	}

	public String getPreInsertTitle() {
		return preInsertTitle;
	}

	public void setPreInsertTitle(String preInsertTitle) {
		this.preInsertTitle = preInsertTitle;
	}

	public String getPostInsertTitle() {
		return postInsertTitle;
	}

	public void setPostInsertTitle(String postInsertTitle) {
		this.postInsertTitle = postInsertTitle;
	}

	public void setProcessor(String processor) {
		this.processor = processor;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Map getHostStatusMap() {
		return hostStatusMap;
	}

	public void setHostStatusMap(Map hostStatusMap) {
		this.hostStatusMap = hostStatusMap;
	}

	public void setUnexistAddress(String unexistAddress) {
		this.unexistAddress = unexistAddress;
	}
}
