/*
 * Stand-in for the ERP host's import format row: one field of an import format (a row of
 * AD_ImpFormat_Row with the name of its AD_Column): where it lies in the line, its data type
 * ('S' string, 'N' number, 'D' date), the date pattern and the constant for an empty field.
 */
package org.compiere.impexp;

import java.io.Serializable;

public class ImpFormatRow implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String columnName;

	private final int startNo;

	private final int endNo;

	private final String dataType;

	private final String dataFormat;

	private final String constantValue;

	ImpFormatRow(String columnName, int startNo, int endNo, String dataType, String dataFormat,
			String constantValue) {
		this.columnName = columnName;
		this.startNo = startNo;
		this.endNo = endNo;
		this.dataType = dataType;
		this.dataFormat = dataFormat;
		this.constantValue = constantValue;
	}

	/** The column of the import table that the field fills. */
	public String getColumnName() {
		return columnName;
	}

	/** Fixed position: the first character (from 1); comma separated: the field number (from 1); 0: constant only. */
	public int getStartNo() {
		return startNo;
	}

	/** Fixed position: the last character (inclusive). */
	public int getEndNo() {
		return endNo;
	}

	public String getDataType() {
		return dataType;
	}

	/** The date pattern (SimpleDateFormat) of a date field; null: yyyy-MM-dd. */
	public String getDataFormat() {
		return dataFormat;
	}

	/** The value of a field that is empty or not in the line. */
	public String getConstantValue() {
		return constantValue;
	}
}
