package com.nortato.web.servlet;

import com.pridelin.util.StringToIntConverter;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.compiere.model.GridTab;
import org.compiere.util.Ctx;
import org.compiere.util.WebSessionCtx;

/**
 * The window state of the session: the context and the current tab. A request with the
 * parameters tableName and recordId (and windowNo) opens that record as the current tab and sets
 * its columns into the context of that window.
 */
public class WWindowStatus {

	public static final String NAME = "WWindowStatus";

	public Ctx ctx;

	private GridTab curTab;

	/** The session's window state, null before login. */
	public static WWindowStatus get(HttpServletRequest request) {
		WebSessionCtx wsc = WebSessionCtx.get(request);
		// Before login there is no session context and no window state is created.
		if (wsc == null) {
			return null;
		}
		HttpSession session = request.getSession();
		WWindowStatus ws = (WWindowStatus) session.getAttribute(NAME);
		// One state per session, made on first use with the session's context.
		if (ws == null) {
			ws = new WWindowStatus();
			ws.ctx = wsc.ctx;
			session.setAttribute(NAME, ws);
		}
		String tableName = request.getParameter("tableName");
		String recordId = request.getParameter("recordId");
		// Both parameters are needed; each request that has them opens the record again and
		// replaces the current tab.
		if (tableName != null && recordId != null) {
			ws.open(StringToIntConverter.StringToInt(request.getParameter("windowNo")), tableName,
					StringToIntConverter.StringToInt(recordId));
		}
		return ws;
	}

	private void open(int windowNo, String tableName, int recordId) {
		curTab = new GridTab(tableName, recordId);
		for (Map.Entry<String, Object> column : curTab.getValues().entrySet()) {
			Object value = column.getValue();
			// A null value is set as "", so every column of the record is set in that window's
			// context.
			ctx.setContext(windowNo, column.getKey(), value == null ? "" : value.toString());
		}
	}

	public GridTab getCurTab() {
		return curTab;
	}
}
