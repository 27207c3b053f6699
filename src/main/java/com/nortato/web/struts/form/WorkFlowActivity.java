/*
 * Serves the workflow activity page: it lists open workflow activities that belong to the
 * logged-in user, either directly, through a responsible entry, or through one of the user's
 * roles, and lets the user step through them and approve, answer or forward one. execute
 * dispatches on the actionType parameter. With no recognised value it fills WorkFlowActivityForm
 * with the first activity and forwards to the page; the previous, next and approve actions instead
 * answer an AJAX call with an XML document and return no forward. Every lookup runs loadActivities
 * again, so the sequence number the client sends back is a position in the current query result,
 * not a stored cursor.
 */
package com.nortato.web.struts.form;

import com.nortato.util.AWebUtil;
import com.nortato.web.servlet.WWindowStatus;
import com.pridelin.util.StringToIntConverter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.model.MColumn;
import org.compiere.model.MForm;
import org.compiere.model.MRefList;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.ValueNamePair;
import org.compiere.util.WebSessionCtx;
import org.compiere.util.WebUtil;
import org.compiere.wf.MWFActivity;
import org.compiere.wf.MWFNode;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Keeps no per-request state apart from the logger, so one instance can serve every request; all
 * data travels through the request, the session and the form.
 */
public class WorkFlowActivity extends Action {
	
	private CLogger	log	= CLogger.getCLogger(getClass());
	
	/** Forwards */
	private static final String		SUCCESS 				= "success";
	
	/** Form name */
	private static final String 	ACTION_FORM				= "WorkFlowActivityForm";

	/**
	 * Forward used when the session context is missing on the second lookup.
	 */
	private static final String 	ERROR_FORWARD			= "error";
	
	/** Form ID */
	private static final int 		FORM_ID 					= 117;
	
	/**
	 * Values of the actionType request parameter that execute compares against; any other value,
	 * or none, builds the full page.
	 */
	private static final String		PREV_ACTION			= "1";
	private static final String		NEXT_ACTION			= "2";
	private static final String		APPROVE_ACTION		= "3";

	@Override
	public final ActionForward execute(ActionMapping mapping, ActionForm actionForm, 
			HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		// A missing web session context sends the user to the sessionTimeout forward, with a
		// message for that page.
		WebSessionCtx wscTest = WebSessionCtx.get(request);
		if (wscTest == null)
		{
			log.log(Level.SEVERE,"Session Time Out.");
			request.setAttribute("sessionTimeoutInfo", "Session Time Out. Please login again.");
			return mapping.findForward("sessionTimeout");
		}
		
		HttpSession session = request.getSession();
		WebSessionCtx wsc = WebSessionCtx.get(request);
		WWindowStatus.get(request);
		if (wsc == null)
		{
			log.log(Level.SEVERE,"Session Time Out.");
			return mapping.findForward(ERROR_FORWARD);
		}
		// Loads the form record, translated where needed, and publishes its name in the context
		// under FormName.
		MForm form = getForm (wsc.ctx, FORM_ID);
		wsc.ctx.setContext("FormName" , form.getName());
		// The form comes from the request attribute first, then from the Struts-supplied form, and
		// is created only if both are null, so a form placed in the request earlier takes
		// precedence.
		WorkFlowActivityForm workFlowActivityForm = (WorkFlowActivityForm)request.getAttribute(ACTION_FORM);
		if(workFlowActivityForm == null)
		{
			workFlowActivityForm = (WorkFlowActivityForm)actionForm;
			if(workFlowActivityForm == null)
			{
				workFlowActivityForm = new WorkFlowActivityForm();
			}
		}
		// Labels are refreshed on each request, so a form restored from the session picks up the
		// current language.
		workFlowActivityForm.statInit(wsc.ctx);
		workFlowActivityForm.setTitle(form.getName());
		
		String actionType = request.getParameter("actionType");
		// The previous and next branches write the XML straight to the response and return null,
		// which tells Struts not to forward; if no activity is found, the document stays null and
		// is passed on unchanged.
		if(PREV_ACTION.equals(actionType)) {
			// get prev WF Activity
			org.w3c.dom.Document xml_doc=null;
			if(xml_doc==null){
				MWFActivity currentWorkflow = getPrevWfActivity(request);
				if(currentWorkflow!=null)
					xml_doc = setWorkFlowActivityAjax(request, currentWorkflow);
			}
			AWebUtil.createCalloutAjaxResponse(response,xml_doc);
			return null;
		} else if(NEXT_ACTION.equals(actionType)) {
			// get next WF Activity
			org.w3c.dom.Document xml_doc=null;
			if(xml_doc==null){
				MWFActivity currentWorkflow = getNextWfActivity(request);
				if(currentWorkflow!=null)
					xml_doc = setWorkFlowActivityAjax(request, currentWorkflow);
			}
			AWebUtil.createCalloutAjaxResponse(response,xml_doc);
			return null;
		} else if(APPROVE_ACTION.equals(actionType)) {
			// approve
			org.w3c.dom.Document xml_doc=cmd_OK(request, workFlowActivityForm);
			if(xml_doc==null){
				MWFActivity currentWorkflow = getCurrentWfActivity(request);
				// When no activity is left, the branch rebuilds the form and forwards to the full
				// page, exactly like the normal path below.
				if(currentWorkflow==null){
					ArrayList<MWFActivity> workFlowList = loadActivities(request);
					if(workFlowList!=null && workFlowList.size()>0)
					{
						currentWorkflow = workFlowList.get(0);
						setWorkFlowActivityForm(workFlowActivityForm, currentWorkflow);
						workFlowActivityForm.setWfActivityId(String.valueOf(currentWorkflow.getAD_WF_Activity_ID()));
						workFlowActivityForm.setWfActivitySeqNo("0");
						workFlowActivityForm.setWorkflowNum(workFlowList.size());
					}
					else
					{
						workFlowActivityForm.setWorkflowNum(0);
					}
					

					ArrayList<ValueNamePair> answerList = getAnswerList(request);
					session.setAttribute("answerList", answerList);
					workFlowActivityForm.setTitle(Msg.getMsg(wsc.ctx, "WFActivity"));
	    			session.setAttribute(ACTION_FORM, workFlowActivityForm);
					return mapping.findForward(SUCCESS);
				}
				// Otherwise the activity at the posted sequence number, looked up in a fresh
				// query, is sent to the client.
				xml_doc = setWorkFlowActivityAjax(request, currentWorkflow);
			}
			AWebUtil.createCalloutAjaxResponse(response,xml_doc);
			return null;
		}
		
		// else normal
		MWFActivity currentWorkflow = null;
		
		// Normal path: the first activity in query order (highest priority, then earliest created)
		// is shown with sequence number 0, and workflowNum carries the count, which is 0 when the
		// list is empty.
		ArrayList<MWFActivity> workFlowList = loadActivities(request);
		
		if(workFlowList!=null && workFlowList.size()>0)
		{
			currentWorkflow = workFlowList.get(0);
			setWorkFlowActivityForm(workFlowActivityForm, currentWorkflow);
			workFlowActivityForm.setWfActivityId(String.valueOf(currentWorkflow.getAD_WF_Activity_ID()));
			workFlowActivityForm.setWfActivitySeqNo("0");
			workFlowActivityForm.setWorkflowNum(workFlowList.size());
		}
		else
		{
			workFlowActivityForm.setWorkflowNum(0);
		}
		

		// The answer choices and the form go into the session under answerList and
		// WorkFlowActivityForm, where the page reads them.
		ArrayList<ValueNamePair> answerList = getAnswerList(request);
		session.setAttribute("answerList", answerList);
		workFlowActivityForm.setTitle(Msg.getMsg(wsc.ctx, "WFActivity"));
		session.setAttribute(ACTION_FORM, workFlowActivityForm);
		
		return mapping.findForward(SUCCESS);
	}



	/**************************************************************************
	 *  Get Form
	 *
	 *  @param ctx context
	 *  @param formId form id
	 *  @return form
	 */
	private MForm getForm (Ctx ctx, int formId)
	{
		// The form is first loaded in the base language. When the context language differs, its
		// name, description and help are overwritten from the AD_Form_Trl row for that language;
		// if no row exists or the query fails, the base texts remain.
		MForm form = new MForm (ctx, formId, null);
		boolean trl = !Env.isBaseLanguage(ctx, "AD_Form");
		if (trl)
		{
			String sql = "SELECT t.Name, t.Description, t.Help "
				+ "FROM AD_Form f INNER JOIN AD_Form_Trl t ON (f.AD_Form_ID=t.AD_Form_ID AND AD_Language=?)"
				+ "WHERE f.AD_Form_ID=?";

			PreparedStatement pstmt = null;
			try
			{
				pstmt = DB.prepareStatement(sql, null);
				{
					pstmt.setString(1, Env.getAD_Language(ctx));
					pstmt.setInt(2, formId);
					ResultSet rs = pstmt.executeQuery();
					if (rs.next())
					{
						form.setName(rs.getString(1));
						form.setDescription(rs.getString(2));
						form.setHelp(rs.getString(3));
					}
					rs.close ();
					pstmt.close ();
				}
			}
			catch (SQLException e)
			{
				log.log(Level.SEVERE, sql, e);
			}
			finally
			{
				// Closing again in finally covers the path where the query or the reading throws;
				// closing a statement that is already closed has no effect in JDBC.
				try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
			}
		}
		return form;
	}

	private ArrayList<ValueNamePair> getAnswerList(HttpServletRequest request)
	{
		WebSessionCtx.get(request);
		// The fixed reference ID and the false flag are passed as they stand; the returned array
		// is copied into a modifiable list.
		ValueNamePair[] values = MRefList.getList(319, false);
		
		return new ArrayList<ValueNamePair>(Arrays.asList(values));
	}

	/**************************************************************************
	 *  Load Activities
	 *
	 */
	public ArrayList<MWFActivity> loadActivities(HttpServletRequest request)
	{
		WebSessionCtx wsc = WebSessionCtx.get(request);

		System.currentTimeMillis();
		//
		ArrayList<MWFActivity> list = new ArrayList<MWFActivity>();

		// Selects unprocessed activities in state 'OS' that belong to the user in one of four
		// ways: assigned directly; through a responsible entry with no user, when the activity's
		// user is this user or unset; through a responsible entry naming this user; or through a
		// responsible entry whose role the user holds. Results are ordered by priority, highest
		// first, then by creation time.
		String sql = "SELECT * "
			+ "FROM AD_WF_Activity a "
			+ "WHERE a.Processed='N' AND a.WFState='OS'"
			//	M model or Table Owner/Delegate
			//	(Responsible of Invoker or User of Invoker)
			+ " AND ( a.AD_User_ID=?"	
			//	Or a Role without a User and Not Manual
			+ " OR EXISTS (SELECT * FROM AD_WF_Responsible r "
				+ "WHERE a.AD_WF_Responsible_ID=r.AD_WF_Responsible_ID"
				+ " AND COALESCE(r.AD_User_ID,0)=0"
				+ " AND (a.AD_User_ID=? OR a.AD_User_ID IS NULL))" //	Invoker
			//	Resposible User 
			+ " OR EXISTS (SELECT * FROM AD_WF_Responsible r "
				+ "WHERE a.AD_WF_Responsible_ID=r.AD_WF_Responsible_ID AND r.AD_User_ID=?)"
			//	Responsible Role
			+ " OR EXISTS (SELECT * FROM AD_WF_Responsible r"
				+ " INNER JOIN AD_User_Roles ur ON (r.AD_Role_ID=ur.AD_Role_ID) "
				+ "WHERE a.AD_WF_Responsible_ID=r.AD_WF_Responsible_ID AND ur.AD_User_ID=?)) "
			+ "ORDER BY a.Priority DESC, Created";
		int AD_User_ID = wsc.ctx.getAD_User_ID();
		PreparedStatement pstmt = null;
		try
		{
			pstmt = DB.prepareStatement(sql,null);
			// The same user ID fills all four placeholders, one for each alternative in the WHERE
			// clause.
			pstmt.setInt (1, AD_User_ID);
			pstmt.setInt (2, AD_User_ID);
			pstmt.setInt (3, AD_User_ID);
			pstmt.setInt (4, AD_User_ID);
			ResultSet rs = pstmt.executeQuery ();
			while (rs.next ())
			{
				list.add(new MWFActivity(wsc.ctx, rs, null));
				//  Robustness
				if (list.size() > 200)
				{
					// The check runs after each add, so the list can reach 201 entries: the 201st
					// row is added, the size becomes 201, and the loop breaks.
					log.warning("More then 200 Activities - ignored");
					break;
				}
			}
			rs.close ();
			pstmt.close ();
			pstmt = null;
		}
		catch (Exception e)
		{
			// On failure the rows read so far are returned, so callers may get a partial or empty
			// list, but never null.
			log.log(Level.SEVERE, sql, e);
		}
		// After a normal close pstmt is already null, so this block closes the statement only when
		// the try block threw.
		try
		{
			if (pstmt != null) {
				pstmt.close ();
			}
			pstmt = null;
		}
		catch (Exception e)
		{
			pstmt = null;
		}
		
		return list;
	}
	
	private MWFActivity getWfActivity(HttpServletRequest request, int wfActivityId)
	{
		// Searches a fresh list by activity ID and returns null when the ID is not among the
		// user's open activities, for example after the activity was processed.
		ArrayList<MWFActivity> workFlowList = loadActivities(request);

		MWFActivity m_activity=null;
		for(int i=0; i<workFlowList.size(); i++)
		{
			MWFActivity tmpActivity = workFlowList.get(i);
			if(tmpActivity.getAD_WF_Activity_ID()==wfActivityId)
			{
				m_activity = tmpActivity;
				break;
			}
		}
		return m_activity;
	}
	
	private MWFActivity getCurrentWfActivity(HttpServletRequest request)
	{
		ArrayList<MWFActivity> workFlowList = loadActivities(request);
		//Get the shared parameters between the client and the server
		int wfActivitySeqNo = StringToIntConverter.StringToInt(WebUtil.getParameter(request, "wfActivitySeqNo"));
		
		MWFActivity m_activity=null;
		if(workFlowList!=null && workFlowList.size()>0){
			// An index at or past the end of the list falls back to the first activity. The index
			// actually used is stored as a request attribute for setWorkFlowActivityAjax; for
			// example, with 2 activities and index 5, activity 0 is returned and 0 is stored.
			if(wfActivitySeqNo<workFlowList.size()){
				m_activity = workFlowList.get(wfActivitySeqNo);
				request.setAttribute("wfActivitySeqNo", wfActivitySeqNo);
			} else {
				m_activity = workFlowList.get(0);
				request.setAttribute("wfActivitySeqNo", 0);
			}
		}
		return m_activity;
	}
	
	private MWFActivity getNextWfActivity(HttpServletRequest request)
	{
		ArrayList<MWFActivity> workFlowList = loadActivities(request);
		//Get the shared parameters between the client and the server
		int wfActivitySeqNo = StringToIntConverter.StringToInt(WebUtil.getParameter(request, "wfActivitySeqNo"));
		wfActivitySeqNo++;	// next
		
		MWFActivity m_activity=null;
		if(workFlowList!=null && workFlowList.size()>0){
			// Moving past the end stays on the last activity: with 3 activities and posted index
			// 2, the index becomes 3, fails the bound check, and index 2 is used again.
			if(wfActivitySeqNo<workFlowList.size()){
				m_activity = workFlowList.get(wfActivitySeqNo);
				request.setAttribute("wfActivitySeqNo", wfActivitySeqNo);
			} else {
				m_activity = workFlowList.get(workFlowList.size()-1);
				request.setAttribute("wfActivitySeqNo", workFlowList.size()-1);
			}
		}
		return m_activity;
	}
	
	private MWFActivity getPrevWfActivity(HttpServletRequest request)
	{
		ArrayList<MWFActivity> workFlowList = loadActivities(request);
		//Get the shared parameters between the client and the server
		int wfActivitySeqNo = StringToIntConverter.StringToInt(WebUtil.getParameter(request, "wfActivitySeqNo"));
		wfActivitySeqNo--;	// previous
		
		// Any result below 1 becomes 0, so stepping back from 0 stays at 0: posted 0 gives -1 and
		// then 0, while posted 2 gives 1.
		if(wfActivitySeqNo<1) {
			wfActivitySeqNo = 0;
		}
		
		MWFActivity m_activity=null;
		if(workFlowList!=null && workFlowList.size()>0){
			// If the posted index lies beyond the list, for example because activities were
			// processed after the page loaded, the first activity is used.
			if(wfActivitySeqNo<workFlowList.size()){
				m_activity = workFlowList.get(wfActivitySeqNo);
				request.setAttribute("wfActivitySeqNo", wfActivitySeqNo);
			} else {
				m_activity = workFlowList.get(0);
				request.setAttribute("wfActivitySeqNo", 0);
			}
		}
		return m_activity;
	}
	
	private void setWorkFlowActivityForm(WorkFlowActivityForm workFlowActivityForm, MWFActivity workflow)
	{
		// Copies the activity's node name, description, help, history HTML and text message into
		// the form for the full page render.
		workFlowActivityForm.setNode(workflow.getNodeName());
		workFlowActivityForm.setDescription(workflow.getNodeDescription());
		workFlowActivityForm.setHelp(workflow.getNodeHelp());
		workFlowActivityForm.setHistory(workflow.getHistoryHTML());
		workFlowActivityForm.setTextMsg(workflow.getTextMsg());
	}
	
	private Document setWorkFlowActivityAjax(HttpServletRequest request, MWFActivity workflow)
	{
		Document 	document=null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.newDocument();

			// Builds the shape elements > element, with one child per field, each holding text.
			Element elements = document.createElement("elements");
			document.appendChild(elements);
			Element element = document.createElement("element");
			elements.appendChild(element);
			
			addElement(document, element, "wfActivityId", String.valueOf(workflow.getAD_WF_Activity_ID()));
			// Relies on the request attribute set by the preceding getCurrent, getNext or
			// getPrevWfActivity call; without it, the text becomes "null".
			addElement(document, element, "wfActivitySeqNo", String.valueOf(request.getAttribute("wfActivitySeqNo")));
			addElement(document, element, "wfNode", workflow.getNodeName());
			addElement(document, element, "wfDescription", workflow.getNodeDescription());
			addElement(document, element, "wfHelp", workflow.getNodeHelp());
			addElement(document, element, "wfHistory", workflow.getHistoryHTML());
			addElement(document, element, "wfTextMsg", workflow.getTextMsg());
			// The three button flags are sent as 1 in every case.
			addElement(document, element, "wfPreviousButton", "1");
			addElement(document, element, "wfNextButton", "1");
			addElement(document, element, "wfApproveButton", "1");
			
			// wfNum comes from yet another query, so it reflects the count at the moment of
			// sending.
			ArrayList<MWFActivity> workFlowList = loadActivities(request);
			addElement(document, element, "wfNum", String.valueOf(workFlowList.size()));
		} catch (Exception e) {
			// Any failure is logged and the document built so far is returned, which is null if
			// the builder could not be created.
			log.warning("Error occured in function setWorkFlowActivityAjax\n");
		}
		return document;
	}
	
	private void addElement(Document document, Element element, String tagName, String tagValue)
	{
		Element newElement = document.createElement(tagName);
		// A null value becomes an empty text node, so every tag is present.
		if( tagValue == null )
			tagValue = "";
		newElement.appendChild(document.createTextNode(tagValue));
		element.appendChild(newElement);
	}
	
	/**************************************************************************
	 *  Approve
	 *
	 */
	private Document cmd_OK(HttpServletRequest request, WorkFlowActivityForm workFlowActivityForm)
	{
		// Handles the posted activity in one of three ways that exclude each other: forward it
		// when forwardId is set, record an answer when the node action is "C", and otherwise
		// record a confirmation.
		WebSessionCtx wsc = WebSessionCtx.get(request);
		//Get the shared parameters between the client and the server
		int wfActivityId = StringToIntConverter.StringToInt(WebUtil.getParameter(request, "wfActivityId"));
		// The activity must still be among the user's open activities; otherwise null is returned
		// and nothing changes.
		MWFActivity m_activity = getWfActivity(request, wfActivityId);
		
		if(m_activity==null){
			return null;
		}
		
		Document document=null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.newDocument();
			
			int AD_User_ID = wsc.ctx.getAD_User_ID();
			String textMsg = workFlowActivityForm.getTextMsg();
			MWFNode node = m_activity.getNode();

			Element element;
			// Forward to another user
			String forward = workFlowActivityForm.getForwardId();
			// A forwardId takes precedence over both answer and confirmation.
			if (!StringUtils.isEmpty(forward))
			{
				log.config("Forward to " + forward);
				int fw = StringToIntConverter.StringToInt(forward);
				// Forwarding to oneself or to user 0 is refused with an empty document, which the
				// caller sends instead of reloading the activity.
				if (fw == AD_User_ID || fw == 0)	//	not data change
				{
					log.log(Level.SEVERE, "Forward User=" + fw);
					return document;
				}
				// If forwardTo reports failure, a script element with the translated CannotForward
				// text is returned; on success, null lets execute reload the list.
				if (!m_activity.forwardTo(fw, textMsg))
				{
					element = document.createElement("script");
					document.appendChild(element);
					String message = Msg.getMsg(wsc.ctx, "CannotForward");
					element.appendChild(document.createTextNode(message));
					return document;
				}

				return null;
			}

			//  UserChoice - Answer
			if ("C".equals(node.getAction()))
			{
				MColumn m_column = node.getColumn();
				// The column's reference ID is passed to setUserChoice as the data type of the
				// answer.
				int dt = m_column.getAD_Reference_ID();
				//
				String value = workFlowActivityForm.getAnswer();
				// A missing or empty answer returns a FillMandatory message naming the Answer
				// field, and the activity is left untouched.
				if (value == null || value.length() == 0)
				{
					element = document.createElement("script");
					document.appendChild(element);
					String message = Msg.getMsg(wsc.ctx, "FillMandatory")
						+ "\n" + Msg.getMsg(wsc.ctx, "Answer");
					element.appendChild(document.createTextNode(message));
					return document;
				}
				log.config("Answer=" + value + " - " + textMsg);
				//
				try
				{
					m_activity.setUserChoice(AD_User_ID, value, dt, textMsg);
					return null;
				}
				catch (Exception e)
				{
					element = document.createElement("script");
					document.appendChild(element);
					String message = Msg.getMsg(wsc.ctx, "Error") + "\n"
					+ e.toString();
					element.appendChild(document.createTextNode(message));
					return document;
				}
			}
			//  User Confirmation
			log.config("Action=" + node.getAction() + " - " + textMsg);
			try
			{
				// Any action other than "C" is confirmed with the user ID and message; an
				// exception becomes an error script element.
				m_activity.setUserConfirmation(AD_User_ID, textMsg);
			}
			catch (Exception e)
			{
				log.log(Level.SEVERE, node.getName(), e);
				element = document.createElement("script");
				document.appendChild(element);
				String message = Msg.getMsg(wsc.ctx, "Error") + "\n"
					+ e.toString();
				element.appendChild(document.createTextNode(message));
				return document;
			}
		} catch (Exception e) {
			//	any other failure is shown as an error, not taken for success
			log.log(Level.SEVERE, "cmd_OK", e);
			// A document that already has a root element is returned unchanged, because DOM allows
			// only one document element and appending a second would throw; a null document is
			// returned as it is.
			if (document == null || document.getDocumentElement() != null)
				return document;
			Element element = document.createElement("script");
			document.appendChild(element);
			element.appendChild(document.createTextNode(Msg.getMsg(wsc.ctx, "Error") + "\n" + e.toString()));
			return document;
		}

		// Reached after a successful confirmation; null tells execute to reload and send the
		// current activity.
		return null;
	}
}
