package com.pridelin.util.mail;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Delivery state of one mail domain: its host, the send times, the result ("OK" or "FAIL") of
 * every address sent to, and the send limit of a domain marked abnormal. A sender thread writes
 * it while MassMailSender reads it, so the address results are guarded.
 */
public class MailStatus implements Serializable {

	private String mailDomain;

	private String mailHost;

	private Date startTime;

	private Date endTime;

	/** address to "OK" or "FAIL", in sending order */
	private final Map statusMap = new LinkedHashMap();

	/** changed since it was last saved */
	private boolean dirty;

	private int sendFailed;

	private int retryCount;

	private boolean completeFlg;

	/** the domain has a send limit (maxSendable messages, then wait limitInterval ms) */
	private boolean abnormalFlg;

	/** -1: no limit */
	private int maxSendable = -1;

	/** milliseconds to wait once maxSendable messages were sent; 0: no wait */
	private int limitInterval;

	/**
	 * @return "OK", "FAIL", or null when nothing was sent to the address
	 */
	public synchronized String getStatus(String address) {
		return (String) statusMap.get(address);
	}

	/**
	 * Putting an address again replaces its status but keeps its first place in the order, since
	 * LinkedHashMap keeps the insertion order on re-insert.
	 */
	public synchronized void setStatus(String address, String status) {
		statusMap.put(address, status);
	}

	/**
	 * @return the addresses whose status is "FAIL"
	 */
	public synchronized List getFailedList() {
		// A new list is built under the lock, so the caller gets a snapshot. Iterating statusMap
		// while the sender puts into it could throw ConcurrentModificationException.
		List failedList = new LinkedList();
		for (Iterator itr = statusMap.keySet().iterator(); itr.hasNext();) {
			String address = (String) itr.next();
			// Only the exact string "FAIL" counts. The constant on the left also copes with a null
			// status.
			if ("FAIL".equals(statusMap.get(address))) {
				failedList.add(address);
			}
		}
		return failedList;
	}

	public void setMailDomain(String mailDomain) {
		this.mailDomain = mailDomain;
	}

	public String getMailHost() {
		return mailHost;
	}

	public void setMailHost(String mailHost) {
		this.mailHost = mailHost;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public int getSendFailed() {
		return sendFailed;
	}

	public void setSendFailed(int sendFailed) {
		this.sendFailed = sendFailed;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public boolean isCompleteFlg() {
		return completeFlg;
	}

	public void setCompleteFlg(boolean completeFlg) {
		this.completeFlg = completeFlg;
	}

	public boolean isAbnormalFlg() {
		return abnormalFlg;
	}

	public void setAbnormalFlg(boolean abnormalFlg) {
		this.abnormalFlg = abnormalFlg;
	}

	public int getMaxSendable() {
		return maxSendable;
	}

	/**
	 * Any value below 0 acts as no limit only where callers test for -1; the default is -1.
	 */
	public void setMaxSendable(int maxSendable) {
		this.maxSendable = maxSendable;
	}

	public int getLimitInterval() {
		return limitInterval;
	}

	/**
	 * Taken together with maxSendable: after maxSendable messages the sender waits this many
	 * milliseconds.
	 */
	public void setLimitInterval(int limitInterval) {
		this.limitInterval = limitInterval;
	}
}
