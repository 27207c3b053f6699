/*
 * Stand-in for the ERP host's process parameter (an AD_Process_Para row) and the lookup of an id
 * parameter.
 */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.compiere.framework.Lookup;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.DisplayType;
import org.compiere.util.Env;

/**
 * Holds only the values that getOfProcess reads from one AD_Process_Para row and has no setters or
 * save, unlike the host's class, which extends the generated persistent X_AD_Process_Para.
 */
public class MProcessPara {

	private final Ctx ctx;
	private int seqNo;
	private String columnName;
	private int AD_Reference_ID;
	private int AD_Reference_Value_ID;
	private boolean range;
	private String validationCode;

	private MProcessPara(Ctx ctx) {
		this.ctx = ctx;
	}

	/** The active parameters of the process, in their order. */
	static List<MProcessPara> getOfProcess(Ctx ctx, int AD_Process_ID) {
		String sql = "SELECT p.SeqNo, p.ColumnName, p.AD_Reference_ID, p.AD_Reference_Value_ID, p.IsRange, vr.Code"
			+ " FROM AD_Process_Para p LEFT OUTER JOIN AD_Val_Rule vr ON (p.AD_Val_Rule_ID=vr.AD_Val_Rule_ID)"
			+ " WHERE p.AD_Process_ID=? AND p.IsActive='Y' ORDER BY p.SeqNo";
		List<MProcessPara> list = new ArrayList<MProcessPara>();
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, AD_Process_ID);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				MProcessPara para = new MProcessPara(ctx);
				para.seqNo = rs.getInt(1);
				para.columnName = rs.getString(2);
				para.AD_Reference_ID = rs.getInt(3);
				para.AD_Reference_Value_ID = rs.getInt(4);
				para.range = "Y".equals(rs.getString(5));
				para.validationCode = rs.getString(6);
				list.add(para);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		return list;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public String getColumnName() {
		return columnName;
	}

	public int getAD_Reference_ID() {
		return AD_Reference_ID;
	}

	public boolean isRange() {
		return range;
	}

	/** The lookup of a parameter with a lookup display type, null for others. */
	public Lookup getLookup() {
		if (!DisplayType.isLookup(AD_Reference_ID)) {
			return null;
		}
		return new MLookup(ctx, 0, AD_Reference_ID).initialize(MLookupFactory.getLookupInfo(ctx, 0,
			AD_Reference_ID, 0, Env.getLanguage(ctx), columnName, AD_Reference_Value_ID, false, validationCode));
	}
}
