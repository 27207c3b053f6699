/*
 * Stand-in for the ERP host's reference list: the value/name pairs of a list reference, read
 * from AD_Ref_List.
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.compiere.util.DB;
import org.compiere.util.ValueNamePair;

public class MRefList {

	/** The active values of the reference by name; optional puts an empty pair first. */
	public static ValueNamePair[] getList(int AD_Reference_ID, boolean optional) {
		String sql = "SELECT \"VALUE\", Name FROM AD_Ref_List WHERE AD_Reference_ID=? AND IsActive='Y' ORDER BY Name";
		List<ValueNamePair> list = new ArrayList<ValueNamePair>();
		if (optional) {
			list.add(new ValueNamePair("", ""));
		}
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, AD_Reference_ID);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				list.add(new ValueNamePair(rs.getString(1), rs.getString(2)));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		return list.toArray(new ValueNamePair[list.size()]);
	}
}
