/*
 * Stand-in for the ERP host's workflow node: the AD_WF_Node row's name, description, help, its
 * action and, for a user choice, the column whose value the user chooses.
 */
package org.compiere.wf;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.compiere.model.MColumn;
import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MWFNode {

	private final Ctx ctx;
	private String name;
	private String description;
	private String help;
	private String action;
	private int AD_Column_ID;

	public MWFNode(Ctx ctx, int AD_WF_Node_ID, String trxName) {
		this.ctx = ctx;
		String sql = "SELECT Name, Description, Help, Action, AD_Column_ID FROM AD_WF_Node WHERE AD_WF_Node_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, AD_WF_Node_ID);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				name = rs.getString(1);
				description = rs.getString(2);
				help = rs.getString(3);
				action = rs.getString(4);
				AD_Column_ID = rs.getInt(5);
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

	public String getDescription() {
		return description;
	}

	public String getHelp() {
		return help;
	}

	public String getAction() {
		return action;
	}

	/** The column of a user choice, null when the node has none. */
	public MColumn getColumn() {
		return AD_Column_ID == 0 ? null : new MColumn(ctx, AD_Column_ID, null);
	}
}
