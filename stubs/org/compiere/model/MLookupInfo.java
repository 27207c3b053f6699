/*
 * Stand-in for the ERP host's lookup definition: the query of a lookup (key, value, name columns)
 * and its key column.
 */
package org.compiere.model;

public class MLookupInfo {

	public String Query;

	public String KeyColumn;

	public MLookupInfo(String query, String keyColumn) {
		Query = query;
		KeyColumn = keyColumn;
	}
}
