package com.pridelin.util.mail;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs one BaseMailSender on a named thread. While the sender stops at a domain's send limit
 * (execute returns a positive interval), the thread waits that many milliseconds and calls it
 * again; the sender resumes with the mails it has left.
 */
public class MailSenderThread extends Thread {

	/** started threads that have not finished */
	private static final Set runningThreads = new HashSet();

	private final Log log = LogFactory.getLog(this.getClass());

	private BaseMailSender mailSender = null;

	public MailSenderThread(ThreadGroup group, String name) {
		super(group, name);
	}

	public void setMailSender(BaseMailSender mailSender) {
		this.mailSender = mailSender;
	}

	/**
	 * The thread is registered before it starts, so isTheThreadRunning reports it from the moment
	 * start is called, not only once run begins.
	 */
	public void start() {
		synchronized (runningThreads) {
			runningThreads.add(this);
		}
		super.start();
	}

	public void run() {
		try {
			// A sender that was never set fails here with a NullPointerException, which is logged
			// below like any other failure.
			int interval = mailSender.execute();
			// Zero or a negative interval means the sender is done.
			while (interval > 0) {
				Thread.sleep(interval);
				interval = mailSender.execute();
			}
		} catch (InterruptedException e) {
			// stopped as overdue
		} catch (Exception e) {
			log.error("Mail sending failed in " + getName(), e);
		} finally {
			// Runs on every exit path, including interruption and failure, so a finished thread
			// never stays listed.
			synchronized (runningThreads) {
				runningThreads.remove(this);
			}
		}
	}

	/**
	 * @return true while a MailSenderThread of that name has been started and not finished
	 */
	public static boolean isTheThreadRunning(String name) {
		// The HashSet is not thread-safe, so it is iterated under the same lock that start and run
		// use to change it.
		synchronized (runningThreads) {
			for (Iterator itr = runningThreads.iterator(); itr.hasNext();) {
				if (((Thread) itr.next()).getName().equals(name)) {
					return true;
				}
			}
		}
		return false;
	}
}
