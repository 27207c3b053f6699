<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<bean:define id="f" name="WorkFlowActivityForm" type="com.nortato.web.struts.form.WorkFlowActivityForm"/>
<html>
<head><title><bean:write name="f" property="title"/></title></head>
<body>
<h1><bean:write name="f" property="title"/></h1>
<logic:equal name="f" property="workflowNum" value="0">
<p>No open activities.</p>
</logic:equal>
<logic:greaterThan name="f" property="workflowNum" value="0">
<form id="wf" method="post" action="workFlowActivity.do">
<input type="hidden" name="actionType" value="3"/>
<input type="hidden" name="wfActivityId" value="<bean:write name="f" property="wfActivityId"/>"/>
<input type="hidden" name="wfActivitySeqNo" value="<bean:write name="f" property="wfActivitySeqNo"/>"/>
<p>Activity <span id="seq">1</span> of <span id="wfNum"><bean:write name="f" property="workflowNum"/></span></p>
<table>
  <tr><td><bean:write name="f" property="nodeLabel"/></td><td id="wfNode"><bean:write name="f" property="node"/></td></tr>
  <tr><td><bean:write name="f" property="descriptionLabel"/></td><td id="wfDescription"><bean:write name="f" property="description"/></td></tr>
  <tr><td><bean:write name="f" property="helpLabel"/></td><td id="wfHelp"><bean:write name="f" property="help"/></td></tr>
  <%-- the history is an HTML table built by the activity --%>
  <tr><td><bean:write name="f" property="historyLabel"/></td><td id="wfHistory"><bean:write name="f" property="history" filter="false"/></td></tr>
  <tr><td><bean:write name="f" property="answerLabel"/></td>
      <td><select name="answer"><option value=""></option>
<logic:iterate id="a" name="answerList" scope="session" type="org.compiere.util.ValueNamePair">
        <option value="<bean:write name="a" property="value"/>"><bean:write name="a" property="name"/></option>
</logic:iterate>
      </select> (user choice)</td></tr>
  <tr><td><bean:write name="f" property="textMsgLabel"/></td>
      <td><textarea name="textMsg" rows="3" cols="60"><bean:write name="f" property="textMsg"/></textarea></td></tr>
  <tr><td><bean:write name="f" property="forwardLabel"/> <bean:write name="f" property="optionalLabel"/></td>
      <td><input type="text" name="forwardId" size="6"/> (user id, e.g. 101 clerk)</td></tr>
</table>
<input type="button" value="<bean:write name="f" property="previousLabel"/>" onclick="send(1)"/>
<input type="button" value="<bean:write name="f" property="nextLabel"/>" onclick="send(2)"/>
<input type="button" value="OK" onclick="send(3)"/>
<span id="status"></span>
</form>
<script type="text/javascript">
// actionType 1/2/3 answer XML: the activity shown next, or a script element with a message;
// an HTML answer is the page again (no activity left).
function send(actionType) {
  var form = document.getElementById('wf');
  form.actionType.value = actionType;
  var xhr = new XMLHttpRequest();
  xhr.open('POST', 'workFlowActivity.do');
  xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
  xhr.onload = function() {
    var status = document.getElementById('status');
    if ((xhr.getResponseHeader('Content-Type') || '').indexOf('text/html') == 0) { location.href = 'workFlowActivity.do'; return; }
    var root = xhr.responseXML && xhr.responseXML.documentElement;
    if (!root || root.nodeName == 'parsererror') { status.textContent = 'Nothing changed'; return; }
    if (root.nodeName == 'script') { alert(root.textContent); return; }
    var e = function(tag) { return root.getElementsByTagName(tag)[0].textContent; };
    form.wfActivityId.value = e('wfActivityId');
    form.wfActivitySeqNo.value = e('wfActivitySeqNo');
    document.getElementById('seq').textContent = parseInt(e('wfActivitySeqNo')) + 1;
    document.getElementById('wfNum').textContent = e('wfNum');
    document.getElementById('wfNode').textContent = e('wfNode');
    document.getElementById('wfDescription').textContent = e('wfDescription');
    document.getElementById('wfHelp').textContent = e('wfHelp');
    document.getElementById('wfHistory').innerHTML = e('wfHistory');
    form.textMsg.value = e('wfTextMsg');
    form.answer.value = '';
    form.forwardId.value = '';
    status.textContent = actionType == 3 ? 'Done' : '';
  };
  xhr.send(new URLSearchParams(new FormData(form)).toString());
}
</script>
</logic:greaterThan>
<p><a href="main.do">Back</a></p>
</body>
</html>
