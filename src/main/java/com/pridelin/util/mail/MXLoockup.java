package com.pridelin.util.mail;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

/**
 * Finds the domain of a mail address and the mail host of a domain.
 */
public class MXLoockup {

	/**
	 * @return the part after the last '@' (without a closing '>'), in lower case; null when the
	 *         address has no domain
	 */
	public static String lookupDomain(String address) {
		if (address == null || address.lastIndexOf('@') < 0) {
			return null;
		}
		String domain = address.substring(address.lastIndexOf('@') + 1).trim();
		if (domain.endsWith(">")) {
			domain = domain.substring(0, domain.length() - 1).trim();
		}
		// An address ending in "@" or "@>" leaves an empty domain, which gives null rather than
		// "".
		return domain.length() > 0 ? domain.toLowerCase() : null;
	}

	/**
	 * Looks up the MX records of the domain through the JNDI DNS provider (half a second per try,
	 * one retry, so it fails fast without DNS) and returns the host with the lowest preference.
	 * A domain without MX records is its own mail host when its name resolves (the implicit MX);
	 * otherwise, or for a null domain, the result is null.
	 */
	public static String lookupHost(String domain) {
		if (domain == null) {
			return null;
		}
		String host = null;
		try {
			Hashtable env = new Hashtable();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.dns.DnsContextFactory");
			env.put("com.sun.jndi.dns.timeout.initial", "500");
			env.put("com.sun.jndi.dns.timeout.retries", "1");
			DirContext ctx = new InitialDirContext(env);
			try {
				Attribute mx = ctx.getAttributes(domain, new String[] {"MX"}).get("MX");
				int best = Integer.MAX_VALUE;
				// No MX attribute leaves the enumeration null, so the loop is skipped and the
				// implicit MX below applies.
				for (NamingEnumeration e = (mx == null ? null : mx.getAll()); e != null && e.hasMore();) {
					// a record reads "<preference> <host>."
					String[] record = e.next().toString().trim().split("\\s+");
					// The host is the last token, without the trailing dot of the absolute name:
					// "10 mail.x.com." gives preference 10 and host "mail.x.com".
					String name = record[record.length - 1];
					if (name.endsWith(".")) {
						name = name.substring(0, name.length() - 1);
					}
					// A record with the host alone counts as preference 0. The strict comparison
					// below lets the first record win a tie.
					int preference = record.length > 1 ? Integer.parseInt(record[0]) : 0;
					if (name.length() > 0 && preference < best) {
						best = preference;
						host = name;
					}
				}
			} finally {
				// Closed in finally, so the context is released even when the lookup throws.
				ctx.close();
			}
		} catch (NamingException e) {
			// no MX record, no such domain, or no DNS at all
		} catch (NumberFormatException e) {
			// a malformed record: fall back to the domain itself
		}
		if (host != null) {
			return host;
		}
		try {
			// Only whether the name resolves matters; the address found is discarded.
			InetAddress.getByName(domain);
			return domain;
		} catch (UnknownHostException e) {
			return null;
		}
	}
}
