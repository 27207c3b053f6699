/*
 * Stand-in for the ERP host's process instance (an AD_PInstance row) with its parameters.
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.compiere.util.Ctx;
import org.compiere.util.DB;

public class MPInstance {

	private final Ctx ctx;
	private final int AD_Process_ID;
	private final int Record_ID;
	private int AD_PInstance_ID;
	private MPInstancePara[] parameters = new MPInstancePara[0];

	/** A new instance of the process for the record; save stores it. */
	public MPInstance(Ctx ctx, int AD_Process_ID, int Record_ID) {
		this.ctx = ctx;
		this.AD_Process_ID = AD_Process_ID;
		this.Record_ID = Record_ID;
	}

	/** A new, stored instance of the process with one stored parameter for each process parameter. */
	public MPInstance(MProcess process, int Record_ID) {
		this(process.getCtx(), process.getAD_Process_ID(), Record_ID);
		save();
		List<MProcessPara> processParameters = process.getParameters();
		parameters = new MPInstancePara[processParameters.size()];
		for (int i = 0; i < parameters.length; i++) {
			MProcessPara processPara = processParameters.get(i);
			parameters[i] = new MPInstancePara(this, processPara.getSeqNo());
			parameters[i].setParameterName(processPara.getColumnName());
			parameters[i].save();
		}
	}

	public int getAD_PInstance_ID() {
		return AD_PInstance_ID;
	}

	public MPInstancePara[] getParameters() {
		return parameters;
	}

	/** Stores a new instance under the next id; whether it worked. */
	public boolean save() {
		if (AD_PInstance_ID != 0) {
			return true;
		}
		String sql = "INSERT INTO AD_PInstance (AD_PInstance_ID, AD_Client_ID, AD_Org_ID, AD_Process_ID,"
			+ " Record_ID, AD_User_ID) VALUES (?,?,?,?,?,?)";
		try {
			int id = DB.getNextID(ctx, "AD_PInstance", null);
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, id);
			pstmt.setInt(2, ctx.getAD_Client_ID());
			pstmt.setInt(3, ctx.getContextAsInt("#AD_Org_ID"));
			pstmt.setInt(4, AD_Process_ID);
			pstmt.setInt(5, Record_ID);
			pstmt.setInt(6, ctx.getAD_User_ID());
			pstmt.executeUpdate();
			pstmt.close();
			AD_PInstance_ID = id;
			return true;
		} catch (SQLException e) {
			return false;
		}
	}
}
