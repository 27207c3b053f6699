/*
 * Stand-in for the ERP host's product attribute (M_Attribute): the attributes of the client and
 * the values of a list attribute (M_AttributeValue).
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.KeyNamePair;

public class MAttribute {

	private final int id;
	private final String name;
	private final boolean list;

	private MAttribute(ResultSet rs) throws SQLException {
		id = rs.getInt("M_Attribute_ID");
		name = rs.getString("Name");
		list = "L".equals(rs.getString("AttributeValueType"));
	}

	/**
	 * The active attributes of the login's client (and the system client) by name; only product
	 * attributes (not instance attributes) and only list attributes when asked.
	 */
	public static MAttribute[] getOfClient(Ctx ctx, boolean onlyProductAttributes, boolean onlyListAttributes) {
		String sql = "SELECT M_Attribute_ID, Name, AttributeValueType FROM M_Attribute"
			+ " WHERE AD_Client_ID IN (0,?) AND IsActive='Y'"
			+ (onlyProductAttributes ? " AND IsInstanceAttribute='N'" : "")
			+ (onlyListAttributes ? " AND AttributeValueType='L'" : "")
			+ " ORDER BY Name";
		List<MAttribute> attributes = new ArrayList<MAttribute>();
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, ctx.getAD_Client_ID());
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				attributes.add(new MAttribute(rs));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		return attributes.toArray(new MAttribute[attributes.size()]);
	}

	/** The active values of a list attribute by name; null when it is no list or has none. */
	public MAttributeValue[] getMAttributeValues() {
		if (!list) {
			return null;
		}
		String sql = "SELECT M_AttributeValue_ID, M_Attribute_ID, Name FROM M_AttributeValue"
			+ " WHERE M_Attribute_ID=? AND IsActive='Y' ORDER BY Name";
		List<MAttributeValue> values = new ArrayList<MAttributeValue>();
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, id);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				values.add(new MAttributeValue(rs.getInt(1), rs.getInt(2), rs.getString(3)));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		// Gives null for a list without values and puts no leading null entry in the array, where
		// the host adds one for a non-mandatory attribute.
		return values.isEmpty() ? null : values.toArray(new MAttributeValue[values.size()]);
	}

	public String getName() {
		return name;
	}

	public KeyNamePair getKeyNamePair() {
		return new KeyNamePair(id, name);
	}
}
