/*
 * Stand-in for the ERP host's form definition: the AD_Form row's name.
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MForm {

	private String name;

	public MForm(Ctx ctx, int AD_Form_ID, String trxName) {
		String sql = "SELECT Name FROM AD_Form WHERE AD_Form_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, AD_Form_ID);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				name = rs.getString(1);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** Description and help are not kept: no page reads them. */
	public void setDescription(String description) {
	}

	/**
	 * Unlike the host's MForm, which stores both in AD_Form.
	 */
	public void setHelp(String help) {
	}
}
