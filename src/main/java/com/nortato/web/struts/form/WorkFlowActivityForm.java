/*
 * Carries the data of the workflow activity page between WorkFlowActivity and the view: translated
 * field labels, the displayed activity's node texts, the activity ID and sequence number, the
 * activity count, and the user's inputs. statInit fills the labels in the context language. The
 * action copies node texts from the chosen activity and stores the form in the session, and the
 * approve step reads the answer, the text message and the forward user ID back from it.
 */
package com.nortato.web.struts.form;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;
import org.compiere.util.Ctx;
import org.compiere.util.Msg;

/**
 * Struts fills the writable properties from request parameters of the same name, which is how
 * answer, textMsg and forwardId reach cmd_OK.
 */
public class WorkFlowActivityForm extends ActionForm implements Serializable {

	private String title;
	
	/**
	 * Label fields hold display text only and are set by statInit; the action never reads them.
	 */
	private String nodeLabel;
	private String descriptionLabel;
	private String helpLabel;
	private String historyLabel;
	private String answerLabel;
	private String previousLabel;
	private String nextLabel;
	private String zoomLabel;
	private String textMsgLabel;
	private String forwardLabel;
	private String optionalLabel;

	/**
	 * The activity ID and sequence number are kept as strings; the action sets the sequence number
	 * to "0" whenever it shows the first activity.
	 */
	private String wfActivityId;
	private String wfActivitySeqNo;

	private String node;
	private String description;
	private String help;
	private String history;
	/**
	 * Holds the chosen list value for user-choice nodes; an empty value makes approval stop with a
	 * mandatory-field message.
	 */
	private String answer;
	private String previous;
	private String next;
	private String zoom;
	/**
	 * Shown as the activity's message, and also passed as the text to forwardTo, setUserChoice and
	 * setUserConfirmation.
	 */
	private String textMsg;
	private String forward;
	private String optional;
	
	/**
	 * Parsed as a user ID; when it is non-empty, approval forwards the activity instead of
	 * answering or confirming it.
	 */
	private String forwardId;
	private String forwardidd;
	private String forwardidf;
	
	/**
	 * Number of open activities found when the page was built, or 0 when there are none.
	 */
	private int workflowNum;
	
	//Getter
	public String getTitle() { return title;}
	//Setter
	public void setTitle(String title) { this.title = title; }
	
	//Getter
	public String getNodeLabel() { return nodeLabel;}
	//Setter
	public void setNodeLabel(String nodeLabel) { this.nodeLabel = nodeLabel; }
 
	//Getter
	public String getHelpLabel() { return helpLabel;}
	//Setter
	public void setHelpLabel(String helpLabel) { this.helpLabel = helpLabel; }
	
	public String getHistoryLabel() {return historyLabel; }
	public void setHistoryLabel(String historyLabel) { this.historyLabel = historyLabel; }
	
	public String getAnswerLabel() { return answerLabel; }
	public void setAnswerLabel(String answerLabel) { this.answerLabel = answerLabel; }
	
	public String getPreviousLabel() { return previousLabel; }
	public void setPreviousLabel(String previousLabel) { this.previousLabel = previousLabel; }
	
	public String getNextLabel() { return nextLabel; }
	public void setNextLabel(String nextLabel) { this.nextLabel = nextLabel; }
	
	public String getZoomLabel() { return zoomLabel; }
	public void setZoomLabel(String zoomLabel) { this.zoomLabel = zoomLabel; }
	
	public String getTextMsgLabel() { return textMsgLabel; }
	public void setTextMsgLabel(String textMsgLabel) { this.textMsgLabel = textMsgLabel; }
	
	public String getForwardLabel() { return forwardLabel;	}
	public void setForwardLabel(String forwardLabel) { this.forwardLabel = forwardLabel; }
	
	public String getOptionalLabel() { return optionalLabel; }
	public void setOptionalLabel(String optionalLabel) { this.optionalLabel = optionalLabel; }
	
	public String getNode() { return node; }
	public void setNode(String node) { this.node = node; }
	
	public String getHelp() { return help; }
	public void setHelp(String help) { this.help = help; }
	
	public String getHistory() { return history; }
	public void setHistory(String history) { this.history = history; }
	
	public String getAnswer() { return answer; }
	public void setAnswer(String answer) { this.answer = answer; }
	
	public String getPrevious() { return previous; }
	public void setPrevious(String previous) { this.previous = previous; }
	
	public String getNext() { return next; }
	public void setNext(String next) { this.next = next; }
	
	public String getZoom() { return zoom; }
	public void setZoom(String zoom) { this.zoom = zoom; }
	
	public String getTextMsg() { return textMsg; }
	public void setTextMsg(String textMsg) { this.textMsg = textMsg; }
	
	public String getForward() { return forward; }
	public void setForward(String forward) { this.forward = forward; }
	
	public String getOptional() { return optional; }
	public void setOptional(String optional) { this.optional = optional; }

	public String getDescriptionLabel() { return descriptionLabel; }
	public void setDescriptionLabel(String descriptionLabel) { this.descriptionLabel = descriptionLabel; }

	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	
	public String getWfActivityId() { return wfActivityId; }
	public void setWfActivityId(String wfActivityId) { this.wfActivityId = wfActivityId; }
	
	public String getWfActivitySeqNo() { return wfActivitySeqNo; }
	public void setWfActivitySeqNo(String wfActivitySeqNo) { this.wfActivitySeqNo = wfActivitySeqNo; }
	
	public String getForwardId() { return forwardId; }
	public void setForwardId(String forwardId) { this.forwardId = forwardId; }
	
	public String getForwardidd() { return forwardidd; } 
	public void setForwardidd(String forwardidd) { this.forwardidd = forwardidd; }
	
	public String getForwardidf() { return forwardidf; }
	public void setForwardidf(String forwardidf) { this.forwardidf = forwardidf; }
	
	public int getWorkflowNum() { return workflowNum; }
	public void setWorkflowNum(int workflowNum) { this.workflowNum = workflowNum; }
	
	/**
	 * Fills every label in the context's language. Answer, Messages and Forward come from message
	 * texts, the others from element translations, and Optional is wrapped in parentheses. Call it
	 * before rendering, as execute does on each request.
	 */
	public void statInit(Ctx ctx)
	{
		setNodeLabel(Msg.translate(ctx, "AD_WF_Node_ID"));
		setDescriptionLabel(Msg.translate(ctx, "Description"));
		setHelpLabel(Msg.translate(ctx, "Help"));
		setHistoryLabel(Msg.translate(ctx, "History"));
		setAnswerLabel(Msg.getMsg(ctx, "Answer"));
		setPreviousLabel(Msg.translate(ctx, "Previous"));
		setNextLabel(Msg.translate(ctx, "Next"));
		setZoomLabel(Msg.translate(ctx, "Zoom"));
		setTextMsgLabel(Msg.getMsg(ctx, "Messages"));
		setForwardLabel(Msg.getMsg(ctx, "Forward"));
		setOptionalLabel("("+Msg.translate(ctx, "Optional")+")");
	}
}
