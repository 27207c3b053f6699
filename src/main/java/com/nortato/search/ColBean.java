package com.nortato.search;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One result row of an Info search: the data, header and style of each column, and the row's key
 * (colId) with the name it is shown by (colName).
 */
public class ColBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<Object> colData = new ArrayList<Object>();
	private ArrayList<String> colTitle = new ArrayList<String>();
	private ArrayList<String> style = new ArrayList<String>();
	private String colId;
	private String colName;

	/**
	 * Pads the list with nulls up to the index, so columns can be set in any order. For example,
	 * index 3 on an empty list gives [null, null, null, value]. A negative index throws.
	 */
	private static <T> void set(ArrayList<T> list, int index, T value) {
		while (list.size() <= index) {
			list.add(null);
		}
		list.set(index, value);
	}

	public void setColData(int index, Object data) {
		set(colData, index, data);
	}

	public void setColTitle(int index, String title) {
		set(colTitle, index, title);
	}

	public void setStyle(int index, String value) {
		set(style, index, value);
	}

	/**
	 * Returns the list itself, so a caller's changes show in the bean.
	 */
	public ArrayList<Object> getColData() {
		return colData;
	}

	public ArrayList<String> getColTitle() {
		return colTitle;
	}

	public String getColId() {
		return colId;
	}

	public void setColId(String colId) {
		this.colId = colId;
	}

	public String getColName() {
		return colName;
	}

	public void setColName(String colName) {
		this.colName = colName;
	}
}
