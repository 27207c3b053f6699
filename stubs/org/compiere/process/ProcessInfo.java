/*
 * Stand-in for the ERP host's process information: what a process run is given (instance,
 * client) and what it leaves (summary, error flag, log lines).
 */
package org.compiere.process;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class ProcessInfo {

	/** One log line of a run. */
	public static class Log {
		public final int id;
		public final Timestamp date;
		public final BigDecimal number;
		public final String msg;

		public Log(int id, Timestamp date, BigDecimal number, String msg) {
			this.id = id;
			this.date = date;
			this.number = number;
			this.msg = msg;
		}
	}

	private int AD_PInstance_ID;
	private int AD_Client_ID;
	private String summary = "";
	private boolean error;
	private List<Log> logs = new ArrayList<Log>();

	/** The title, process, user and record are not kept: no process reads them. */
	public ProcessInfo(String title, int AD_Process_ID) {
	}

	public int getAD_PInstance_ID() {
		return AD_PInstance_ID;
	}

	public void setAD_PInstance_ID(int AD_PInstance_ID) {
		this.AD_PInstance_ID = AD_PInstance_ID;
	}

	public void setAD_User_ID(int AD_User_ID) {
	}

	public int getAD_Client_ID() {
		return AD_Client_ID;
	}

	public void setAD_Client_ID(int AD_Client_ID) {
		this.AD_Client_ID = AD_Client_ID;
	}

	public void setRecord_ID(int Record_ID) {
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary, boolean error) {
		this.summary = summary;
		this.error = error;
	}

	public boolean isError() {
		return error;
	}

	public void addLog(int id, Timestamp date, BigDecimal number, String msg) {
		logs.add(new Log(id, date, number, msg));
	}

	public List<Log> getLogs() {
		return logs;
	}

	public void setLogs(List<Log> logs) {
		this.logs = logs;
	}

	/** The log lines, as an HTML table or as text lines. */
	public String getLogInfo(boolean html) {
		StringBuffer sb = new StringBuffer(html ? "<table>" : "");
		for (Log log : logs) {
			String[] cells = { log.date == null ? "" : log.date.toString(),
				log.number == null ? "" : log.number.toString(), log.msg == null ? "" : log.msg };
			if (html) {
				sb.append("<tr><td>").append(cells[0]).append("</td><td>").append(cells[1])
					.append("</td><td>").append(cells[2]).append("</td></tr>");
			} else {
				sb.append(cells[0]).append(" ").append(cells[1]).append(" ").append(cells[2]).append("\n");
			}
		}
		return sb.append(html ? "</table>" : "").toString();
	}
}
