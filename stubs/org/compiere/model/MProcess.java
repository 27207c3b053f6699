/*
 * Stand-in for the ERP host's process definition (AD_Process with its AD_Process_Para rows). A
 * process runs the class that its Classname names, a ProcessCall; the run's result and log lines
 * are stored on its instance.
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.compiere.process.ProcessCall;
import org.compiere.process.ProcessInfo;
import org.compiere.process.ProcessInfoUtil;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Trx;

public class MProcess {

	private final Ctx ctx;
	private int AD_Process_ID;
	private String name;
	private String description;
	private String help;
	private String classname;
	private boolean report;
	private final List<MProcessPara> parameters = new ArrayList<MProcessPara>();

	private MProcess(Ctx ctx) {
		this.ctx = ctx;
	}

	/** The active process with that id, null when there is none. */
	public static MProcess get(Ctx ctx, int AD_Process_ID) {
		// The host caches processes by id; this stub queries the database again on every call.
		String sql = "SELECT Name, Description, Help, Classname, IsReport FROM AD_Process"
			+ " WHERE AD_Process_ID=? AND IsActive='Y'";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, AD_Process_ID);
			ResultSet rs = pstmt.executeQuery();
			MProcess process = null;
			if (rs.next()) {
				process = new MProcess(ctx);
				process.AD_Process_ID = AD_Process_ID;
				process.name = rs.getString(1);
				process.description = rs.getString(2);
				process.help = rs.getString(3);
				process.classname = rs.getString(4);
				process.report = "Y".equals(rs.getString(5));
			}
			rs.close();
			pstmt.close();
			if (process != null) {
				process.parameters.addAll(MProcessPara.getOfProcess(ctx, AD_Process_ID));
			}
			return process;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	public Ctx getCtx() {
		return ctx;
	}

	public int getAD_Process_ID() {
		return AD_Process_ID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHelp() {
		return help;
	}

	public void setHelp(String help) {
		this.help = help;
	}

	public boolean isJavaProcess() {
		return classname != null && classname.length() > 0;
	}

	public boolean isReport() {
		return report;
	}

	public List<MProcessPara> getParameters() {
		return parameters;
	}

	/** The parameter of that column name, null when the process has none. */
	public MProcessPara getParameter(String columnName) {
		for (MProcessPara para : parameters) {
			if (para.getColumnName().equals(columnName)) {
				return para;
			}
		}
		return null;
	}

	/**
	 * Runs the process class on the instance of the process info, then stores the result and the
	 * log lines on the instance. A failing class makes the run an error.
	 */
	public boolean processIt(ProcessInfo pi, Trx trx) {
		boolean ok;
		try {
			ProcessCall call = (ProcessCall) Class.forName(classname).newInstance();
			ok = call.startProcess(ctx, pi, trx) && !pi.isError();
		} catch (Exception e) {
			pi.setSummary(e.toString(), true);
			ok = false;
		}
		String sql = "UPDATE AD_PInstance SET Result=?, ErrorMsg=? WHERE AD_PInstance_ID=?";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, ok ? 1 : 0);
			pstmt.setString(2, ok ? null : pi.getSummary());
			pstmt.setInt(3, pi.getAD_PInstance_ID());
			pstmt.executeUpdate();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		ProcessInfoUtil.saveLogToDB(pi);
		return ok;
	}
}
