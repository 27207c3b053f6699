/*
 * Serves an accounting fact viewer page and the Ajax calls it makes. execute checks the session,
 * then branches on the actionType parameter. A query builds WHERE and ORDER BY text from request
 * parameters, fills an RModel over Fact_Acct, renders the rows as an HTML table and returns it as
 * XML chunks. A re-post sends one document to the application server and then reruns that query.
 * Any other value fills drop-down lists and form fields and forwards to the page. Column names
 * taken from the request are used only after they match the sort-by list. createKeyColumns writes
 * m_leadingColumns, m_ref1 and m_ref2, which getRModel then reads.
 */
package com.nortato.web.struts.search;

import com.nortato.acct.Post;
import com.nortato.util.AWebUtil;
import com.nortato.util.NortatoUtil;
import com.nortato.web.servlet.WWindowStatus;
import com.pridelin.util.StringToIntConverter;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.ecs.xhtml.table;
import org.apache.ecs.xhtml.td;
import org.apache.ecs.xhtml.tr;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.db.CConnection;
import org.compiere.interfaces.Server;
import org.compiere.model.MAcctSchema;
import org.compiere.model.MAcctSchemaElement;
import org.compiere.model.MRefList;
import org.compiere.report.core.RColumn;
import org.compiere.report.core.RModel;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.DisplayType;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;
import org.compiere.util.ValueNamePair;
import org.compiere.util.WebSessionCtx;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Struts 1 uses one instance of an action for all requests, so the m_ fields below are shared by
 * concurrent calls.
 */
public class AcctViewer extends Action {
	private CLogger				log = CLogger.getCLogger(getClass());
	private static final String SUCCESS = "success";	
	private static final String	ACTION_FORM = "AcctViewerForm";
	private static final String	ERROR_FORWARD = "error";
	
	/** Number of leading columns (up to Org and Account), 0 if not determined */
	int m_leadingColumns = 0;
	/** User Element info		*/
	String m_ref1, m_ref2;
	
	/**
	 * Values of the actionType request parameter. execute treats ACTION_QUERY and ACTION_RE_POST
	 * as Ajax calls, while ACTION_SEL_SCHEMA and any other value render the page.
	 */
	String ACTION_SEL_SCHEMA = "1";
	String ACTION_QUERY = "2";
	String ACTION_SEL_DOCUMENT = "3";
	String ACTION_SEL_TABLE = "4";
	String ACTION_RE_POST = "5";
	String ACTION_PRINT = "6";

	// number of user selectable columns
	int SEL_COUNT = 8;
	/**
	 * Written as the id of every XML chunk in a query answer.
	 */
	String RESULT_DIV_ID = "resultDiv";
	/**
	 * Name of the request parameter that carries the Record_ID of the document to query or
	 * re-post.
	 */
	String SELECTED_TABLE_KEY = "selectedKey";

	/**
	 * Returns null after writing an Ajax XML answer for a query or re-post, so Struts does no
	 * forward. In every other case it forwards to success, with the lists and the form stored as
	 * request attributes.
	 */
	public final ActionForward execute(ActionMapping mapping,
			ActionForm actionForm,
			HttpServletRequest request, 
			HttpServletResponse response) throws Exception {

		// Without a session context the request goes to the sessionTimeout forward, with a message
		// for the page.
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		if (wscTest == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			request.setAttribute("sessionTimeoutInfo", "Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus wws = WWindowStatus.get(request);
		request.getSession();
				
		String  doQurey = "0";
		
		if (wsc == null) {
			log.log(Level.SEVERE, "Session Time Out.");
			return mapping.findForward(ERROR_FORWARD);
		}

		// The form is taken from the request attribute first, then from Struts, and is created
		// only when both are null. It is stored back under the same attribute at the end.
		AcctViewerForm acctViewerForm = (AcctViewerForm)request.getAttribute(ACTION_FORM);
		if (acctViewerForm == null){
			acctViewerForm = (AcctViewerForm)actionForm;
			if (acctViewerForm == null){
				acctViewerForm = new AcctViewerForm();
	        }	        
		}
		acctViewerForm.statInit(wsc.ctx);

		
		String actionType = request.getParameter("actionType");
	
		// This branch does nothing and falls through, so the page renders exactly as it does for a
		// missing or unknown actionType.
		if (ACTION_SEL_SCHEMA.equals(actionType)) {
			// initial state with first accounting scheme
		} else if (ACTION_QUERY.equals(actionType)) {
			// do the database query
			Document xml_doc = actionQuery(request);
			AWebUtil.createCalloutAjaxResponse(response, xml_doc);
			return null;
		} else if (ACTION_RE_POST.equals(actionType)) {
			// re-post document
			Document xml_doc = actionRePost(request);
			AWebUtil.createCalloutAjaxResponse(response, xml_doc);
			return null;
		}
		
		acctViewerForm.setTitle(Msg.getMsg(wsc.ctx, "Archive"));
		// lists for the drop-down boxes
		List<KeyNamePair> acctSchemaList = getAcctSchemaList(request);
		List<ValueNamePair> tableList = getTableList(request);
		List<ValueNamePair> postingTypeList = getPostingTypeList(request);
		List<KeyNamePair> orgList = getOrgList(request);
		List<ValueNamePair> sortByItemList = getSortByItemList(request);
		request.setAttribute("acctSchemaList", acctSchemaList);
		request.setAttribute("tableList", tableList);

		request.setAttribute("postingTypeList", postingTypeList);
		request.setAttribute("orgList", orgList);

		request.setAttribute("sortByItemList", sortByItemList);
	
		// populate the 8 selectable ID / display fields
		addButtons(request, acctViewerForm);
		
		//Re-Post Msg
		acctViewerForm.setRePostMsg(AWebUtil.info(request, "PostImmediate?", null));
		
		//RecordId
		if(null != tableList && !tableList.isEmpty()){
			// The first table's name plus _ID seeds the record id, so a table named Foo gives
			// Foo_ID. An empty table list leaves the field unset.
			acctViewerForm.setRecordId(tableList.get(0).getID()+ "_ID");
		}
		
		request.setAttribute(ACTION_FORM, acctViewerForm);
		return mapping.findForward(SUCCESS);
	}
	/**
	 * Builds one entry per accounting schema of the session's client, keyed by C_AcctSchema_ID.
	 * actionQuery reads the chosen key back from the acctSchema parameter.
	 */
	private List<KeyNamePair> getAcctSchemaList(HttpServletRequest request) {
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus wws = WWindowStatus.get(request);
		List<KeyNamePair> acctSchemaList = new ArrayList <KeyNamePair>();
		  
		int AD_Client_ID = (wsc.ctx.getContextAsInt("AD_Client_ID"));
		MAcctSchema[] ASchemas = MAcctSchema.getClientAcctSchema(wsc.ctx, AD_Client_ID);
		for (int i = 0; i < ASchemas.length; i++) {
			KeyNamePair onePair = new KeyNamePair(ASchemas[i].getC_AcctSchema_ID(), ASchemas[i].getName());
			acctSchemaList.add(onePair);
		}
		return acctSchemaList;
	}

	/**
	 * Lists tables that have a Posted column and are not views. Each pair holds the table name as
	 * its value and the translation of the name plus _ID as its label, so the page shows a
	 * readable label but posts back the table name.
	 */
	private List<ValueNamePair> getTableList(HttpServletRequest request) {
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus wws = WWindowStatus.get(request);
		int AD_Table_ID = 0;
		List<ValueNamePair> tableList = new ArrayList <ValueNamePair>();
		String defaultKey = null;
		String sql = "SELECT AD_Table_ID, TableName FROM AD_Table t "
					+ "WHERE EXISTS (SELECT * FROM AD_Column c "
					+ "WHERE t.AD_Table_ID=c.AD_Table_ID AND c.ColumnName='Posted') "
					+ "AND IsView='N'";
		PreparedStatement pstmt = null;
		try {
			pstmt = DB.prepareStatement(sql, null);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				int id = rs.getInt(1);
				String tableName = rs.getString(2) ;
				String name = Msg.translate(wsc.ctx, tableName + "_ID");
				ValueNamePair pp = new ValueNamePair(tableName, name);
				tableList.add(pp);
				if (id==AD_Table_ID)
					defaultKey = pp.getValue();
			} ;
			// The statement is closed here and again in finally; the second close also runs when
			// the query throws.
			rs.close();
			pstmt.close();
		} catch (SQLException e){
			log.log(Level.SEVERE, sql, e);
		} finally {
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}
		return tableList;
	}
	
	/**
	 * Runs the same query as getTableList, but each pair holds the AD_Table_ID as text in the
	 * value and the raw table name as the label. This lets getAdTableId map a table name back to
	 * its id.
	 */
	private List<ValueNamePair> getTableIdNameList(HttpServletRequest request) {
		List<ValueNamePair> tableList = new ArrayList <ValueNamePair>();
		String sql = "SELECT AD_Table_ID, TableName FROM AD_Table t "
					+ "WHERE EXISTS (SELECT * FROM AD_Column c "
					+ "WHERE t.AD_Table_ID=c.AD_Table_ID AND c.ColumnName='Posted') "
					+ "AND IsView='N'";
		PreparedStatement pstmt = null;
		try {
			pstmt = DB.prepareStatement(sql, null);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				int id = rs.getInt(1);
				String tableName = rs.getString(2) ;
				ValueNamePair pp = new ValueNamePair(id + "", tableName);
				tableList.add(pp);
			} ;
			rs.close();
			pstmt.close();
		} catch (SQLException e){
			log.log(Level.SEVERE, sql, e);
		} finally {
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}
		return tableList;
	}

	/**
	 * Options come from reference list 125, the same reference that getRModel gives the
	 * PostingType column. The array from MRefList is copied into a modifiable list.
	 */
	private List<ValueNamePair> getPostingTypeList(HttpServletRequest request) {
		WebSessionCtx wsc = WebSessionCtx.get(request);

		int AD_Role_ID =wsc.ctx.getAD_Role_ID();
		int	AD_Reference_ID = 125;
		ArrayList<ValueNamePair> postingTypeList = new ArrayList<ValueNamePair> (Arrays.asList(MRefList.getList(AD_Reference_ID, true)));
		return postingTypeList;
	}
	/**
	 * Starts with a blank entry keyed 0, so the page can offer no organisation; actionQuery adds
	 * an AD_Org_ID filter only for a non-zero key. Organisations follow in Value order.
	 */
	private List<KeyNamePair> getOrgList(HttpServletRequest request) {
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus wws = WWindowStatus.get(request);
		int AD_Client_ID = (wsc.ctx.getContextAsInt("AD_Client_ID"));;
		ArrayList<KeyNamePair> orgList = new ArrayList<KeyNamePair>();
		KeyNamePair pp = new KeyNamePair (0, "") ;
		orgList.add(pp);
		String sql = "SELECT AD_Org_ID, Name FROM AD_Org " + "WHERE AD_Client_ID=? ORDER BY Value";
		PreparedStatement pstmt = null;
		try {
			pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, AD_Client_ID);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				orgList.add(new KeyNamePair (rs.getInt(1), rs.getString(2)));
			} ;
			rs.close();
			pstmt.close();
		} catch (SQLException e){
			log.log(Level.SEVERE, sql, e);
		} finally {
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}
		return orgList;
	}
	
	/**
	 * Builds the list of column names allowed for sorting and filtering: a blank entry, DateAcct,
	 * DateTrx, C_Period_ID, then the elements of the client's first accounting schema.
	 * getSortableColumn rebuilds this list on each call, so every column from the request is
	 * checked against the current schema.
	 */
	private List<ValueNamePair> getSortByItemList(HttpServletRequest request) {
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus wws = WWindowStatus.get(request);
		
		int AD_Client_ID = (wsc.ctx.getContextAsInt("AD_Client_ID"));
		ArrayList<ValueNamePair> sortByItemList = new ArrayList<ValueNamePair> ();
		sortByItemList.add(new ValueNamePair("", ""));
		sortByItemList.add(new ValueNamePair("DateAcct", Msg.translate(wsc.ctx, "DateAcct")));
		sortByItemList.add(new ValueNamePair("DateTrx", Msg.translate(wsc.ctx, "DateTrx")));
		sortByItemList.add(new ValueNamePair("C_Period_ID", Msg.translate(wsc.ctx, "C_Period_ID")));
		// Get columns from AcctSchema
		MAcctSchema[] ASchemas = MAcctSchema.getClientAcctSchema(wsc.ctx, AD_Client_ID);
		// The client must have at least one accounting schema; only the first one is read.
		MAcctSchemaElement[] elements = ASchemas[0].getAcctSchemaElements();
		
		for (int i = 0, selectionIndex = 0; i < elements.length && selectionIndex < SEL_COUNT; i++) {
			MAcctSchemaElement ase = elements[i];
			String columnName = ase.getColumnName();
			String displayColumnName = ase.getDisplayColumnName();
			// Each element is keyed by its column name and labelled with its translated display
			// column name.
			sortByItemList.add(new ValueNamePair(columnName, Msg.translate(wsc.ctx, displayColumnName) ));
		}
		return sortByItemList;
	}
	/**
	 * Get columns from Accounting Schema
	 */
	private void addButtons(HttpServletRequest request, AcctViewerForm acctViewerForm) {
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus wws = WWindowStatus.get(request);
		
		int AD_Client_ID = (wsc.ctx.getContextAsInt("AD_Client_ID"));;
		// Slots start at 1 and advance only for kept elements, so they fill without gaps. With
		// elements Org, Account, Product and BPartner in that order, Product fills slot 1 and
		// BPartner slot 2. Elements after the eighth kept one get no slot.
		int selectionIndex = 1;

		// Get columns from AcctSchema
		MAcctSchema[] ASchemas = MAcctSchema.getClientAcctSchema(wsc.ctx, AD_Client_ID);
		int AD_AcctSchema_ID = (StringToIntConverter.StringToInt(request.getParameter("acctSchema")));

		// Current columns of the select statement
		MAcctSchemaElement[] elements = ASchemas[0].getAcctSchemaElements();
		
		// Loop through all columns
		for (int i = 0; i < elements.length && selectionIndex <= SEL_COUNT; i++) {
			MAcctSchemaElement ase = elements[i];
			String columnName = ase.getColumnName();
			String displayColumnName = ase.getDisplayColumnName();
			// Filter some
			if (ase.isElementType(MAcctSchemaElement.ELEMENTTYPE_Organization) || ase.isElementType(MAcctSchemaElement.ELEMENTTYPE_Account)) {
				continue;
			}

			
			String label = Msg.translate(wsc.ctx, displayColumnName);
			// add elements to the 8 select field
			switch (selectionIndex) {
			case 1:
				acctViewerForm.setSel1L(label);
				acctViewerForm.setSel1(columnName);
				acctViewerForm.setSel1Id(NortatoUtil.getFixedColumnID(columnName)+ "");
				break;
			case 2:
				acctViewerForm.setSel2L(label);
				acctViewerForm.setSel2(columnName);
				acctViewerForm.setSel2Id(NortatoUtil.getFixedColumnID(columnName)+ "");
				break;
			case 3:
				acctViewerForm.setSel3L(label);
				acctViewerForm.setSel3(columnName);
				acctViewerForm.setSel3Id(NortatoUtil.getFixedColumnID(columnName)+ "");
				break;
			case 4:
				acctViewerForm.setSel4L(label);
				acctViewerForm.setSel4(columnName);
				acctViewerForm.setSel4Id(NortatoUtil.getFixedColumnID(columnName)+ "");
				break;
			case 5:
				acctViewerForm.setSel5L(label);
				acctViewerForm.setSel5(columnName);
				acctViewerForm.setSel5Id(NortatoUtil.getFixedColumnID(columnName)+ "");
				break;
			case 6:
				acctViewerForm.setSel6L(label);
				acctViewerForm.setSel6(columnName);
				acctViewerForm.setSel6Id(NortatoUtil.getFixedColumnID(columnName)+ "");
				break;
			case 7:
				acctViewerForm.setSel7L(label);
				acctViewerForm.setSel7(columnName);
				acctViewerForm.setSel7Id(NortatoUtil.getFixedColumnID(columnName)+ "");
				break;
			case 8:
				acctViewerForm.setSel8L(label);
				acctViewerForm.setSel8(columnName);
				acctViewerForm.setSel8Id(NortatoUtil.getFixedColumnID(columnName)+ "");
					break;
			}
			//
			selectionIndex++;
		}// columns
	}// addButtons

	
	/**
	 * Builds the XML answer for a query. It parses filters, sort and display options from the
	 * request, turns them into WHERE and ORDER BY text, lets an RModel run the query, and renders
	 * the rows as an escaped HTML table split into chunks.
	 */
	private Document actionQuery(HttpServletRequest request) {
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus wws = WWindowStatus.get(request);
		// AD_Table_ID comes from the recordId parameter, which holds a table name, and Record_ID
		// comes from selectedKey. Both stay 0 when the parameter is missing or unmatched.
		int AD_Table_ID = getAdTableId(request);
		int Record_ID = 0;
		if (!StringUtils.isEmpty(request.getParameter(SELECTED_TABLE_KEY))){
			Record_ID = (StringToIntConverter.StringToInt(request.getParameter(SELECTED_TABLE_KEY)));
		}
		Timestamp from = null;
		Timestamp to = null;
		
		Document document = CreateNewDocument( request);
		
		//	Parameters
		StringBuffer para = new StringBuffer();
		int C_AcctSchema_ID = 0;
		int AD_Org_ID = 0;

		C_AcctSchema_ID = (StringToIntConverter.StringToInt(request.getParameter("acctSchema")));
		// para only collects a readable summary for the log.config line; the query itself is built
		// from the variables, not from this text.
		para.append("C_AcctSchema_ID=").append(C_AcctSchema_ID);
		String PostingType = request.getParameter("postingType");
		para.append(", PostingType=").append(PostingType);
		boolean documentQuery = false;
		// A checked HTML checkbox sends on. Any other value, or no value at all, selects the date
		// range query.
		if ("on".equals(request.getParameter("documentSelected"))){
			documentQuery = true;
		}
		para.append(", DocumentQuery=").append(documentQuery);
		// A document query needs both ids. Without them no XML document is built and execute
		// receives null.
		if (documentQuery) {
			if (AD_Table_ID == 0 || Record_ID == 0)
				return null;
			para.append(", AD_Table_ID=").append(AD_Table_ID)
				.append(", Record_ID=").append(Record_ID);
		}
		else							//	date range query
		{
			String DateFrom = request.getParameter("dateFrom");
			if(!StringUtils.isEmpty(DateFrom)){
			try{
				  try {
					  // A date that the session format cannot parse leaves that bound null, so
					  // that side of the range is not applied.
					  from = new Timestamp (wsc.dateFormat.parse(DateFrom).getTime());
					} catch (Exception e) {
						from = null;
					}
			
				para.append(", DateFrom=").append(from);
			} catch (Exception e) {
			}
			}
			String DateTo = request.getParameter("dateTo");
			if(!StringUtils.isEmpty(DateTo)){
			try{
				try {
					to = new Timestamp (wsc.dateFormat.parse(DateTo).getTime());
				} catch (Exception e) {
					to = null;
				}
				
				
				para.append(", DateTo=").append(to);
			} catch (Exception e) {
			}
			}
			
			// An adOrgID of 0, as sent by the blank org entry, adds no organisation filter.
			AD_Org_ID = (StringToIntConverter.StringToInt(request.getParameter("adOrgID")));
			para.append(", AD_Org_ID=").append(AD_Org_ID);

				// These filters are only logged here; the WHERE loop below checks them again
				// before use.
				for (int i = 1; i <= SEL_COUNT; i++)
				{
					String columnName = "selColumn"+ i;
					String keyColumn = request.getParameter(columnName);
					String queryValue = "sel" + i + "D";
					if(!StringUtils.isEmpty(request.getParameter(queryValue))){
						String value = request.getParameter(queryValue);

						para.append(", ").append(keyColumn+"="+ value);
						}
				}
			
		}
		{	//	Display Info
			// getRModel reads these display flags again; here they only feed the log text.
			boolean displayQty = AWebUtil.onoffStringToBoolean(request.getParameter("displayQty"));
			para.append(" - Display Qty=").append(displayQty);
			boolean displaySourceAmt = AWebUtil.onoffStringToBoolean(request.getParameter("displaySourceInfo"));
			para.append(", Source=").append(displaySourceAmt);
			boolean displayDocumentInfo = AWebUtil.onoffStringToBoolean(request.getParameter("displayDocumentInfo"));
			para.append(", Doc=").append(displayDocumentInfo);
		}
		//	Sorting Info
		String sortBy1 = getSortableColumn(request, request.getParameter("sortBy1"));
		// Each sortByN is cut down to an allowed column name or an empty string. groupN only
		// counts when its sortBy is non-empty.
		boolean group1 = AWebUtil.onoffStringToBoolean(request.getParameter("group1"));
		para.append(" - Sorting: ").append(sortBy1).append("/").append(group1);
		String sortBy2 = getSortableColumn(request, request.getParameter("sortBy2"));
		boolean group2 = AWebUtil.onoffStringToBoolean(request.getParameter("group2"));
		para.append(", ").append(sortBy2).append("/").append(group2);
		String sortBy3 = getSortableColumn(request, request.getParameter("sortBy3"));
		boolean group3 = AWebUtil.onoffStringToBoolean(request.getParameter("group3"));
		para.append(", ").append(sortBy3).append("/").append(group3);
		String sortBy4 = getSortableColumn(request, request.getParameter("sortBy4"));
		boolean group4 = AWebUtil.onoffStringToBoolean(request.getParameter("group4"));
		para.append(", ").append(sortBy4).append("/").append(group4);
		log.config(para.toString());
		
		/** WHERE clause **************************************************/
		StringBuffer whereClause = new StringBuffer();
		// Every condition and sort key below is qualified with this alias.
		final String zz = "zz"; 
		//	Basics
		if (C_AcctSchema_ID != 0)
			whereClause.append(zz).append(".C_AcctSchema_ID=").append(C_AcctSchema_ID);
		// Quotes are doubled before the value is put between quotes, so O'x becomes 'O''x'.
		if (PostingType != null && PostingType.length() > 0)
		{
			if (whereClause.length() > 0)
				whereClause.append(" AND ");
			whereClause.append(zz).append(".PostingType='").append(PostingType.replace("'", "''")).append("'");
		}
		//	Document
		if (documentQuery)
		{
			if (whereClause.length() > 0)
				whereClause.append(" AND ");
			whereClause.append(zz).append(".AD_Table_ID=").append(AD_Table_ID)
				.append(" AND ").append(zz).append(".Record_ID=").append(Record_ID);
		}
		else	//	selection query
		{
			{
				// Filter N is applied only when selColumnN names an allowed column and selND,
				// after trimming, is a whole number such as -7 or 42. For example,
				// selColumn3=C_BPartner_ID with sel3D=42 appends AND zz.C_BPartner_ID=42, while a
				// value of 12a or an unknown column is skipped.
				for (int i = 1; i <= SEL_COUNT; i++)
				{
					String columnName = "selColumn"+ i;
					String keyColumn = getSortableColumn(request, request.getParameter(columnName));
					String queryValue = "sel" + i + "D";
					if(!StringUtils.isEmpty(request.getParameter(queryValue))){
						String	value = request.getParameter(queryValue).trim();
						if (keyColumn.length() == 0 || !value.matches("-?\\d+"))
							continue;
						String where = keyColumn+ "=" + value;
						whereClause.append(" AND ");
						whereClause.append(zz).append(".").append(where);
					}
				}
			}
			//
			if (from != null || to != null)
			{
				// TRUNC to the day drops the time part of DateAcct, so a row booked late on the
				// to-date still falls in the range. With only one date given, the range is open on
				// the other side.
				if (whereClause.length() > 0)
					whereClause.append(" AND ");
				//
				if (from != null && to != null)
					whereClause.append("TRUNC(").append(zz).append(".DateAcct,'DD') BETWEEN ")
						.append(DB.TO_DATE(from)).append(" AND ").append(DB.TO_DATE(to));
				else if(from != null)
					whereClause.append("TRUNC(").append(zz).append(".DateAcct,'DD') >= ").append(DB.TO_DATE(from));
				else
					whereClause.append("TRUNC(").append(zz).append(".DateAcct,'DD') <= ").append(DB.TO_DATE(to));
			}
			if (AD_Org_ID != 0)
			{
				if (whereClause.length() > 0)
					whereClause.append(" AND ");
				whereClause.append(zz).append(".AD_Org_ID=").append(AD_Org_ID);
			}
		}
		
		/** ORDER BY clause **************************************************/
		StringBuffer orderClause = new StringBuffer();
		// Sort keys are joined in order 1 to 4, skipping empty ones. sortBy1=DateAcct with
		// sortBy3=C_Period_ID gives zz.DateAcct,zz.C_Period_ID.
		if (sortBy1.length() > 0)
			orderClause.append(zz).append(".").append(sortBy1);
		if (sortBy2.length() > 0)
		{
			if (orderClause.length() > 0)
				orderClause.append(",");
			orderClause.append(zz).append(".").append(sortBy2);
		}
		if (sortBy3.length() > 0)
		{
			if (orderClause.length() > 0)
				orderClause.append(",");
			orderClause.append(zz).append(".").append(sortBy3);
		}
		if (sortBy4.length() > 0)
		{
			if (orderClause.length() > 0)
				orderClause.append(",");
			orderClause.append(zz).append(".").append(sortBy4);
		}
		// With no sort key, rows are ordered by Fact_Acct_ID.
		if (orderClause.length() == 0)
			orderClause.append(zz).append(".Fact_Acct_ID");
		
		/** Report Model **************************************************/
			RModel rm = getRModel(request, wsc.ctx);

		//	GroupBy
		if (group1 && sortBy1.length() > 0)
			rm.setGroup(sortBy1);
		if (group2 && sortBy2.length() > 0)
			rm.setGroup(sortBy2);
		if (group3 && sortBy3.length() > 0)
			rm.setGroup(sortBy3);
		if (group4 && sortBy4.length() > 0)
			rm.setGroup(sortBy4);
		// Debit and credit amounts get a Sum function. The groups above were set before this, one
		// for each checked sort key that has a column.
		rm.setFunction("AmtAcctDr", "Sum");
		rm.setFunction("AmtAcctCr", "Sum");

		
		/**
		 *	Query
		 */ 
		rm.query(wsc.ctx, whereClause.toString(), orderClause.toString());
	
		// Tables with 19 or more columns get a fixed 2000px width instead of auto.
		table resultTable = new table().setBorder("1").setCellSpacing("0").setCellPadding("5").setWidth("auto");
		if ((rm.getColumnCount())>=19)
			resultTable = new table().setBorder("1").setCellSpacing("0").setCellPadding("5").setWidth("2000px");
		tr headerTr = new tr();
		resultTable.addElement(headerTr);
		
		// Header cells hold the RModel column names, HTML-escaped like the data cells.
		for (int j = 0; j < rm.getColumnCount(); j++) {
			td oneColumn = new td();
			oneColumn.addElement(StringEscapeUtils.escapeHtml(rm.getColumnName(j)));
			headerTr.addElement(oneColumn);
			}
		
		for (int i = 0; i < rm.getRowCount(); i++) {
			tr oneTr = new tr();
			resultTable.addElement(oneTr);
			
			for (int j = 0; j < rm.getColumnCount(); j++) {
				td oneColumn = new td();
				String content = "";
				// Null values render as empty cells.
				if (rm.getValueAt(i, j) != null) {
					// format the result
					content = rm.getValueAt(i, j).toString();
					
					//format the date column
					if (rm.getColumnClass(j).equals(Timestamp.class)) {
						// Timestamps are shown in the session date format instead of through
						// toString.
						content = wsc.dateFormat.format(rm.getValueAt(i, j));
					}
					// cut amounts to two decimals
					if (BigDecimal.class.equals(rm.getColumnClass(j))) {
						// Amounts are cut, not rounded, to two decimals. In 123.4567 the point is
						// at index 3 and 6 < 8, so it becomes 123.45; 12.5 is left as it is.
						int idx = content.indexOf(".");
						if (idx >= 0 && (idx + 3) < content.length())
							content = content.substring(0, idx + 3);
					}
					// Any cell text longer than 50 characters is cut to its first 50 before
					// escaping.
					if (content != null && content.length() > 50)
						content = content.substring(0, 50);
				}
				oneColumn.addElement(StringEscapeUtils.escapeHtml(content));
				oneTr.addElement(oneColumn);
				}
		}
		
		// split the HTML into chunks of about 2000 characters at row boundaries
		String resultHtml = resultTable.toString();
		List<String> resultList = new ArrayList<String>();
		int unit = 2000;
		int beginIndex = 0;
		int endIndex = 0;
		String head;
		String rest;
		String tempStr = "";
		// Each pass moves the text up to and including the next <tr> into tempStr, and flushes
		// tempStr once it passes 2000 characters. So every chunk but the last ends just after a
		// <tr> and runs a little over 2000 characters. When fewer than 2000 characters remain,
		// they join tempStr as the last chunk, which can reach about 4000. With 600-character
		// rows, three rows gather 1800, the fourth brings 2400, and that chunk is flushed.
		while (resultHtml.length() > 0) {
			if (resultHtml.length() < unit) {
				resultList.add(tempStr + resultHtml);
				break;
			}
			endIndex = resultHtml.indexOf("<tr>") + "<tr>".length();
			// beginIndex stays 0, so head is always the front of the remaining text.
			head = resultHtml.substring(beginIndex, endIndex);
			rest = resultHtml.substring(endIndex, resultHtml.length());
			tempStr += head;
		
			if (tempStr.length() > unit) {
				resultList.add(tempStr);				
				tempStr = "";
			}
			resultHtml = rest;
		}

		// Each chunk becomes one element under the root from CreateNewDocument, in chunk order. It
		// carries id resultDiv, type html and the chunk as newValue, while lookup, visibility and
		// readonly are fixed at 0, 1 and 0.
		try {
			for (int i =0; i<resultList.size(); i++){
			// one element per chunk
			Element element = document.createElement("element");
			document.getFirstChild().appendChild(element);
			
			Element elm_id = document.createElement("id");
			elm_id.appendChild(document.createTextNode(RESULT_DIV_ID));
			element.appendChild(elm_id);
			
			Element elm_lookup = document.createElement("lookup");
			element.appendChild(elm_lookup);
			elm_lookup.appendChild(document.createTextNode("0"));
			
			Element elm_visibility = document.createElement("visibility");
			element.appendChild(elm_visibility);
			elm_visibility.appendChild(document.createTextNode("1"));
			
			Element elm_newValue = document.createElement("newValue");
			element.appendChild(elm_newValue);
			elm_newValue.appendChild(document.createTextNode(resultList.get(i)));
			
			Element elm_readonly = document.createElement("readonly");
			element.appendChild(elm_readonly);
			elm_readonly.appendChild(document.createTextNode("0"));
			
			Element elm_type = document.createElement("type");
			element.appendChild(elm_type);
			elm_type.appendChild(document.createTextNode("html"));
			}
		} catch (Exception e) {
			
		}
		// Any failure while adding elements, such as a null document, is caught, and the document
		// is returned as built so far.
		return document;
	}
	

	
	
	
	/**
	 * Defines the report columns for Fact_Acct in display order: leading key columns, the two
	 * account amounts, optional source columns, the remaining key columns, then date, period,
	 * quantity, document and posting type columns as requested.
	 */
	public synchronized RModel getRModel(HttpServletRequest request, Ctx ctx) {
		//	Table Info
		boolean displayQty = AWebUtil.onoffStringToBoolean(request.getParameter("displayQty"));
		boolean displayDocumentInfo = AWebUtil.onoffStringToBoolean(request.getParameter("displayDocumentInfo"));
		String PostingType = request.getParameter("postingType");

		RModel rm = new RModel("Fact_Acct");
		
		//	Main Columns
		ArrayList<String> keys = createKeyColumns(request);
		// createKeyColumns sets m_leadingColumns anew for each query; this method is synchronized
		// as the action instance is shared. Columns before that index are placed ahead of the
		// amounts, and the rest are placed after them. When it is 0, every key column counts as leading.
		int max = m_leadingColumns == 0 ? keys.size() : m_leadingColumns;
		// Only names that start with Date or end in _ID become columns. The empty string from an
		// unset sort key matches neither and is dropped.
		for (int i = 0; i < max; i++) {
			String column = keys.get(i);
			if (column != null && column.startsWith("Date")) {
				rm.addColumn(new RColumn(ctx, column, DisplayType.Date));
			}
			else if (column != null && column.endsWith("_ID")) {
				rm.addColumn(new RColumn(ctx, column, DisplayType.TableDir));
			}
		}
		//	Amounts
		rm.addColumn(new RColumn(ctx, "AmtAcctDr", DisplayType.Amount));
		rm.addColumn(new RColumn(ctx, "AmtAcctCr", DisplayType.Amount));
		boolean displaySourceAmt = AWebUtil.onoffStringToBoolean(request.getParameter("displaySourceInfo"));

		// Source columns follow the amounts. DateTrx is added here only when it is not already a
		// key column, so it never appears twice.
		if (displaySourceAmt) {
			//	Source
			if (!keys.contains("DateTrx"))
				rm.addColumn(new RColumn(ctx, "DateTrx", DisplayType.Date));
			rm.addColumn(new RColumn(ctx, "C_Currency_ID", DisplayType.TableDir));
			rm.addColumn(new RColumn(ctx, "AmtSourceDr", DisplayType.Amount));
			rm.addColumn(new RColumn(ctx, "AmtSourceCr", DisplayType.Amount));
			// Rate is computed in SQL and is 0 when the source sum is 0. For example, an account
			// sum of 200 over a source sum of 100 gives 2.
			rm.addColumn(new RColumn(ctx, "Rate", DisplayType.Amount, 
				"CASE WHEN (AmtSourceDr + AmtSourceCr) = 0 THEN 0 ELSE (AmtAcctDr + AmtAcctCr) / (AmtSourceDr + AmtSourceCr) END"));
		}
		//	Local Columns
		for (int i = max; i < keys.size(); i++) {
			String column = keys.get(i);
			if (column != null && column.startsWith("Date"))
				rm.addColumn(new RColumn(ctx, column, DisplayType.Date));
			else if (column.startsWith("UserElement")) {
				if (column.indexOf("1") != -1) {
					rm.addColumn(new RColumn(ctx, column, DisplayType.TableDir, null, 0, m_ref1));
				}
				else {
					rm.addColumn(new RColumn(ctx, column, DisplayType.TableDir, null, 0, m_ref2));
				}
			}
			else if (column != null && column.endsWith("_ID"))
				rm.addColumn(new RColumn(ctx, column, DisplayType.TableDir));
		}
		// DateAcct and C_Period_ID are always shown; they are added here only when no key column
		// already supplies them.
		if (!keys.contains("DateAcct"))
			rm.addColumn(new RColumn(ctx, "DateAcct", DisplayType.Date));
		if (!keys.contains("C_Period_ID"))
			rm.addColumn(new RColumn(ctx, "C_Period_ID", DisplayType.TableDir));
		// Info
		if (displayQty) {
			rm.addColumn(new RColumn(ctx, "C_UOM_ID", DisplayType.TableDir));
			rm.addColumn(new RColumn(ctx, "Qty", DisplayType.Quantity));
		}
		if (displayDocumentInfo) {
			rm.addColumn(new RColumn(ctx, "AD_Table_ID", DisplayType.TableDir));
			rm.addColumn(new RColumn(ctx, "Record_ID", DisplayType.ID));
			rm.addColumn(new RColumn(ctx, "Description", DisplayType.String));
		}
		// The PostingType column, using reference 125, is shown only when there is no posting type
		// filter, since with a filter every row carries the same value.
		if (PostingType == null || PostingType.length() == 0) {
			rm.addColumn(new RColumn(ctx, "PostingType", DisplayType.List, 125));
		}
		
		return rm;
	}	//	getRModel	


	/**
	 *  Return SQL Select Columns.
	 *  Also sets the leading column count and the user element info.
	 */
	private ArrayList<String> createKeyColumns(HttpServletRequest request)
	{
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus wws = WWindowStatus.get(request);
		
		int AD_Client_ID = (wsc.ctx.getContextAsInt("AD_Client_ID"));
		//	Columns
		ArrayList<String> columns = new ArrayList<String>();
		m_leadingColumns = 0;
		//	Sortby
		
		String sortBy1 = getSortableColumn(request, request.getParameter("sortBy1"));
		String	sortBy2 = getSortableColumn(request, request.getParameter("sortBy2"));
		String sortBy3 = getSortableColumn(request, request.getParameter("sortBy3"));
		String sortBy4 = getSortableColumn(request, request.getParameter("sortBy4"));

			// sortBy1 is always added, even when empty. Later sort keys are added only if not yet
			// present, so two empty keys yield a single empty entry.
			columns.add(sortBy1);
		if (!columns.contains(sortBy2))
			columns.add(sortBy2);
		if (!columns.contains(sortBy3))
			columns.add(sortBy3);
		if (!columns.contains(sortBy4))
			columns.add(sortBy4);
		
		// Get columns from AcctSchema
		MAcctSchema[] ASchemas = MAcctSchema.getClientAcctSchema(wsc.ctx, AD_Client_ID);

		// Current columns of the select statement
		MAcctSchemaElement[] elements = ASchemas[0].getAcctSchemaElements();
		
		// Loop through all columns
		for (int i = 0; i < elements.length; i++) {
			//Determine the last leading column (effectively Org/ Account)
			if (m_leadingColumns == 0 && columns.contains("AD_Org_ID") && columns.contains("Account_ID"))
				m_leadingColumns = columns.size();
			// The leading count is checked before each element is added, so it stops at the first
			// point where AD_Org_ID and Account_ID are both in the list. With sort keys AD_Org_ID
			// and Account_ID and the others empty, the list is AD_Org_ID, Account_ID and an empty
			// entry, so m_leadingColumns is 3 on the first pass. With all sort keys empty and a
			// schema listing Org, then Account, then others, it becomes 3 once Account is added.
			MAcctSchemaElement ase = elements[i];
			String columnName = ase.getColumnName();
			//Determine User Element info
			if (columnName.startsWith("UserElement"))
			{
				// The user element whose column name contains 1 fills m_ref1, and any other user
				// element fills m_ref2. With more than two, the last one processed is kept.
				if (columnName.indexOf("1") != -1)
					m_ref1 = ase.getDisplayColumnName();
				else
					m_ref2 = ase.getDisplayColumnName();
			}
			//
			if (!columns.contains(columnName))
				columns.add(columnName);
		}
		
		//Determine the last leading column (effectively Org/ Account)
		if (m_leadingColumns == 0 && columns.contains("AD_Org_ID") && columns.contains("Account_ID"))
			m_leadingColumns = columns.size();
		
		// The final check covers schemas whose last element is Org or Account. If either is never
		// present, m_leadingColumns stays 0 for getRModel.
		return columns;		
	}	//	createKeyColumns

	/**
	 *  Return the column if it is one of the selectable columns, otherwise an empty string.
	 */
	private String getSortableColumn(HttpServletRequest request, String column) {
		// The comparison is exact and case-sensitive. A null or any name outside the list yields
		// an empty string, which callers read as no column.
		if (column != null) {
			for (ValueNamePair pp : getSortByItemList(request)) {
				if (column.equals(pp.getValue()))
					return column;
			}
		}
		return "";
	}

	
	/**
	 * Maps the table name in the recordId parameter to its AD_Table_ID by scanning
	 * getTableIdNameList. The first exact name match wins, and 0 means the parameter was empty or
	 * unknown.
	 */
	int getAdTableId(HttpServletRequest request) {
		
		int AD_Table_ID = 0;
		String column = request.getParameter("recordId");

		if(!StringUtils.isEmpty(column)){
			List<ValueNamePair> tableList = getTableIdNameList(request);
			for (int i = 0; i<tableList.size(); i++){
				ValueNamePair valueNamePair = tableList.get(i);
				if (column.equals(valueNamePair.getName())){
					AD_Table_ID =StringToIntConverter.StringToInt(valueNamePair.getValue());
					return AD_Table_ID;
				}
			}
		}	
		return AD_Table_ID;
	}
	/**
	 * Posts the selected document only when the document checkbox is on and both ids are non-zero;
	 * otherwise it returns the empty elements document. After posting, the answer is a fresh
	 * actionQuery result, so the page shows the facts as they now stand.
	 */
	private Document actionRePost(HttpServletRequest request) {
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus wws = WWindowStatus.get(request);
		int WindowNo = 0;
		int AD_Client_ID = (wsc.ctx.getContextAsInt("AD_Client_ID"));
		int AD_Table_ID = getAdTableId(request);
		int Record_ID = 0;
		if (!StringUtils.isEmpty(request.getParameter(SELECTED_TABLE_KEY))){
			Record_ID = (StringToIntConverter.StringToInt(request.getParameter(SELECTED_TABLE_KEY)));
		}
		boolean documentQuery = false;
		if ("on".equals(request.getParameter("documentSelected"))){
			documentQuery = true;
		}
		boolean force = false;
		// force is passed on to the server's postImmediate unchanged.
		if ("on".equals(request.getParameter("force"))){
			force = true;
		}
		Document document = CreateNewDocument( request);

		if(documentQuery && AD_Table_ID !=0 && Record_ID !=0){
			
			String error = postImmediate(wsc.ctx, WindowNo, AD_Client_ID, AD_Table_ID, Record_ID, force); 
			
			document = actionQuery(request);
			//After post, display result message
			
			if (error != null){
				// A posting error adds an alert script, built from the PostingError-N message and
				// the error text, to the query answer.
				String script = AWebUtil.info(request, "PostingError-N", error);
				document = NortatoUtil.addScriptToDocument(document, NortatoUtil.getAlertScript(script));
			}
		}

		return document;
	}
	/**
	 *  Re-Post Document
	 *  @param ctx context
	 *  @param WindowNo window number
	 *  @param AD_Client_ID client 
	 *  @param AD_Table_ID Table
	 *  @param Record_ID Record
	 *  @param force force posting
	 *  @return error message or null
	 */
	public static String  postImmediate(Ctx ctx, int WindowNo, int AD_Client_ID, int AD_Table_ID, int Record_ID, boolean force)
	{
		Server server = null;
		String error = null;
		// Returns NoAppsServer when server posting is not active or no server is returned, and the
		// exception message when the call throws. Otherwise it returns the server's result.
		if (Post.isServerActive())
		{
			// Get Server
			try
			{
				server = CConnection.get().getServer();
				if (server == null)
					return "NoAppsServer";
				//
				error = server.postImmediate(ctx, AD_Client_ID,AD_Table_ID, Record_ID, force, null);
			}
			catch (java.rmi.RemoteException ex)
			{
				error = ex.getMessage();
				server = null;
			}
			catch (Exception e)
			{
				error = e.getMessage();
				server = null;
			}
			if (error != null)
			{
				return error;
			}
			return error;
		}
		// NoAppsServer
		return "NoAppsServer";
	}	//	postImmediate
	/**
	 * Creates an empty DOM document whose root is elements, and actionQuery appends its chunks to
	 * this root. If the parser cannot be configured, the exception is swallowed and null is
	 * returned.
	 */
	private Document CreateNewDocument(HttpServletRequest request) {

		// getSession creates a servlet session when none exists.
		request.getSession();
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus wws = WWindowStatus.get(request);
		// Build the XML document
		Document document = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder;
				builder = factory.newDocumentBuilder();
				document = builder.newDocument();
				Element elements = document.createElement("elements");
				document.appendChild(elements);
			
		} catch (Exception e) {
		}
		return document;
	}

}
