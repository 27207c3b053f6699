/*
 * Base for web lookup searches: create picks a table-specific subclass, falling back to
 * InfoGeneral, and subclasses describe their columns through prepareTable, which builds the main
 * SELECT, the COUNT query and the ORDER BY suffix. testCount and executeQuery both append the
 * subclass's getSQLWhere text, translate it with Msg, add role access SQL and bind values through
 * setParameters, so prepareTable must run before either is called. createWhereClause turns a
 * request string into component contents and a WHERE fragment built by the subclass's createQuery.
 * Selected keys are only reported after dispose(true) has set the OK flag.
 */
package com.nortato.search;

import com.nortato.dto.CodeValue;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;

import org.compiere.framework.Lookup;
import org.compiere.model.MRole;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;
import org.compiere.util.NamePair;
import org.compiere.util.WebSessionCtx;

abstract public class Info
{
	protected int p_WindowNo;
	protected String p_tableName;
	protected String p_keyColumn;
	protected boolean p_multiSelection;

	protected Info (int WindowNo, String tableName, String keyColumn, boolean multiSelection,
		String whereClause, Ctx ctx)
	{
		p_WindowNo = WindowNo;
		p_tableName = tableName;
		p_keyColumn = keyColumn;
		p_multiSelection = multiSelection;
		// An '@' marks context variables; if parsing yields an empty string the error is logged
		// and the empty clause is kept.
		if (whereClause != null && whereClause.indexOf('@') != -1) {	//	we have variables
			p_whereClause = Env.parseContext (ctx, p_WindowNo, whereClause, false, false);	//	not using wild
			if (p_whereClause.length() == 0)
				log.log(Level.SEVERE, "Cannot parse context= " + whereClause);
		} else
			p_whereClause = whereClause;
		//
		try
		{
			// jbInit runs inside this base constructor, before any subclass constructor body has
			// run.
			jbInit();
		}
		catch(Exception ex)
		{
			log.log(Level.SEVERE, "Info", ex);
		}
	}	//	Info

	/**
	 * Field initializers run before the constructor body, so this default does not overwrite the
	 * clause set above.
	 */
	protected String p_whereClause = "";
	protected String p_sqlWhere = "";
	/**
	 * Java starts this at 0, and prepareTable only searches for an IDColumn while it is negative,
	 * so a subclass wanting that search must set it to -1 first.
	 */
	protected int	 m_keyColumnIndex;

	/** Indicator - OK pressed - default is cancel (i.e. false)        */
	private boolean         m_ok = false;
	/** Indicator - Cancel pressed      */
	private boolean         m_cancel = false;

	/** List of Selected row(s)             */
	private ArrayList<Integer> m_results = new ArrayList<Integer>(3);

	/**	Layout of Table     */
	protected Info_Column[]       p_layout;
	
	/**
	 * These three strings stay null until prepareTable runs; testCount and executeQuery pass them
	 * to a StringBuffer and would fail on null.
	 */
	private String			m_sqlMain;
	private String			m_sqlCount;
	private String			m_sqlOrder;


	protected boolean p_loadedOK = false;

	/**	The Logger			*/
	protected CLogger		log = CLogger.getCLogger(getClass());


	protected ArrayList<Integer> columnAttrList = new ArrayList<Integer>();
	
	//标题
	protected String title;
	
	public String getTitle()
	{
		return title;
	}
	//组件列表
	protected ArrayList<ComponentBean> componentList = new ArrayList<ComponentBean>();
	//组件与具体内值MAP
	protected Hashtable<String,Integer> componentMapping = new Hashtable<String,Integer>();

	public ArrayList<ComponentBean> getComponentList()
	{
		return componentList;
	}

	/**
	 * Only the generic fallback receives keyColumn; for C_BPartner the sales flag is true unless
	 * the context value IsSOTrx equals "N".
	 */
	static public Info create (int WindowNo, String tableName, String keyColumn,
			String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		Info info = null;
		//
		if (tableName.equals("C_BPartner"))
			info = new InfoBPartner(WindowNo, value, !ctx.getContext("IsSOTrx").equals("N"), multiSelection, whereClause, ctx);
		else if (tableName.equals("M_Product"))
			info = new InfoProduct(WindowNo, 0, 0, value, multiSelection, whereClause, ctx);
		else if (tableName.equals("C_Invoice"))
			info = new InfoInvoice(WindowNo, value, multiSelection, whereClause, ctx);
		else if (tableName.equals("A_Asset"))
			info = new InfoAsset(WindowNo, 0, value, multiSelection, whereClause, ctx);
		else if (tableName.equals("C_Order"))
			info = new InfoOrder(WindowNo, value, multiSelection, whereClause, ctx);
		else if (tableName.equals("M_InOut"))
			info = new InfoInOut(WindowNo, value, multiSelection, whereClause, ctx);
		else if (tableName.equals("C_Payment"))
			info = new InfoPayment(WindowNo, value, multiSelection, whereClause, ctx);
		else if (tableName.equals("C_CashLine"))
			info = new InfoCashLine(WindowNo, value, multiSelection, whereClause, ctx);
		else if (tableName.equals("S_ResourceAssignment"))
			info = new InfoAssignment(WindowNo, value, multiSelection, whereClause, ctx);

		//	Generic InfoColumn Based
		else
			info = new InfoGeneral(WindowNo, value, tableName, keyColumn, multiSelection, whereClause, ctx);
		return info;
	}	//	create

	
	protected void jbInit() throws Exception
	{
	}   //  jbInit

	public boolean loadedOK()
	{
		return p_loadedOK;
	}

	public void setStatusLine(String text, boolean error)
	{
	}	//	setStatusLine

	public void setStatusDB(String text)
	{
	}	//	setStatusDB


	protected void prepareTable (Info_Column[] layout, String from,
			String staticWhere, String orderBy)
	{
		p_layout = layout;
		//
		StringBuffer sql = new StringBuffer("SELECT ");
		for (int i = 0; i < layout.length; i++)
		{
			if (i > 0)
				sql.append(", ");
			// A column whose isIDcol is true emits an extra select item right after its own, which
			// shifts every later result column by one.
			sql.append(layout[i].getColSQL());
			if (layout[i].isIDcol())
				sql.append(",").append(layout[i].getIDcolSQL());
			if (m_keyColumnIndex < 0 && layout[i].getColClass() == IDColumn.class)
				m_keyColumnIndex = i;
		}

		sql.append(" FROM ").append(from);
		sql.append(" WHERE ").append(staticWhere);
		//
		m_sqlMain = sql.toString();
		// The count query shares FROM and the static WHERE but has no ORDER BY, so the same
		// dynamic WHERE can be appended to both strings.
		m_sqlCount = "SELECT COUNT(*) FROM " + from + " WHERE " + staticWhere;
		m_sqlOrder = "";
		if (orderBy != null && orderBy.length() > 0)
			m_sqlOrder = " ORDER BY " + orderBy;
		//
		if (m_keyColumnIndex == -1)
			log.log(Level.SEVERE, "No KeyColumn - " + sql);
	}   //  prepareTable


	
	
	protected void saveSelection()
	{
	}	//	saveSelection

	/**
	 * 	Get Key in Selected Row
	 *	@return key in selected row
	 */
	protected Integer getSelectedRowKey()
	{
		return null;
	}	//	getSelectedRowKey


	/**
	 *  Returns the selected row keys
	 *  @return Object selected IDs in Array or null
	 */
	public Object[] getSelectedKeys()
	{
		if (m_ok && m_results.size() != 0)
			return m_results.toArray();
		return null;
	}   //  getSelectedKeys

	/**
	 *  Returns the selected row key
	 *  @return Object first selected row or null
	 */
	public Object getSelectedKey()
	{
		if (m_ok && m_results.size() != 0)
			return m_results.get(0);
		return null;
	}   //  getSelectedKey

	/**
	 *  Is Cancelled
	 *
	 *  @return return true, if cancel was pressed
	 */
	public boolean isCancelled()
	{
		return m_cancel;
	}   //  isCancelled

	/**
	 *	Return Selected Keys as SQL element string
	 *	@return Key IN (1,2) or Key=1
	 */
	public String getSelectedSQL()
	{
		Object[] keys = getSelectedKeys();
		if (keys == null || keys.length == 0)
		{
			log.config("No Results - OK=" + m_ok + ", Cancel=" + m_cancel);
			return "";
		}
		StringBuffer sb = new StringBuffer(getKeyColumn());
		if (keys.length > 1)
			sb.append(" IN (");
		else
			sb.append("=");
		for (int i = 0; i < keys.length; i++)
		{
			// Keys are written bare when the key column name ends in "_ID", otherwise quoted; for
			// example keys 5 and 7 on C_Order_ID give "C_Order_ID IN (5,7)", and a single key A on
			// Value gives "Value='A'".
			if (getKeyColumn().endsWith("_ID"))
				sb.append (keys[i].toString()).append(",");
			else
				sb.append ("'").append (keys[i].toString()).append("',");
		}
		// Each key was followed by a comma, so one trailing comma always remains; keys is known to
		// be non-empty here.
		sb.replace(sb.length()-1, sb.length(), "");        //  remove last comma
		if (keys.length > 1)
			sb.append(")");
		return sb.toString ();
	}   //  getSelectedSQL


	public void dispose()
	{
		dispose (false);
	}   //  dispose

	
	/**
	 *  Dispose
	 *
	 *  @param OK true if OK
	 */
	public void dispose (boolean OK)
	{
		log.config("OK=" + OK);
		// Only a true value here lets getSelectedKeys and getSelectedKey return anything.
		m_ok = OK;
	}   //  dispose


	/*************************************************************************
	 *  Get Table Name
	 *
	 *  @return table name
	 */
	String getTableName()
	{
		return p_tableName;
	}   //  getTableName

	/**
	 *  Get Key Column Name
	 *
	 *  @return key column name
	 */
	String getKeyColumn()
	{
		return p_keyColumn;
	}   //  getKeyColumn

	
	/**
	 *  Get the Additional WHERE clause
	 *
	 *  @return where clause
	 */
	abstract String getSQLWhere();

	/**
	 *  Set Parameters for Query.
	 *  (as defined in getSQLWhere)
	 *
	 *  @param pstmt pstmt
	 *  @param forCount for counting records
	 *  @throws SQLException
	 */
	abstract void setParameters(PreparedStatement pstmt, boolean forCount) throws SQLException;
	
	
	abstract public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException;
	

	/**
	 *  Reset query fields
	 */
	void doReset()
	{
	}   //  doReset

	/**
	 *  Do we have the Reset button enabled ?
	 *
	 *  @return true if reset enabled
	 */
	boolean hasReset()
	{
		return false;
	}   //  hasReset


	/**
	 *  Show history
	 */
	void showHistory()
	{
	}   //  showHistory

	/**
	 *  Do we have the History button enabled ?
	 *
	 *  @return true if history enabled
	 */
	boolean hasHistory()
	{
		return false;
	}   //  hasHistory

	/**
	 *	Customize
	 */
	void customize()
	{
	}	//	customize

	/**
	 *	Do we have the Customize enabled?
	 * 	@return true if customize enabled
	 */
	boolean hasCustomize()
	{
		return false;
	}	//	hasCustomize


	/**
	 *  Zoom
	 */
	void zoom()
	{
	}   //  zoom

	/**
	 *  Do we have the Zoom button enabled ?
	 *
	 *  @return true if zoom enabled
	 */
	boolean hasZoom()
	{
		return false;
	}   //  hasZoom


	
	/**
	 * 	Save current selection vector
	 */
	void saveSelectionDetail()
	{
	}	//	saveSelectionDetail


	

	/*************************************************************************
	 *  Test Count
	 *
	 *  @param ctx context
	 *  @return count -2 if error, -1 if no result, or number of records
	 */
	public int testCount(Ctx ctx)
	{
		long start = System.currentTimeMillis();
		// getSQLWhere must begin with its own connector because it is appended straight after the
		// static WHERE.
		String dynWhere = getSQLWhere();
		//
		StringBuffer sql = new StringBuffer(m_sqlCount);
		if (dynWhere.length() > 0)
			sql.append(dynWhere);   //  includes first AND
		//
		String countSql = Msg.parseTranslation(ctx, sql.toString());
		//  Queries
		countSql = MRole.getDefault(ctx, false).addAccessSQL(countSql, getTableName(), true, false);
		
		log.finer(countSql);
		
		//
		int no = -1;
		PreparedStatement pstmt = null;
		try
		{
			pstmt = DB.prepareStatement (countSql,  null);
			// setParameters must bind the same placeholders in the same order for counting as for
			// the data query, since both queries share the dynamic WHERE.
			setParameters(pstmt, true);     //  for count
			ResultSet rs = pstmt.executeQuery ();
			// With no row the count stays -1; any exception during prepare, bind or read turns it
			// into -2.
			if (rs.next())
				no = rs.getInt(1);

			rs.close ();
			pstmt.close ();
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, countSql, e);
			no = -2;
		}
		finally
		{
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}
		log.fine("#" + no + " - " + (System.currentTimeMillis()-start) + "ms");
		return no;
	}   //  testCount
	
	
	public ArrayList executeQuery(Ctx ctx, int maxRecNo, Lookup lookup)
	{
		long start = System.currentTimeMillis();
		String dynWhere = getSQLWhere();
		//
		StringBuffer sql = new StringBuffer(m_sqlMain);
		if (dynWhere.length() > 0)
			sql.append(dynWhere);   //  includes first AND
		sql.append(m_sqlOrder);
		//
		String dataSql = Msg.parseTranslation(ctx, sql.toString());
		//  Queries
		dataSql = MRole.getDefault(ctx, false).addAccessSQL(dataSql, getTableName(), true, false);
		
		log.finer(dataSql);
		
		//
		PreparedStatement pstmt = null;
		try
		{
			pstmt = DB.prepareStatement(dataSql,  null);
			setParameters(pstmt, false);     //  for query
		
			log.fine("Start query - " + (System.currentTimeMillis() - start) + "ms");
			ResultSet rs = pstmt.executeQuery();
			log.fine("End query - " + (System.currentTimeMillis() - start) + "ms");
			ArrayList<ColBean> resultList = new ArrayList<ColBean>();
			int count = 0;
			while (rs.next())
			{
				count++;
				// At most maxRecNo rows are converted: with 100 the loop breaks when the 101st row
				// is read, and with 0 the list comes back empty.
				if(count > maxRecNo)
					break;
				ColBean colBean = new ColBean();
				// colOffset maps layout positions to 1-based result columns; for a layout of
				// IDColumn, KeyNamePair, String the reads use columns 1, 2 and 4, because the
				// KeyNamePair raises the offset to 2 and column 3 is skipped.
				int colOffset = 1;
				int beanOffset = 0;
				for (int col = 0; col < p_layout.length; col++)
				{
					Object data = null;
					//  ID column
					Class colClass = p_layout[col].getColClass();
					int colIndex = col + colOffset;
					String style = "";
					//
					if (colClass == IDColumn.class)
						data = new Integer(rs.getInt(colIndex));
					else if (colClass == Boolean.class)
					{
						data = rs.getString(colIndex);
						// A null or empty flag is shown as "N" so the cell never renders blank.
						if (data == null || "".equals(data))
							data = "N";
						style += "text-align: center;";
					}
					else if (colClass == Timestamp.class)
					{
						data = rs.getTimestamp(colIndex);
						style += "white-space: nowrap;";
					}
					else if (colClass == BigDecimal.class)
					{
						data = rs.getBigDecimal(colIndex);
						style += "text-align: right;";
					}
					else if (colClass == Double.class)
					{
						data = new Double(rs.getDouble(colIndex));
						style += "text-align: right;";
					}
					else if (colClass == Integer.class)
					{
						data = new Integer(rs.getInt(colIndex));
						style += "text-align: right;";
					}
					else if(colClass == KeyNamePair.class)
					{
						data = rs.getString(colIndex);
						// The extra select item after this column is skipped by raising the offset
						// for every later column in this row.
						colOffset ++;
					}
					else
						data = rs.getString(colIndex);
					colBean.setColData(beanOffset, data);
					colBean.setColTitle(beanOffset, p_layout[col].getColHeader());
					colBean.setStyle(beanOffset, style);
					// key column also supplies the row id and display name
					if (col == m_keyColumnIndex)
					{
						// The key value becomes the row id; for an IDColumn it is a non-null
						// Integer, since getInt returns 0 for SQL NULL.
						colBean.setColId(data.toString());
						String colName = data.toString();
						if(lookup != null)
						{
							// When a lookup is given and resolves the key, its display name
							// replaces the raw key text as the row name.
							NamePair pair = lookup.getDirect(data, false, true); 
							if(pair!=null)
								colName = pair.getName();
						}
						colBean.setColName(colName);
					}
					beanOffset ++;
				}
				resultList.add(colBean);
			}
			rs.close ();
			pstmt.close ();
			return resultList;
		}
		catch (SQLException e)
		{
			log.log(Level.SEVERE, dataSql, e);
			// A SQLException yields null rather than an empty list, so callers must treat null as
			// a failed query.
			return null;
		}
		finally
		{
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}
	}	//	execQuery
	
	public void createWhereClause(String where , SimpleDateFormat dateFormat)
	{
		p_sqlWhere = "";
		if (where == null || where.length() == 0)
			return;
		// Entries are "index,value" pairs separated by semicolons, and the index is the position
		// of a component in componentList.
		String[] params = where.split(";"); // 0,N;0,LOT;1,0;2,MIN_SHELF_LIFE
		if (params == null || params.length == 0)
			return;
		Hashtable valueMapping = new Hashtable();
		Hashtable rawValueMapping = new Hashtable();
		
		for (int i = 0; i < params.length; i++)
		{
			String[] pair = params[i].split(",");
			// An entry with no comma or with more than one comma is skipped, so values cannot
			// contain commas.
			if (pair == null || pair.length != 2)
				continue;
			try
			{
				// String.split never returns null, so this branch always runs: for "1,LOT:x" the
				// query mapping gets "LOT" and the raw mapping gets "LOT:x".
				if(pair[1]!=null && pair[1].split(":")!=null){
					String[] valueParts = pair[1].split(":");
					valueMapping.put(new Integer(Integer.parseInt(pair[0])), valueParts[0]);	
				}
				else{
					valueMapping.put(new Integer(Integer.parseInt(pair[0])), pair[1]);
				}
				// A non-numeric index throws before either put, so that pair is logged and
				// dropped.
				rawValueMapping.put(new Integer(Integer.parseInt(pair[0])), pair[1]);

			} catch (Exception e)
			{
				log.log(Level.SEVERE, "InfoPAttribute : getWhereClause", e);
			}
		}
			for (int i = 0; i < componentList.size(); i++)
			{
				ComponentBean bean = componentList.get(i);
				// Components receive the raw value including any text after a colon; an empty
				// value arrives as null through getValue.
				String value = getValue(rawValueMapping, i);
				switch (bean.getType())
				{
				case 2:
				case 3:
				case 5:
					bean.setContent(value);
					break;
				case 4:
					bean.setLabel(value);
					break;
				case 6:
					// A checkbox is left unchanged when no value was sent; any value other than Y
					// in any case becomes "N".
					if (value != null)
					{
						if("Y".equalsIgnoreCase(value))
							bean.setContent("Y");
						else 
							bean.setContent("N");
					}
					break;
				case 7:
					// Unlike the other types, type 7 is cleared to an empty string when its value
					// is missing.
					if (value != null && value.length()>0)
					{
						bean.setContent(value);
					}
					else {
						bean.setContent("");
					}
					break;
				}
				
			}
		// The WHERE fragment is built from the colon-trimmed values, and this base implementation
		// returns an empty string.
		p_sqlWhere = createQuery(valueMapping, dateFormat);
		log.config(p_sqlWhere);
	}

	protected String createQuery(Hashtable valueMapping, SimpleDateFormat dateFormat)
	{
		return "";
	}
	
	protected String getValue(Hashtable valueMapping, int idx)
	{
		//				basemapping <0,N>   组件<组件ID,组件值>
		String s = (String) valueMapping.get(idx);
		// Empty strings are folded into null so callers test one case.
		if (s != null && s.length() > 0)
			return s;
		return null;
	}
	
	protected String getComponetValue(Hashtable valueMapping, String key) {
		
		// Returns null when the key has no registered index or the request sent no value for that
		// index.
		Integer idx = componentMapping.get(key);
		if (idx != null && valueMapping.get(idx) != null)
			return getValue(valueMapping,idx);
		else
		return null;
	}

	public ArrayList getColumnAttrList()
	{
		return columnAttrList;
	}
	
	protected ArrayList<CodeValue> getTableDirectList(Lookup lookup)
	{
		ArrayList<CodeValue> list = new ArrayList<CodeValue>();
		// The list always starts with an empty entry, so it is never empty, even when lookup is
		// null or returns no data.
		list.add(new CodeValue("", ""));
		if(lookup != null)
		{
			ArrayList dataList = lookup.getData(false, false, false, false);
			if(dataList != null)
			{
				for(int i=0; i<dataList.size(); i++)
				{
					NamePair pair = (NamePair) dataList.get(i);
					// Null entries from the lookup data are skipped rather than added.
					if(pair != null)
					{
						list.add(new CodeValue(pair.getID(), pair.getName()));
					}
				}
			}
		}
		return list;
	}
}	//  Info
