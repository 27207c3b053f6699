/*
 * Stand-in for the ERP host's process instance parameter (an AD_PInstance_Para row): a value
 * (text, number or date, with an upper value for a range) and the text shown for it.
 */
package org.compiere.model;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.compiere.util.DB;

public class MPInstancePara {

	private final int AD_PInstance_ID;
	private final int seqNo;
	private String parameterName;
	private String P_String;
	private String P_String_To;
	private BigDecimal P_Number;
	private BigDecimal P_Number_To;
	private Timestamp P_Date;
	private Timestamp P_Date_To;
	private String info;
	private String info_To;

	public MPInstancePara(MPInstance instance, int seqNo) {
		this.AD_PInstance_ID = instance.getAD_PInstance_ID();
		this.seqNo = seqNo;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	/** Sets the name and the text value. */
	public void setParameter(String parameterName, String value) {
		this.parameterName = parameterName;
		P_String = value;
	}

	/** Sets the name and the number value. */
	public void setParameter(String parameterName, int value) {
		this.parameterName = parameterName;
		P_Number = new BigDecimal(value);
	}

	public void setP_String(String value) {
		P_String = value;
	}

	public void setP_String_To(String value) {
		P_String_To = value;
	}

	public void setP_Number(BigDecimal value) {
		P_Number = value;
	}

	public void setP_Number_To(BigDecimal value) {
		P_Number_To = value;
	}

	public void setP_Date(Timestamp value) {
		P_Date = value;
	}

	public void setP_Date_To(Timestamp value) {
		P_Date_To = value;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setInfo_To(String info_To) {
		this.info_To = info_To;
	}

	/** Stores the parameter (replacing the one of the same number); whether it worked. */
	public boolean save() {
		String sql = "MERGE INTO AD_PInstance_Para (AD_PInstance_ID, SeqNo, ParameterName, P_String, P_String_To,"
			+ " P_Number, P_Number_To, P_Date, P_Date_To, Info, Info_To) KEY (AD_PInstance_ID, SeqNo)"
			+ " VALUES (?,?,?,?,?,?,?,?,?,?,?)";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, AD_PInstance_ID);
			pstmt.setInt(2, seqNo);
			pstmt.setString(3, parameterName);
			pstmt.setString(4, P_String);
			pstmt.setString(5, P_String_To);
			pstmt.setBigDecimal(6, P_Number);
			pstmt.setBigDecimal(7, P_Number_To);
			pstmt.setTimestamp(8, P_Date);
			pstmt.setTimestamp(9, P_Date_To);
			pstmt.setString(10, info);
			pstmt.setString(11, info_To);
			pstmt.executeUpdate();
			pstmt.close();
			return true;
		} catch (SQLException e) {
			return false;
		}
	}
}
