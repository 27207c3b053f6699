/*
 * Stand-in for the ERP host's lookup of a table: the pairs of its key and its identifier, read
 * with the query of its MLookupInfo.
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.compiere.framework.Lookup;
import org.compiere.util.DB;
import org.compiere.util.KeyNamePair;
import org.compiere.util.NamePair;

public class MLookup extends Lookup {

	private final MLookupInfo info;

	MLookup(MLookupInfo info) {
		this.info = info;
	}

	public ArrayList<NamePair> getData(boolean mandatory, boolean onlyValidated,
			boolean onlyActive, boolean temporary) {
		ArrayList<NamePair> list = new ArrayList<NamePair>();
		if (!mandatory) {
			list.add(new KeyNamePair(-1, ""));
		}
		try {
			PreparedStatement pstmt = DB.prepareStatement(info.Query, null);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				list.add(new KeyNamePair(rs.getInt(1), rs.getString(3)));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(info.Query, e);
		}
		return list;
	}
}
