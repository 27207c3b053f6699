package com.nortato.search;

/**
 * One column of an Info layout: its header, its SQL, the class its value is read as, and for a
 * column shown by name the SQL of its id.
 */
public class Info_Column {

	private String colHeader;
	private String colSQL;
	private Class colClass;
	/**
	 * Empty means the column has no id SQL, which is what isIDcol tests; isIDcol reads its length,
	 * so the four-argument constructor needs a non-null value.
	 */
	private String IDcolSQL = "";

	public Info_Column(String colHeader, String colSQL, Class colClass) {
		this.colHeader = colHeader;
		this.colSQL = colSQL;
		this.colClass = colClass;
	}

	public Info_Column(String colHeader, String colSQL, Class colClass, String IDcolSQL) {
		this(colHeader, colSQL, colClass);
		this.IDcolSQL = IDcolSQL;
	}

	public String getColHeader() {
		return colHeader;
	}

	public String getColSQL() {
		return colSQL;
	}

	public Class getColClass() {
		return colClass;
	}

	public boolean isIDcol() {
		return IDcolSQL.length() > 0;
	}

	public String getIDcolSQL() {
		return IDcolSQL;
	}
}
