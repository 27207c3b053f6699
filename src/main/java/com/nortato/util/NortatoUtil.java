package com.nortato.util;

import com.nortato.web.struts.common.PopupBaseForm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;

import org.apache.ecs.xhtml.comment;
import org.apache.ecs.xhtml.head;
import org.apache.ecs.xhtml.input;
import org.apache.ecs.xhtml.td;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helpers shared by the pages.
 */
public class NortatoUtil {

	/** The most rows a search shows. */
	public static final int MAX_RECORDS = 100;

	private static CLogger log = CLogger.getCLogger(NortatoUtil.class);

	/** The name of the business partner with that id, "" when there is none. */
	public static String getBPartnerName(String C_BPartner_ID) {
		String sql = "SELECT Name FROM C_BPartner WHERE C_BPartner_ID=?";
		String name = "";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			// The id is trimmed; one that is not a number gives "" with a warning.
			pstmt.setInt(1, Integer.parseInt(C_BPartner_ID.trim()));
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				name = rs.getString(1);
			}
			rs.close();
			pstmt.close();
		} catch (NumberFormatException e) {
			log.warning("Not a partner id: " + C_BPartner_ID);
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
		}
		return name;
	}

	/**
	 * Caps the rows a search shows at MAX_RECORDS: with more, the form gets the large-records
	 * message and the cap is returned, else the row count.
	 */
	public static int setLargeRecordMsg(Ctx ctx, PopupBaseForm form, int rowCount) {
		// 100 rows or fewer are shown as they are; with 250 the form gets the message ending "(100
		// / 250)" and 100 is returned.
		if (rowCount <= MAX_RECORDS) {
			return rowCount;
		}
		form.setLargeRecords(Msg.getMsg(ctx, "LargeRecords") + " (" + MAX_RECORDS + " / " + rowCount + ")");
		return MAX_RECORDS;
	}

	/**
	 * The buttons of a popup: with ok the OK submit button (id PopupOk) and a Cancel button that
	 * closes the window, else a Close button.
	 */
	public static td createButtons(Ctx ctx, boolean ok) {
		td buttons = new td().setAlign("right");
		if (ok) {
			// The button has both name and id PopupOk.
			input okButton = new input(input.submit, "PopupOk", Msg.getMsg(ctx, "OK"));
			okButton.setID("PopupOk");
			buttons.addElement(okButton);
		}
		// Cancel and Close share the name PopupCancel; both only close the window and never
		// submit.
		input close = new input(input.button, "PopupCancel", Msg.getMsg(ctx, ok ? "Cancel" : "Close"));
		close.setOnClick("window.close();");
		return buttons.addElement(close);
	}

	/** Adds to the head what a date field needs: the date fields are text in the session's date format. */
	public static void addDatePicker(head head, WebSessionCtx wsc) {
		// The head gets only a comment with the date pattern, as "dates as dd/MM/yyyy".
		head.addElement(new comment("dates as " + wsc.dateFormat.toPattern()));
	}

	/** The AD_Column_ID of the Fact_Acct column of that name, 0 when there is none. */
	public static int getFixedColumnID(String columnName) {
		// The table is fixed to Fact_Acct; only the column name is a parameter.
		String sql = "SELECT c.AD_Column_ID FROM AD_Column c INNER JOIN AD_Table t ON (t.AD_Table_ID=c.AD_Table_ID)"
			+ " WHERE t.TableName='Fact_Acct' AND c.ColumnName=?";
		int id = 0;
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setString(1, columnName);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				id = rs.getInt(1);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
		}
		return id;
	}

	/** Adds the script as a script element to the root of the AJAX answer; returns the document. */
	public static Document addScriptToDocument(Document document, String script) {
		// Without a document or a root element the document is returned unchanged.
		if (document != null && document.getDocumentElement() != null) {
			Element element = document.createElement("script");
			// As a text node, the script is escaped as XML text in the answer.
			element.appendChild(document.createTextNode(script));
			document.getDocumentElement().appendChild(element);
		}
		return document;
	}

	/** The script that shows the text in an alert box (quotes, backslashes and line ends escaped). */
	public static String getAlertScript(String text) {
		// Backslashes are escaped first, else the backslashes added for quotes would be doubled:
		// it's gives it\'s, a\b gives a\\b. Carriage returns are dropped and line feeds become \n,
		// so the quoted string stays on one line.
		String escaped = (text == null ? "" : text).replace("\\", "\\\\").replace("'", "\\'")
			.replace("\r", "").replace("\n", "\\n");
		return "alert('" + escaped + "');";
	}

	/** The window's M_Warehouse_ID context value, 0 when there is none. */
	public static int getOnly_Warehouse_ID(Ctx ctx, int windowNo) {
		return ctx.getContextAsInt(windowNo, "M_Warehouse_ID");
	}
}
