/*
 * Stand-in for the ERP host's workflow activity: an AD_WF_Activity row waiting for a user, with
 * its node, the history of its workflow process (AD_WF_EventAudit) and the user's answers: a
 * choice (the value is written into the node's column of the activity's record), a confirmation
 * or a forward to another user. Answers and confirmations close the activity; each step leaves an
 * event audit row.
 */
package org.compiere.wf;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import org.apache.commons.lang.StringEscapeUtils;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.DisplayType;

public class MWFActivity {

	/** Open and waiting for the user (the state the activity list reads). */
	public static final String WFSTATE_Suspended = "OS";
	/** Closed and completed. */
	public static final String WFSTATE_Completed = "CC";

	private final Ctx ctx;
	private final int AD_WF_Activity_ID;
	private final int AD_Client_ID;
	private final int AD_Org_ID;
	private final int AD_WF_Process_ID;
	private final int AD_WF_Node_ID;
	private final int AD_Table_ID;
	private final int Record_ID;
	private int AD_User_ID;
	private String textMsg;
	private MWFNode node;

	/** The activity of the current row of a query on AD_WF_Activity. */
	public MWFActivity(Ctx ctx, ResultSet rs, String trxName) throws SQLException {
		// The trxName argument is ignored here, so every query of this stub runs outside any
		// transaction, unlike the host's activity, which keeps it for its later saves.
		this.ctx = ctx;
		AD_WF_Activity_ID = rs.getInt("AD_WF_Activity_ID");
		AD_Client_ID = rs.getInt("AD_Client_ID");
		AD_Org_ID = rs.getInt("AD_Org_ID");
		AD_WF_Process_ID = rs.getInt("AD_WF_Process_ID");
		AD_WF_Node_ID = rs.getInt("AD_WF_Node_ID");
		AD_Table_ID = rs.getInt("AD_Table_ID");
		Record_ID = rs.getInt("Record_ID");
		AD_User_ID = rs.getInt("AD_User_ID");
		textMsg = rs.getString("TextMsg");
	}

	public int getAD_WF_Activity_ID() {
		return AD_WF_Activity_ID;
	}

	public String getTextMsg() {
		return textMsg;
	}

	public MWFNode getNode() {
		if (node == null) {
			node = new MWFNode(ctx, AD_WF_Node_ID, null);
		}
		return node;
	}

	public String getNodeName() {
		return getNode().getName();
	}

	public String getNodeDescription() {
		return getNode().getDescription();
	}

	public String getNodeHelp() {
		return getNode().getHelp();
	}

	/** The event audit of the activity's process as an HTML table, oldest first. */
	public String getHistoryHTML() {
		String sql = "SELECT e.Created, n.Name, e.WFState, u.Name, e.TextMsg FROM AD_WF_EventAudit e"
			+ " INNER JOIN AD_WF_Node n ON (e.AD_WF_Node_ID=n.AD_WF_Node_ID)"
			+ " LEFT OUTER JOIN AD_User u ON (e.AD_User_ID=u.AD_User_ID)"
			+ " WHERE e.AD_WF_Process_ID=? ORDER BY e.Created, e.AD_WF_EventAudit_ID";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		StringBuilder html = new StringBuilder("<table border=\"1\">"
			+ "<tr><th>Date</th><th>Node</th><th>State</th><th>User</th><th>Message</th></tr>");
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, AD_WF_Process_ID);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				html.append("<tr><td>").append(format.format(rs.getTimestamp(1)));
				for (int i = 2; i <= 5; i++) {
					String text = rs.getString(i);
					html.append("</td><td>").append(text == null ? "" : StringEscapeUtils.escapeHtml(text));
				}
				html.append("</td></tr>");
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		return html.append("</table>").toString();
	}

	/**
	 * Hands the open activity to another active user; false when the user is the one it is with,
	 * is not an active user, or the activity is no longer open.
	 */
	public boolean forwardTo(int AD_User_ID, String textMsg) throws SQLException {
		if (AD_User_ID == this.AD_User_ID) {
			return false;
		}
		String name = (String) value("SELECT Name FROM AD_User WHERE AD_User_ID=? AND IsActive='Y'", AD_User_ID);
		if (name == null) {
			return false;
		}
		String text = isEmpty(textMsg) ? this.textMsg : textMsg;
		if (update("UPDATE AD_WF_Activity SET AD_User_ID=?, TextMsg=? WHERE AD_WF_Activity_ID=? AND Processed='N'",
				AD_User_ID, text, AD_WF_Activity_ID) != 1) {
			return false;
		}
		audit(this.AD_User_ID, WFSTATE_Suspended, "Forwarded to " + name + (isEmpty(textMsg) ? "" : ": " + textMsg));
		this.AD_User_ID = AD_User_ID;
		this.textMsg = text;
		return true;
	}

	/**
	 * Answers a user choice: writes the value, converted by the display type, into the node's
	 * column of the activity's record and closes the activity.
	 */
	public boolean setUserChoice(int AD_User_ID, String value, int displayType, String textMsg) throws SQLException {
		Object dbValue = value;
		if (DisplayType.isID(displayType)) {
			dbValue = Integer.valueOf(value.trim());
		} else if (DisplayType.isNumeric(displayType)) {
			dbValue = new BigDecimal(value.trim());
		}
		String tableName = (String) value("SELECT TableName FROM AD_Table WHERE AD_Table_ID=?", AD_Table_ID);
		String columnName = getNode().getColumn().getColumnName();
		if (update("UPDATE " + tableName + " SET " + columnName + "=? WHERE " + tableName + "_ID=?",
				dbValue, Record_ID) != 1) {
			throw new IllegalStateException("No record " + tableName + " " + Record_ID);
		}
		close(AD_User_ID, textMsg, columnName + "=" + value);
		return true;
	}

	/** Confirms the activity and closes it. */
	public boolean setUserConfirmation(int AD_User_ID, String textMsg) throws SQLException {
		close(AD_User_ID, textMsg, "Confirmed");
		return true;
	}

	/**
	 * Closing only updates the activity row and adds an audit row. The host's activity also lets
	 * its workflow process go on to the next node, which never happens in this stub.
	 */
	private void close(int AD_User_ID, String textMsg, String event) throws SQLException {
		String text = isEmpty(textMsg) ? this.textMsg : textMsg;
		if (update("UPDATE AD_WF_Activity SET WFState=?, Processed='Y', AD_User_ID=?, TextMsg=?"
				+ " WHERE AD_WF_Activity_ID=? AND Processed='N'",
				WFSTATE_Completed, AD_User_ID, text, AD_WF_Activity_ID) != 1) {
			throw new IllegalStateException("Activity " + AD_WF_Activity_ID + " is not open");
		}
		this.AD_User_ID = AD_User_ID;
		this.textMsg = text;
		audit(AD_User_ID, WFSTATE_Completed, event + (isEmpty(textMsg) ? "" : ": " + textMsg));
	}

	private void audit(int AD_User_ID, String wfState, String text) throws SQLException {
		update("INSERT INTO AD_WF_EventAudit (AD_WF_EventAudit_ID, AD_Client_ID, AD_Org_ID, AD_WF_Process_ID,"
			+ " AD_WF_Node_ID, AD_Table_ID, Record_ID, AD_User_ID, WFState, TextMsg) VALUES (?,?,?,?,?,?,?,?,?,?)",
			DB.getNextID(ctx, "AD_WF_EventAudit", null), AD_Client_ID, AD_Org_ID, AD_WF_Process_ID,
			AD_WF_Node_ID, AD_Table_ID, Record_ID, AD_User_ID, wfState, text);
	}

	private static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	private static Object value(String sql, int id) throws SQLException {
		PreparedStatement pstmt = DB.prepareStatement(sql, null);
		pstmt.setInt(1, id);
		ResultSet rs = pstmt.executeQuery();
		Object value = rs.next() ? rs.getObject(1) : null;
		rs.close();
		pstmt.close();
		return value;
	}

	private static int update(String sql, Object... params) throws SQLException {
		PreparedStatement pstmt = DB.prepareStatement(sql, null);
		for (int i = 0; i < params.length; i++) {
			pstmt.setObject(i + 1, params[i]);
		}
		int no = pstmt.executeUpdate();
		pstmt.close();
		return no;
	}
}
