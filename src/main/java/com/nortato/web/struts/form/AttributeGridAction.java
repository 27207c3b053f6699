/*
 * Builds a Struts page grid of products, with the values of one chosen product attribute across
 * the top and another down the side. execute checks for a web session, then createGrid matches the
 * two attribute ids from the form against the client's attributes and lays out the header row and
 * header column. For each inner cell, getGridElement queries active products that carry both
 * attribute values, with the role's access rules applied. addProduct turns each product into two
 * strings: its value with its standard price, and its name with its available quantity. The rows
 * and a translated title go onto the form, which is stored in the request before forwarding to
 * "success".
 */
package com.nortato.web.struts.form;

import com.pridelin.util.StringToIntConverter;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.BorderFactory;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.model.MAttribute;
import org.compiere.model.MAttributeValue;
import org.compiere.model.MProduct;
import org.compiere.model.MProductPrice;
import org.compiere.model.MRole;
import org.compiere.model.MStorage;
import org.compiere.swing.CPanel;
import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.DisplayType;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Structs Action for Title and availability
 */
public class AttributeGridAction extends Action {

	/*  logger */
	private CLogger log = CLogger.getCLogger(getClass());

/**
 * Request attribute key under which execute publishes the filled form for the view.
 */
private static final String ACTION_FORM = "AttributeGridForm";
private static final String ERROR_FORWARD = "error";
private static final int FORM_ID = 120; 

/**
 * DecimalFormat is not synchronized, and these formats are instance fields used by every request
 * this Action serves, so addProduct locks on each one while formatting.
 */
private DecimalFormat m_price = DisplayType.getNumberFormat(37);

private DecimalFormat m_qty = DisplayType.getNumberFormat(DisplayType.Quantity);

/**
 * With no web session, the request gets a message attribute for the timeout page and goes to the
 * "sessionTimeout" forward. Otherwise the grid is built, stored on the form and in the request,
 * and "success" is returned.
 */
public final ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response)
		throws Exception {
	
	WebSessionCtx wscTest = WebSessionCtx.get(request);
	if (wscTest == null) {
		log.log(Level.SEVERE, "Session Time Out.");
		request.setAttribute("sessionTimeoutInfo","Session Time Out. Please login again.");
		return mapping.findForward("sessionTimeout");
	}	
	
	request.getSession();
	WebSessionCtx wsc = WebSessionCtx.get(request);
	if (wsc == null) {
		log.log(Level.SEVERE, "Session Time Out.");
		return mapping.findForward(ERROR_FORWARD);		
	}	
	/** Create Windows Title and Page Title **/
	AttributeGridForm attributeGridForm = (AttributeGridForm) form;
	// createGrid returns null when attribute 1 is empty or equals attribute 2, so in that case the
	// form's row list becomes null rather than empty.
	List attributeGridRowList = createGrid(request, attributeGridForm);
	attributeGridForm.setAttributeRowList(attributeGridRowList);
	// The page title is the "AttributeGrid" message translated for the session context.
	attributeGridForm.setTitle(Msg.getMsg(wsc.ctx, "AttributeGrid"));
	request.setAttribute(ACTION_FORM, attributeGridForm) ;
	return (mapping.findForward("success"));
}

/** 
 * Create array and Header to display to view.
 * @param request http request
 * @param attributeGridForm form with the selected attributes
 * @return list of grid rows, or null if the attributes are missing or equal
 */
private List createGrid (HttpServletRequest request, AttributeGridForm attributeGridForm) {
	WebSessionCtx wsc = WebSessionCtx.get(request);
	List attributeRowList = new ArrayList();
	//
	if (StringUtils.isEmpty(attributeGridForm.getAttribute1()) || 
			attributeGridForm.getAttribute1().equals(attributeGridForm.getAttribute2())) {
		// For example, if both selections are "5", no grid is built and the caller receives null.
		return null;
	}
	
	int M_PriceList_Version_ID = StringToIntConverter.StringToInt( attributeGridForm.getPricelist() );
	int M_Warehouse_ID = StringToIntConverter.StringToInt( attributeGridForm.getWarehouse() );

	//
	MAttribute[] m_attributes = MAttribute.getOfClient (wsc.ctx, true,true);
	// Defaults to one label column plus one product column, used when attribute 1 matches nothing;
	// that product column then has no X filter.
	int cols = 2;
	// Matching is by numeric key, so an id that matches none of the client's attributes yields
	// null.
	MAttribute mAttribute1=getMAttribute(m_attributes,attributeGridForm.getAttribute1());
	
	MAttributeValue[] xValues = mAttribute1 == null ? null : mAttribute1.getMAttributeValues();
	if (xValues != null) {
		// One extra column holds the row labels. For example, 3 X values give 4 columns.
		cols = xValues.length + 1;
		log.info("X - " + mAttribute1.getName() + " #" + xValues.length);
	}
	// Same rule for rows: if attribute 2 matches nothing, rows stays 2 and the cells are filtered
	// by the X value alone.
	int rows = 2;
	MAttribute mAttribute2=getMAttribute(m_attributes,attributeGridForm.getAttribute2());
	MAttributeValue[] yValues = mAttribute2 == null ? null : mAttribute2.getMAttributeValues();

	if (yValues != null) {
		rows = yValues.length + 1;
		log.info("Y - " + mAttribute2.getName() + " #" + yValues.length);
	}
	//
	log.info ("Rows=" + rows + " - Cols=" + cols);

	// Layout: row 0 holds X value names, column 0 holds Y value names, and every other cell holds
	// the products matching xValues[col-1] and yValues[row-1]. With 3 X values and 4 Y values the
	// grid is 5 rows by 4 columns.
	for (int row = 0; row < rows; row++) {	
		// AttributeGridRow is a non-static inner class, so it must be created through the form
		// instance.
		AttributeGridForm.AttributeGridRow oneRow = 
			attributeGridForm.new AttributeGridRow();
		for (int col=0; col<cols; col++) {	
			MAttributeValue xValue=null;
			// Column 0 and row 0 are label cells, so they take no value; values are offset by one
			// from the grid index.
			if (xValues != null && col > 0) {
				xValue = xValues[col-1];
			}
			MAttributeValue yValue=null;
			if (yValues != null && row > 0) {
				yValue = yValues[row-1];
			}
			AttributeGridForm.GridValue gridValue = attributeGridForm.new GridValue();
			// The corner cell lists the X attribute name, indented with spaces, above the Y
			// attribute name, each only when that attribute has values.
			if (row == 0 && col == 0) {
				if (xValues != null) {
					gridValue.getValueList().add("       " + mAttribute1.getName());
				}
				if (yValues != null) {
					gridValue.getValueList().add(mAttribute2.getName());
				}
			} else if (row == 0) {
				if (xValue != null) {
					gridValue.getValueList().add(xValue.getName());
				} else {
					gridValue.getValueList().add("");
				}
			} else if (col == 0) {
				if (yValue != null) {
					gridValue.getValueList().add(yValue.getName());
				} else {
					gridValue.getValueList().add("");
				}
			} else {
				// Inner cells are replaced wholesale by the product query result. A null value
				// drops that attribute's filter from the query.
				gridValue = getGridElement (xValue, yValue, request, attributeGridForm);
			}
			oneRow.getColumnList().add(gridValue);	
		}
		//
		if (attributeRowList == null) {
			attributeRowList = new ArrayList();
		}
		attributeRowList.add(oneRow);
	}
	return attributeRowList;
}

private AttributeGridForm.GridValue getGridElement(MAttributeValue xValue, MAttributeValue yValue, HttpServletRequest request, AttributeGridForm attributeGridForm) {
	WebSessionCtx wsc = WebSessionCtx.get(request);
	AttributeGridForm.GridValue gridValue = attributeGridForm.new GridValue();
	
	// The query starts from all active products. Each non-null value adds an IN subquery over
	// attribute instances, so a product must carry both values to appear.
	String sql = "SELECT * FROM M_Product WHERE IsActive='Y'";
	if (xValue != null) {
		sql += " AND M_AttributeSetInstance_ID IN "
		+ "(SELECT M_AttributeSetInstance_ID FROM M_AttributeInstance "
		+ "WHERE M_Attribute_ID=" + xValue.getM_Attribute_ID()
		+ " AND M_AttributeValue_ID=" + xValue.getM_AttributeValue_ID() + ")";
	}
	if (yValue != null) {
		sql += " AND M_AttributeSetInstance_ID IN "
		+ "(SELECT M_AttributeSetInstance_ID FROM M_AttributeInstance "
		+ "WHERE M_Attribute_ID=" + yValue.getM_Attribute_ID()
		+ " AND M_AttributeValue_ID=" + yValue.getM_AttributeValue_ID() + ")";
	}
	// Access
	sql = MRole.getDefault(wsc.ctx, false).addAccessSQL(
		sql, "M_Product", false, false);
	//
	PreparedStatement pstmt = null;
	int noProducts = 0;
	try
	{
		// Each row is loaded as an MProduct and handed to addProduct, which appends two strings
		// per product to this cell.
		pstmt = DB.prepareStatement (sql, null);
		ResultSet rs = pstmt.executeQuery ();
		while (rs.next())
		{
			MProduct product = new MProduct (wsc.ctx, rs, null);
			addProduct(gridValue,product, request, attributeGridForm);
			noProducts++;
		}
		rs.close ();
		pstmt.close ();
		pstmt = null;
	}
	catch (Exception e)
	{
		// On a query failure, the SQL is logged and the cell is returned with whatever products
		// were added before the error.
		log.log (Level.SEVERE, sql, e);
	}
	// Closes the statement only if the first block failed before closing it itself.
	try
	{
		if (pstmt != null)
			pstmt.close ();
		pstmt = null;
	}
	catch (Exception e)
	{
		pstmt = null;
	}
	return gridValue;
}

/**
 * 	Add Product to Grid value.
 * 	- value with price
 * 	- name with available quantity
 *  @param gridValue grid cell to fill
 *  @param product info product
 *  @param request info Http request
 *  @param attributeGridForm form with price list and warehouse
 */
private void addProduct(AttributeGridForm.GridValue gridValue, MProduct product, HttpServletRequest request, AttributeGridForm attributeGridForm)
{
	WebSessionCtx wsc = WebSessionCtx.get(request);
	StringBuffer gridValueBuffer = new StringBuffer();
	
	Insets e_Insets = new Insets (2, 4, 2, 4);
	int M_Product_ID = product.getM_Product_ID();

	//	Create Panel info
	CPanel pe = new CPanel();
	pe.setBorder(BorderFactory.createLineBorder(Color.BLUE, 1));
	pe.setLayout(new GridBagLayout());
	// Zero for the price list version or the warehouse means none is selected, and the matching
	// part of the text is left empty.
	int m_M_PriceList_Version_ID = StringToIntConverter.StringToInt( attributeGridForm.getPricelist() );
	int m_M_Warehouse_ID = StringToIntConverter.StringToInt( attributeGridForm.getWarehouse() );

	// The first string is the product value with the formatted price appended directly, with no
	// separator.
	gridValueBuffer.append(product.getValue());
	String formatted = "";
	if (m_M_PriceList_Version_ID != 0)
	{
		MProductPrice pp = MProductPrice.get (wsc.ctx, m_M_PriceList_Version_ID,
			M_Product_ID, null);
		// "-" marks a product with no price record in the chosen price list version.
		if (pp != null)
		{
			BigDecimal price = pp.getPriceStd();
			synchronized (m_price) {	// the format is shared by all requests
				formatted = m_price.format(price);
			}
		}
		else
			formatted = "-";
	}
	gridValueBuffer.append(formatted);
	gridValue.getValueList().add(gridValueBuffer.toString());
	// The second string is the product name with the available quantity appended.
	gridValueBuffer = new StringBuffer();
	gridValueBuffer.append(product.getName());
	formatted = "";
	if (m_M_Warehouse_ID != 0)
	{
		BigDecimal qty = MStorage.getQtyAvailable(m_M_Warehouse_ID, M_Product_ID, 
			0, null);
		// A null available quantity is shown as "-".
		if (qty == null) {
			formatted = "-";
		} else {
			synchronized (m_qty) {
				formatted = m_qty.format (qty);
			}
		}
	}
	gridValueBuffer.append(formatted);
	gridValue.getValueList().add(gridValueBuffer.toString());
}

/**
 * Get the matching MAttribute from Attribute Set list
 * @param m_attributes MAttribute List,attributeId
 * @return matching MAttribute or null
 */
private MAttribute getMAttribute(MAttribute[] m_attributes,String attributeId){
	// Scans in array order and returns the first attribute whose key equals the parsed id. It
	// returns null when none matches, including for an empty array.
	MAttribute mAttribute=null;
	for (int i=0;i<m_attributes.length;i++){
		if (StringToIntConverter.StringToInt(attributeId) == m_attributes[i].getKeyNamePair().getKey() ){
			mAttribute=m_attributes[i];
			break;
		}
	}
	return mAttribute;
}

}
