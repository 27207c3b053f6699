/*
 * Struts form for the attribute grid page. It carries the user's selections as strings (two
 * attribute ids, a price list version and a warehouse), their translated labels, the page title,
 * and the grid built by AttributeGridAction. The grid is a list of AttributeGridRow objects. Each
 * row's column list holds GridValue cells, and each cell's value list holds header text or product
 * strings. Both inner classes are non-static, so they are created through a form instance.
 */
package com.nortato.web.struts.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;
import org.compiere.util.Ctx;
import org.compiere.util.Msg;

public class AttributeGridForm extends ActionForm implements Serializable {
	private String title;
	private String attributeLabel1;
	private String attributeLabel2;
	private String pricelistLabel;
	private String warehouseLabel;
	private String attribute1;
	private String attribute2;
	private String pricelist;
	private String warehouse;
	/**
	 * Starts empty, but AttributeGridAction sets it to null when no grid can be built, so the view
	 * may receive null.
	 */
	private List<AttributeGridRow> attributeRowList = new ArrayList<AttributeGridRow>();


	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAttributeLabel1() {
		return attributeLabel1;
	}
	public void setAttributeLabel1(String attributeLabel1) {
		this.attributeLabel1 = attributeLabel1;
	}
	public String getAttributeLabel2() {
		return attributeLabel2;
	}
	public void setAttributeLabel2(String attributeLabel2) {
		this.attributeLabel2 = attributeLabel2;
	}
	public String getPricelistLabel() {
		return pricelistLabel;
	}
	public void setPricelistLabel(String pricelistLabel) {
		this.pricelistLabel = pricelistLabel;
	}
	public String getWarehouseLabel() {
		return warehouseLabel;
	}
	public void setWarehouseLabel(String warehouseLabel) {
		this.warehouseLabel = warehouseLabel;
	}
	public String getAttribute1() {
		return attribute1;
	}
	public void setAttribute1(String attribute1) {
		this.attribute1 = attribute1;
	}
	public String getAttribute2() {
		return attribute2;
	}
	public void setAttribute2(String attribute2) {
		this.attribute2 = attribute2;
	}
	public String getPricelist() {
		return pricelist;
	}
	public void setPricelist(String pricelist) {
		this.pricelist = pricelist;
	}
	public String getWarehouse() {
		return warehouse;
	}
	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}
	public List<AttributeGridRow> getAttributeRowList() {
		return attributeRowList;
	}
	public void setAttributeRowList(List<AttributeGridRow> attributeRowList) {
		this.attributeRowList = attributeRowList;
	}
	/**
	 * Fills the four labels from the context's element names. The two attribute labels share one
	 * name, told apart by the suffixes " 1" and " 2".
	 */
	public void statInit(Ctx ctx){
		setAttributeLabel1(Msg.getElement(ctx, "M_Attribute_ID")+" 1");
		setAttributeLabel2(Msg.getElement(ctx, "M_Attribute_ID")+" 2");
		setPricelistLabel(Msg.getElement(ctx, "M_PriceList_ID"));
		setWarehouseLabel(Msg.getElement(ctx, "M_Warehouse_ID"));
	}
	/**
	 *  AttributeRowList .
	 */
	public class AttributeGridRow{
		/**
		 * GridValue cells in column order. Column 0 holds the row label.
		 */
		private List columnList=new ArrayList();
 		/**
		 * @return the columnList
		 */
		public List getColumnList() {
			return columnList;
		}
		/**
		 * @param columnList the columnList to set
		 */
		public void setColumnList(List columnList) {
			this.columnList = columnList;
		}	
	}
	/**
	 *  Label,Element List.
	 */
	public class GridValue{
		/**
		 * For product cells, strings come in pairs per product, in query order: value with price,
		 * then name with quantity. Label cells hold one string, or two in the corner.
		 */
		private List valueList=new ArrayList();

		/**
		 * @return the valueList
		 */
		public List getValueList() {
			return valueList;
		}
		/**
		 * @param valueList the valueList to set
		 */
		public void setValueList(List valueList) {
			this.valueList = valueList;
		}
	}
}
