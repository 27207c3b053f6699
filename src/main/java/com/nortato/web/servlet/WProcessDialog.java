/*
 * Serves a popup dialog that collects parameters for a process, runs it and hands back its result
 * file. A GET with a process id builds a form whose hidden AD_Process_ID and record_ID fields make
 * the POST back to this servlet run that process. doPost copies the submitted values into a new
 * process instance through fillParameter, runs Java processes in their own transaction and shows
 * the outcome; reports also get a script that opens the print window and leave their ids in the
 * session context. A GET without a process id streams a result file from the temporary folder, but
 * only for an instance the session has marked "ok".
 */
package com.nortato.web.servlet;

import com.nortato.util.NortatoUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.util.Date;
import java.util.logging.Level;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.ecs.xhtml.div;
import org.apache.ecs.xhtml.form;
import org.apache.ecs.xhtml.i;
import org.apache.ecs.xhtml.input;
import org.apache.ecs.xhtml.p;
import org.apache.ecs.xhtml.script;
import org.apache.ecs.xhtml.table;
import org.apache.ecs.xhtml.td;
import org.apache.ecs.xhtml.tr;
import org.compiere.framework.Lookup;
import org.compiere.model.MAccountLookup;
import org.compiere.model.MLocationLookup;
import org.compiere.model.MLocatorLookup;
import org.compiere.model.MLookup;
import org.compiere.model.MLookupFactory;
import org.compiere.model.MPAttributeLookup;
import org.compiere.model.MPInstance;
import org.compiere.model.MPInstancePara;
import org.compiere.model.MProcess;
import org.compiere.model.MProcessPara;
import org.compiere.process.ProcessInfo;
import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.DisplayType;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.NamePair;
import org.compiere.util.Trx;
import org.compiere.util.WebDoc;
import org.compiere.util.WebEnv;
import org.compiere.util.WebSessionCtx;
import org.compiere.util.WebUtil;

/**
 *	Process Dialog
 *	
 */
public class WProcessDialog extends HttpServlet
{
    private static final long serialVersionUID = 3563547961645399121L;

/**
 * Logger named after the runtime class, shared by all requests this servlet handles.
 */
protected CLogger	log	= CLogger.getCLogger(getClass());
	
	/**
	 *	Initialize global variables
	 *  @param config
	 *  @throws ServletException 
	 */
	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		// If the web environment cannot be set up, the ServletException keeps the container from
		// putting the servlet into service.
		if (!WebEnv.initWeb(config))
			throw new ServletException ("WProcessDialog.init");
	}   //  init

	/**
	 *  Process Request.
	 *  Shows the parameter page or streams a process result.
	 *  @param request
	 *  @param response
	 *  @throws ServletException 
	 *  @throws IOException 
	 */
	public void doGet (HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		// Both handlers need the session context for its ctx, language and date formats; without
		// it a timeout page is sent instead.
		WebSessionCtx wsc = WebSessionCtx.get(request);
		//  not logged in
		if (wsc == null)
		{
			WebUtil.createTimeoutPage(request, response, this, null);
			return;
		}
		//
		WebDoc doc = null;
		//  Check Params
		int AD_Process_ID = WebUtil.getParameterAsInt(request, "processId");
		int windowNo = WebUtil.getParameterAsInt(request, "windowNo");
		int record_ID = WebUtil.getParameterAsInt(request, "recordId");
		// A positive processId selects the parameter form; any other value falls through to
		// streaming a finished result.
		if (AD_Process_ID > 0)
		{
			log.info("doGet - processId=" + AD_Process_ID);
			doc = createParameterPage(windowNo, wsc, AD_Process_ID, record_ID, request);
		}
		else
		{
			String fileName = WebUtil.getParameter(request, "File");
			int AD_PInstance_ID = WebUtil.getParameterAsInt(request, "AD_PInstance_ID");
			log.info("doGet - AD_PInstance_ID=" + AD_PInstance_ID + ", File=" + fileName);
			// A null return means the file was already written to the response, so nothing more
			// may be sent; any other string is an error message shown in its own window.
			String error = streamResult(request, response, AD_PInstance_ID, fileName);
			if (error == null)
				return;
			doc = WebDoc.createWindow(error);
		}
		// Only reachable when createParameterPage returns null; both of its exits shown here
		// return a document.
		if (doc == null)
		{
			doc = WebDoc.createWindow("Process Not Found");
		}
		// closeMyChildren is called when the popup unloads.
		doc.getBody().setOnUnload("closeMyChildren();");
		WebUtil.createResponse (request, response, this, null, doc, false);
	}   //  doGet

	/**
	 *  Process Request.
	 *  Runs the process with the submitted parameters.
	 *  @param request
	 *  @param response
	 *  @throws ServletException 
	 *  @throws IOException 
	 */
	public void doPost (HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		WebSessionCtx wsc = WebSessionCtx.get(request);
		//  not logged in
		if (wsc == null)
		{
			WebUtil.createTimeoutPage(request, response, this, null);
			return;
		}
		//  Check Params
		int AD_Process_ID = WebUtil.getParameterAsInt(request, "AD_Process_ID");
		// The parameter names match the hidden inputs that createParameterPage puts into the form,
		// not the processId and recordId names used by doGet.
		int record_ID = WebUtil.getParameterAsInt(request, "record_ID");
		log.info("doGet - AD_Process_ID=" + AD_Process_ID);

		// Zero means the form carried no process id, so there is nothing to run.
		if (AD_Process_ID == 0)
		{
			WebUtil.createErrorPage (request, response, this, "No Process");
			return;
		}
		WebDoc doc = createProcessPage(request, AD_Process_ID, record_ID);
		doc.getBody().setOnUnload("closeMyChildren();");
		WebUtil.createResponse (request, response, this, null, doc, false);
	}   //  doPost

	/**
	 *  Create Parameter Page
	 *
	 *  @param windowNo Window_No of parent window
	 *  @param wsc Web session context
	 *  @param AD_Process_ID process
	 *  @param Record_ID parent record ID
	 *  @param request
	 *  @return body
	 */
	private WebDoc createParameterPage(int windowNo, WebSessionCtx wsc, int AD_Process_ID, int Record_ID,
	    HttpServletRequest request)
	{
		//	Get/Read Process/Report Info
		MProcess process  = MProcess.get(wsc.ctx, AD_Process_ID);
		// No process for the id yields a plain window rather than an exception.
		if (process == null)
		{
			return WebDoc.createWindow("Process Not Found");
		}
		//
		boolean trl = !Env.isBaseLanguage(wsc.language, "AD_Process");
		// For a non-base language the translated name, description and help are written onto the
		// process object, so the title and text below show them; with no translation row the base
		// texts stay.
		if (trl)
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT ")
				.append("    AD_Process_Trl.NAME, ")
				.append("    AD_Process_Trl.DESCRIPTION, ")
				.append("    AD_Process_Trl.HELP ")
				.append("FROM AD_PROCESS, AD_Process_Trl ")
				.append("WHERE AD_PROCESS.AD_Process_ID=AD_Process_Trl.AD_Process_ID ")
				.append("  AND AD_PROCESS.AD_Process_ID=? ")
				.append("  AND AD_Process_Trl.AD_Language=? ");
			PreparedStatement pstmt = null;
			try
			{
				pstmt = DB.prepareStatement(sql.toString(), null);
				pstmt.setInt(1, process.getAD_Process_ID());
				pstmt.setString(2, wsc.language.getAD_Language());
				ResultSet rs = pstmt.executeQuery();
				// At most one translation row is expected for the process and language pair; only
				// the first is read.
				if (rs.next())
				{
					process.setName(rs.getString(1));
					process.setDescription(rs.getString(2));
					process.setHelp(rs.getString(3));
				}
				rs.close();
				pstmt.close();
				pstmt = null;
			}
			catch (Exception e)
			{
				log.log(Level.SEVERE, sql.toString(), e);
			}

			// The second close covers the case where the query threw before the statement was
			// closed and nulled in the try block.
			try
			{
				if (pstmt != null)
					pstmt.close();
				pstmt = null;
			}
			catch (Exception e)
			{
				pstmt = null;
			}
		}

		//	Window Title
		request.setAttribute("IS_POPUP_WINDOW", "1");
		// The title comes from the process name, which may have been replaced by the translation
		// above.
		WebDoc doc = WebDoc.createWindow(process.getName());
		// Also used as the form name, e.g. process 117 gives "process117".
		String processName = "process" + process.getAD_Process_ID();
		//	Submit Button
		StringBuffer sb = new StringBuffer();
		// The submit handler shows the progress element and disables the OK button so the form is
		// not sent twice; returning true lets the submit go ahead.
		sb.append ("function processDialogSubmit() {\n")
			.append ("var progressObj = document.getElementById('progress000');\n")
			.append ("if (progressObj != null) {\n")
			.append ("    progressObj.style.display='block';\n")
			.append ("}\n")
			.append ("var okObj = document.getElementById('PopupOk');\n")
			.append ("if (okObj != null) {\n")
			.append ("    okObj.disabled = true;\n")
			.append ("}\n")
			.append ("return true;\n")
			.append ("}\n");
		doc.getHead().addElement(new script(sb.toString()));
		//
		NortatoUtil.addDatePicker(doc.getHead(), wsc);

		//  ****** Center ***********************
		td tdCenter = doc.addTd();
		div center = (div) new div().setID("body");
		tdCenter.addElement(center);
		tdCenter.setClass("popupInfoTable");
		//
		if (process.getDescription() != null)
			center.addElement(new p().addElement(new i(process.getDescription())));
		if (process.getHelp() != null)
			center.addElement(new p(process.getHelp(), "left"));

		//  ** Miniform
		form myForm = new form("WProcessDialog", form.post).setName(processName);
		myForm.setStyle("margin: 0;");
		// The form posts to this servlet, and doPost runs the process.
		myForm.setOnSubmit("return processDialogSubmit();");
		//  Tell which process
		myForm.addElement(new input("hidden", "AD_Process_ID", process.getAD_Process_ID()));
		myForm.addElement(new input("hidden", "record_ID", Record_ID));

		//  Parameter
		table myTable = new table().setBorder("0").setCellSpacing("0").setCellPadding("2").setWidth("100%");
		myTable.setID("WProcessDialogParameter");
		//
		String sql = null;
		// Both queries return the same columns, so the loop reads rows by column name either way;
		// the translated variant takes name, description and help from the translation table and
		// drops parameters without a row in the session language.
		if (Env.isBaseLanguage(wsc.ctx, "AD_Process_Para"))
			sql = "SELECT p.Name, p.Description, p.Help, "
				+ "p.AD_Reference_ID, p.AD_Process_Para_ID,"
				+ " p.FieldLength, p.IsMandatory, p.IsRange, "
				+ "p.ColumnName, p.DefaultValue, p.DefaultValue2, p.VFormat,"
				+ " p.ValueMin, p.ValueMax, " 
				+ "p.SeqNo, p.AD_Reference_Value_ID, vr.Code AS ValidationCode "
				+ "FROM AD_Process_Para p"
				+ " LEFT OUTER JOIN AD_Val_Rule vr ON (p.AD_Val_Rule_ID=vr.AD_Val_Rule_ID) "
				+ "WHERE p.AD_Process_ID=? AND p.IsActive='Y' "
				+ "ORDER BY SeqNo";
		else
			sql = new StringBuilder ("SELECT t.Name, t.Description, t.Help, ")
				.append("p.AD_Reference_ID, p.AD_Process_Para_ID,")
				.append (" p.FieldLength, p.IsMandatory, p.IsRange, ") 
				.append("p.ColumnName, p.DefaultValue, p.DefaultValue2, p.VFormat,")
				.append (" p.ValueMin, p.ValueMax, ")
				.append ("p.SeqNo, p.AD_Reference_Value_ID, vr.Code AS ValidationCode ")
				.append ("FROM AD_Process_Para p")
				.append(" INNER JOIN AD_Process_Para_Trl t ON (p.AD_Process_Para_ID=t.AD_Process_Para_ID)")
				.append (" LEFT OUTER JOIN AD_Val_Rule vr ON (p.AD_Val_Rule_ID=vr.AD_Val_Rule_ID) ")
						.append("WHERE p.AD_Process_ID=? AND t.AD_Language='")
							.append(Env.getAD_Language(wsc.ctx)).append("'")
							.append(" AND p.IsActive='Y' ")
							.append("ORDER BY SeqNo").toString();
		// Each active parameter, in SeqNo order, becomes one table row of label, value field and,
		// for ranges, a second "to" field.
		try
		{
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setInt(1, process.getAD_Process_ID());
			ResultSet rs = pstmt.executeQuery();
			Object lookup = null;
			while (rs.next())
			{
				boolean lookupField = false;
				int displayType = rs.getInt("AD_Reference_ID");
				// Plain lookup references and the location, locator, account and attribute types
				// all need a lookup object before their field can be drawn.
				if (DisplayType.isLookup(displayType))
					lookupField = true;
				else if (displayType == DisplayType.Location 
						|| displayType == DisplayType.Locator
						|| displayType == DisplayType.Account
						|| displayType == DisplayType.PAttribute)
					lookupField = true;
				

				// A lookup that fails to build is logged, and the row is still drawn.
				if (lookupField)
				{
					try
					{
						if (DisplayType.isLookup(displayType))
						{
						  MLookup mLookup = new MLookup(wsc.ctx, windowNo, rs.getInt("AD_Reference_ID"));
						  lookup = mLookup.initialize(MLookupFactory.getLookupInfo(wsc.ctx, windowNo, rs.getInt("AD_Reference_ID"), 
						            rs.getInt("AD_Process_Para_ID"), Env.getLanguage(wsc.ctx),
                                    rs.getString("ColumnName"), rs.getInt("AD_Reference_Value_ID"), false, rs.getString("ValidationCode")));
						}
						else if (displayType == DisplayType.Location)
						{
							lookup = new MLocationLookup(wsc.ctx, windowNo);
						}
						else if (displayType == DisplayType.Locator)
						{
							MLocatorLookup ml = new MLocatorLookup(wsc.ctx, windowNo);
							// The locator lookup is limited to the warehouse that NortatoUtil
							// reports for this window.
							ml.setOnly_Warehouse_ID(NortatoUtil.getOnly_Warehouse_ID(wsc.ctx, windowNo));
							lookup = ml;
						}
						else if (displayType == DisplayType.Account)
						{
							lookup = new MAccountLookup(wsc.ctx, windowNo);
						}
						else if (displayType == DisplayType.PAttribute)
						{
							lookup = new MPAttributeLookup(wsc.ctx, windowNo);
						}
						// loadComplete is called on whichever lookup was just built, so its data
						// is loaded before the field is drawn.
						if (lookup != null)
							 ((Lookup)lookup).loadComplete();
					}
					catch (Exception e)
					{
						CLogger.get().log(Level.SEVERE, "No LookupInfo for " + rs.getString("ColumnName"), e);
					}
				}
				// Every parameter field is drawn with the same display length of 240.
				int displayLength = 240;
				//
				WebField wField = new WebField (windowNo, wsc, 
					rs.getString("ColumnName"), 
					rs.getString("Name"), 
					rs.getString("Description"), 
					rs.getInt("AD_Reference_ID"), 
					rs.getInt("FieldLength"),
					displayLength, false, 
					false,  rs.getString("IsMandatory").equals("Y"),  
					false, false, false, process.getAD_Process_ID(), false);
				td toField = null;
				// A range parameter gets a second field named with the column name plus "To",
				// filled from DefaultValue2; fillParameter reads it back under that suffix.
				if (rs.getString("IsRange").equals("Y"))
				{
					WebField wFieldTo = new WebField (windowNo, wsc, 
						rs.getString("ColumnName") + "To", 
						rs.getString("Name"), 
						rs.getString("Description"), 
						rs.getInt("AD_Reference_ID"), 
						rs.getInt("FieldLength"),
						displayLength, false, 
						false,  rs.getString("IsMandatory").equals("Y"),  
						false, false, false, process.getAD_Process_ID(), false);
					toField = wFieldTo.getField((Lookup)lookup, createDefault(wsc, rs.getString("DefaultValue2"), rs.getInt("AD_Reference_ID")), rs.getInt("AD_Process_Para_ID"));
				}
				else
					toField = new td (WebEnv.NBSP);
						
				// The main field is filled from DefaultValue, converted by createDefault according
				// to the reference type.
				myTable.addElement(new tr()
					.addElement(wField.getLabel().setAlign("right"))
					.addElement(wField.getField((Lookup)lookup, createDefault(wsc, rs.getString("DefaultValue"), rs.getInt("AD_Reference_ID")), rs.getInt("AD_Process_Para_ID")))
					.addElement (toField)
					);
			}
			rs.close();
			pstmt.close();
		}
		catch (SQLException e)
		{
			log.log(Level.SEVERE, sql, e);
		}

		//  confirmation and ok/cancel buttons
		td confirmTd = new td ();
		// Spans the three columns of a parameter row: label, value and "to" value.
		confirmTd.setColSpan(3);
		confirmTd.setTagText("プロセスを開始しますか？");
		myTable.addElement(new tr ()
			.addElement (confirmTd));

		div bottomDiv = (div) new div().setClass("bottomMenuRight");
		table bottomTable = new table ();
		bottomDiv.addElement(bottomTable);
		// Passing true to createButtons gives the dialog buttons; the result page passes false.
		bottomTable.addElement(new tr().addElement(NortatoUtil.createButtons(wsc.ctx, true)));
		//
		myForm.addElement(myTable);
		myForm.addElement(bottomDiv);
		center.addElement(myForm);
		//
		return doc;
	}	

	/**
	 *  Process Parameter and create result.
	 *
	 *  @param request request
	 *  @param AD_Process_ID process
	 *  @param Record_ID record
	 *  @return body
	 */
	private WebDoc createProcessPage (HttpServletRequest request, int AD_Process_ID, int Record_ID)
	{
		WebSessionCtx wsc = WebSessionCtx.get(request);
		//	Window Title
		MProcess process  = MProcess.get (wsc.ctx, AD_Process_ID);
		// Same fallback as the parameter page when the id does not resolve.
		if (process == null)
		{
			return WebDoc.createWindow("Process Not Found");
		}
		WebDoc doc = WebDoc.createWindow(process.getName());
		NortatoUtil.addDatePicker(doc.getHead(), wsc);

		//  Layout
		td center = doc.addWindowCenter(false);
		center.setClass("popupInfoTable");
		//
		if (process.getDescription() != null)
			center.addElement(new p().addElement(new i(process.getDescription())));
		if (process.getHelp() != null)
			center.addElement(new p(process.getHelp(), "left"));
		//  Fill Parameters
		MPInstance pInstance = fillParameter(request, process);
		//  Process Info
		ProcessInfo pi = new ProcessInfo(process.getName(), process.getAD_Process_ID());
		// The process runs as the session's user and client, tied to the instance that
		// fillParameter just saved.
		pi.setAD_User_ID(wsc.ctx.getAD_User_ID());
		pi.setAD_Client_ID(wsc.ctx.getAD_Client_ID());
		pi.setAD_PInstance_ID(pInstance.getAD_PInstance_ID());
		pi.setRecord_ID(Record_ID);
		boolean processOK = false;
		// Only Java processes are run here; for any other kind processOK stays false, so no
		// success message is shown.
		if (process.isJavaProcess())
		{
			// Each run gets a new transaction named from the "WebPrc" prefix; it is committed
			// after processIt returns and rolled back when anything is thrown.
			Trx trx = Trx.get(Trx.createTrxName("WebPrc"), true);
			try 
			{
				processOK = process.processIt(pi, trx);
				trx.commit();
				trx.close();
			}
			catch (Throwable t)
			{
				log.log(Level.SEVERE, process.getName(), t);
				pi.setSummary(t.toString(), true);
				// A throwable is turned into an error summary on the ProcessInfo, so the page
				// below still renders and shows it.
				trx.rollback();
				trx.close();
			}
			// Either a false return or an error flag on the info counts as failure, and the
			// summary is shown in the error style.
			if (!processOK || pi.isError())
			{
				center.addElement(new p("Error:" + pi.getSummary(), "left").setClass("Cerror"));
				processOK = false;
			}
			center.addElement(pi.getLogInfo(true));
		}


		//
		p p1 = new p();
		p1.addElement(Msg.translate(wsc.ctx, "ProcessOK"));
		// processOK can only be true when a Java process returned true and left no error flag set.
		if (processOK)	//	only a process that ran without error
			center.addElement(p1);

		//  ** Bottom
		table bottomTable = (table) new table().setBorder("0").setCellSpacing("0").setCellPadding("0").setWidth("102%").setClass("topLine");
		bottomTable.addElement(new tr().addElement(NortatoUtil.createButtons(wsc.ctx, false)));
		center.addElement(bottomTable);
		
		//  Process Report
		if (process.isReport())
		{
			// The head script opens the print servlet in a window named "PrintReport" when the
			// page loads.
			StringBuffer sb = new StringBuffer();
			sb.append("openPrintWindow(")
				.append("\"/compiere/nortato/WPrintReport\",")
				.append("\"PrintReport\" );");
			doc.getHead().addElement(new script(sb.toString()));
			//	Set info to Context
			wsc.ctx.setContext("AD_Process_ID", AD_Process_ID);
			wsc.ctx.setContext("AD_PInstance_ID", pInstance.getAD_PInstance_ID());
		}
		return doc;
	}	//	createProcessPage

	/**
	 *	Fill Instance Parameter
	 *  @param request
	 * 	@param process process
	 * 	@return pInstance
	 */
	private MPInstance fillParameter (HttpServletRequest request, MProcess process)
	{
		WebSessionCtx wsc = WebSessionCtx.get(request);
		// A new instance is created for the process, and its parameter rows are filled one by one
		// from the request.
		MPInstance pInstance = new MPInstance(process, 0);
		MPInstancePara[] iParams = pInstance.getParameters();
		for (int pi = 0; pi < iParams.length; pi++)
		{
			MPInstancePara iPara = iParams[pi];
			String key = iPara.getParameterName();
			MProcessPara pPara = process.getParameter(key);
			// Instance parameters without a matching process parameter are logged and skipped; the
			// rest are still filled.
			if (pPara == null)
			{
				log.log(Level.SEVERE, "Parameter not found: " + key);
				continue;
			}
			//  get Parameter Value
			String valueString = WebUtil.getParameter(request, key);
			String valueStringTo = "";
			// Only range parameters read the second value, under the parameter name plus "To";
			// otherwise valueStringTo stays "" and is treated as empty below.
			if (pPara.isRange())
				valueStringTo = WebUtil.getParameter(request, key + "To");
			//
			if (key.endsWith("ID") && "-1".equals(valueString))
				valueString = "0";
			// Before this, an ID parameter sent as "-1" is stored as 0.
			log.fine("fillParameter - " + key + " = " + valueString);
			Object value = valueString;
			Object valueTo = valueStringTo;
			// Empty strings count as not entered; when both ends are empty, the instance parameter
			// is neither filled nor saved.
			if (valueString != null && valueString.length() == 0)
				value = null;
			if (valueStringTo != null && valueStringTo.length() == 0)
				valueTo = null;
			if (value == null && valueTo == null)
				continue;
			try
			{
				if (value != null)
				{
					// Numbers and IDs are stored as BigDecimal, e.g. "1000" gives 1000; for an ID
					// the info text is the name the lookup gives for that key, for a plain number
					// it is the number itself.
					if (DisplayType.isNumeric(pPara.getAD_Reference_ID()) || DisplayType.isID(pPara.getAD_Reference_ID()))
					{
						BigDecimal bd = null;
						if (value instanceof BigDecimal)
							bd = (BigDecimal)value;
						else if (value instanceof Integer)
							bd = new BigDecimal(((Integer)value).intValue());
						else
							bd = new BigDecimal(value.toString());
						iPara.setP_Number(bd);
						//
						if (DisplayType.isID(pPara.getAD_Reference_ID()))
						{
							NamePair pair = pPara.getLookup().get(bd);
							iPara.setInfo(pair.getName());
						}
						else
							iPara.setInfo(bd.toString());
						log.fine("fillParameter - " + key + " = " + valueString + " (=" + bd + "=)");
					}
					else if (DisplayType.isDate(pPara.getAD_Reference_ID()))
					{
						// The value read from the request is a String, so it is parsed with the
						// session's date format; an unparseable text makes parse return null, and
						// the following getTime call throws, which the catch below logs.
						Date date = null;
						if (value instanceof Timestamp) {
							date = wsc.dateTimeFormat.parse(value.toString(), new ParsePosition(0));
						}
						else {
							date = wsc.dateFormat.parse(value.toString(), new ParsePosition(0));
						}

						iPara.setP_Date(new Timestamp(date.getTime()));
						iPara.setInfo(value.toString());
						log.fine("fillParameter - " + key + " = " + valueString + " (=" + date + "=)");
					}
					else if (DisplayType.YesNo == pPara.getAD_Reference_ID())
					{
						// Only "true", in any letter case, becomes "Y"; every other text becomes
						// "N".
						Boolean checked = new Boolean(value.toString());
						String v = checked ? "Y" : "N";
						iPara.setP_String (v);
						iPara.setInfo(v);
						log.fine("fillParameter - " + key + " = " + valueString + " (=" + v + "=)");
					}
					else
					{
						iPara.setP_String(value.toString());
						iPara.setInfo(value.toString());
					}
				}
				// The "to" end is converted by the same rules as the main value and written to the
				// _To columns.
				if (valueTo != null)
				{
					if (DisplayType.isNumeric(pPara.getAD_Reference_ID()) || DisplayType.isID(pPara.getAD_Reference_ID()))
					{
						BigDecimal bd = null;
						if (value instanceof BigDecimal)
							bd = (BigDecimal)valueTo;
						else if (value instanceof Integer)
							bd = new BigDecimal(((Integer)valueTo).intValue());
						else
							bd = new BigDecimal(valueTo.toString());
						iPara.setP_Number_To(bd);
						//
						if (DisplayType.isID(pPara.getAD_Reference_ID()))
						{
							NamePair pair = pPara.getLookup().get(bd);
							iPara.setInfo_To(pair.getName());
						}
						else
							iPara.setInfo_To(bd.toString());
						log.fine("fillParameter - " + key + " = " + valueStringTo + " (=" + bd + "=)");
					}
					else if (DisplayType.isDate(pPara.getAD_Reference_ID()))
					{
						Date date = null;
						if (valueTo instanceof Timestamp) {
							date = wsc.dateTimeFormat.parse(valueTo.toString(), new ParsePosition(0));
						}
						else {
							date = wsc.dateFormat.parse(valueTo.toString(), new ParsePosition(0));
						}

						iPara.setP_Date_To(new Timestamp(date.getTime()));
						iPara.setInfo_To(valueTo.toString());
						log.fine("fillParameter - " + key + " = " + valueString + " (=" + date + "=)");
					}
					else if (DisplayType.YesNo == pPara.getAD_Reference_ID())
					{
						Boolean checked = new Boolean(valueTo.toString());
						String v = checked ? "Y" : "N";
						iPara.setP_String_To(v);
						iPara.setInfo_To(v);
						log.fine("fillParameter - " + key + " = " + valueString + " (=" + v + "=)");
					}
					else
					{
						iPara.setP_String_To(valueTo.toString());
						iPara.setInfo_To(valueTo.toString());
					}
				}
				// Saved once, after both ends are set; if anything above throws, this parameter is
				// not saved and the loop moves on.
				iPara.save();
			}
			catch (Exception e)
			{
				// The warning records the key, the raw text and its Java type to help trace the
				// conversion that failed.
				log.warning("fillParameter - " + key + " = " + valueString + " (" + value + ") " +
					(value == null ? "null" : value.getClass().getName()) + " - " + e.getLocalizedMessage());
			}
		}
		return pInstance;
	}	//	fillParameter

	/**************************************************************************
	 * 	Stream Report Result
	 * 	@param request request
	 *  @param response
	 *  @param AD_PInstance_ID Process Instance ID
	 *  @param fileName name of the result file in the temporary folder
	 *  @return error message, or the result of streaming the file
	 */
	private String streamResult (HttpServletRequest request, HttpServletResponse response,
		int AD_PInstance_ID, String fileName)
	{
		// The error strings returned here become the message of the window that doGet shows.
		if (AD_PInstance_ID == 0)
			return "Your process not found";
		WebSessionCtx wsc = WebSessionCtx.get(request);
		// The session context must hold the key "AD_PInstance_ID=<id>" with the value "ok" before
		// a result is streamed for that instance.
		Object value = wsc.ctx.get("AD_PInstance_ID=" + AD_PInstance_ID);
		if (value == null || !value.equals("ok"))
			return "Process Instance not found";
		
		// A missing or empty File parameter is answered with an error instead of a file lookup.
		if (fileName == null || fileName.length() == 0)
			return "No Process Result";
		//	the name alone, so that no other folder of the server is reached
		File file = new File(System.getProperty("java.io.tmpdir"), new File(fileName).getName());
		if (!file.exists())
			return "Process Result not found: " + file;
		
		// doGet treats a null result as success and returns without writing a page.
		return WebUtil.streamFile (response, file);
	} 	//	streamResult

	
	

	/**
	 *  Create Default value
	 *  @param wsc web session context
	 *  @param value value
	 *  @param referenceId reference id
	 *  @return value
	 */
	private Object createDefault(WebSessionCtx wsc, String value, int referenceId)
	{
		// A missing or empty default leaves the field unfilled.
		if (value == null || value.toString().length() == 0)
			return null;
		//
		if ("@#Date@".equals(value))
		{
			return wsc.ctx.getContextAsTime("#Date");
		}
		// "Y" and "N" become a Boolean before any reference type is looked at.
		if ("Y".equals(value) || "N".equals(value))
		{
			return "Y".equals(value);
		}

		// After the five-character "@SQL=" prefix, the rest is run as a query and its single
		// result is used as the value.
		if (value.startsWith("@SQL="))		//	dynamic value
		{
			return DB.getSQLValueObject(null, value.substring(5));
		}
		else if (value.startsWith("@"))		//	dynamic value
		{
			// Strips the first and last characters, so "@AD_Org_ID@" reads the context entry
			// "AD_Org_ID"; an empty entry gives 0, and any other value must parse as an integer.
			String id = wsc.ctx.getContext(value.substring(1, value.length()-1));
			if (id == null || id.length() == 0)
				return new Integer(0);
			return new Integer(id);
		}

		//  direct value, converted by reference type
		if (referenceId == DisplayType.Locator 
				|| referenceId == DisplayType.Quantity)
		{
			// Locator and quantity defaults are parsed as Integer, e.g. "5" gives 5; text that is
			// not a whole number throws NumberFormatException.
			return new Integer(value);
		}
		else if (referenceId == DisplayType.Number 
				|| referenceId == DisplayType.Amount)
		{
			// Number and amount defaults keep their decimals as BigDecimal, e.g. "1.50" stays
			// 1.50.
			return new BigDecimal(value);
		}
		
		// For every other reference type the default text is passed through unchanged.
		return value;
	}	//	createDefault

}	//  WProcessDialog
