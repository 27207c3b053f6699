/*
 * Stand-in for the ERP host's lookup of a table or a list: the pairs of key and name read with
 * the query of its MLookupInfo (key, value, name). A list's pairs are value pairs.
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.compiere.framework.Lookup;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.DisplayType;
import org.compiere.util.KeyNamePair;
import org.compiere.util.NamePair;
import org.compiere.util.ValueNamePair;

public class MLookup extends Lookup {

	private final int displayType;
	private MLookupInfo info;

	/** A lookup of the display type, to be initialized with its definition. */
	public MLookup(Ctx ctx, int windowNo, int displayType) {
		this.displayType = displayType;
	}

	MLookup(MLookupInfo info) {
		this.displayType = DisplayType.TableDir;
		this.info = info;
	}

	public MLookup initialize(MLookupInfo info) {
		this.info = info;
		return this;
	}

	public ArrayList<NamePair> getData(boolean mandatory, boolean onlyValidated,
			boolean onlyActive, boolean temporary) {
		ArrayList<NamePair> list = new ArrayList<NamePair>();
		if (!mandatory) {
			list.add(displayType == DisplayType.List ? new ValueNamePair("", "") : new KeyNamePair(-1, ""));
		}
		try {
			PreparedStatement pstmt = DB.prepareStatement(info.Query, null);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				list.add(displayType == DisplayType.List ? new ValueNamePair(rs.getString(2), rs.getString(3))
					: new KeyNamePair(rs.getInt(1), rs.getString(3)));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(info.Query, e);
		}
		return list;
	}
}
