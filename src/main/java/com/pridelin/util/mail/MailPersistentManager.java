/*
 * Stores mail data items and reads them back by integer index.
 */
package com.pridelin.util.mail;

public interface MailPersistentManager {
	public abstract void save(BaseMailData mailData);

	public abstract BaseMailData read(int index);
}
