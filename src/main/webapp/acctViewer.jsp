<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="org.apache.commons.beanutils.PropertyUtils, org.apache.struts.util.ResponseUtils" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<bean:define id="f" name="AcctViewerForm" scope="request" type="com.nortato.web.struts.search.AcctViewerForm"/>
<html>
<head><title><bean:write name="f" property="title"/></title>
<script type="text/javascript">
// posts the form with the action type and shows the XML answer: the chunks of the result
// table (newValue) in resultDiv, then runs its scripts (the alert of a posting error)
function send(actionType) {
  var form = document.getElementById('viewer');
  if (actionType == 5 && !confirm(document.getElementById('rePostMsg').value)) return;
  form.actionType.value = actionType;
  var xhr = new XMLHttpRequest();
  xhr.open('POST', 'acctViewer.do');
  xhr.onload = function() {
    var xml = xhr.responseXML, html = '', i;
    var values = xml ? xml.getElementsByTagName('newValue') : [];
    for (i = 0; i < values.length; i++) html += values[i].textContent;
    document.getElementById('resultDiv').innerHTML = html;
    var scripts = xml ? xml.getElementsByTagName('script') : [];
    for (i = 0; i < scripts.length; i++) eval(scripts[i].textContent);
  };
  xhr.send(new URLSearchParams(new FormData(form)));
}
</script>
</head>
<body>
<h1><bean:write name="f" property="title"/></h1>
<form id="viewer" method="post" action="acctViewer.do">
<input type="hidden" name="actionType" value="2"/>
<input type="hidden" id="rePostMsg" value="<bean:write name="f" property="rePostMsg"/>"/>
<p>Accounting schema <select name="acctSchema">
<logic:iterate id="s" name="acctSchemaList" scope="request">
  <option value="<bean:write name="s" property="key"/>"><bean:write name="s" property="name"/></option>
</logic:iterate></select>
Posting type <select name="postingType">
<logic:iterate id="p" name="postingTypeList" scope="request">
  <option value="<bean:write name="p" property="value"/>"><bean:write name="p" property="name"/></option>
</logic:iterate></select></p>

<p><input type="checkbox" name="documentSelected" value="on"/> Document:
<select name="recordId">
<logic:iterate id="t" name="tableList" scope="request">
  <option value="<bean:write name="t" property="value"/>"><bean:write name="t" property="name"/></option>
</logic:iterate></select>
record id <input type="text" name="selectedKey" size="8"/>
(<bean:write name="f" property="recordId"/>)</p>

<p>Date from <input type="text" name="dateFrom" size="10"/> to <input type="text" name="dateTo" size="10"/> (MM/dd/yyyy)
Organization <select name="adOrgID">
<logic:iterate id="o" name="orgList" scope="request">
  <option value="<bean:write name="o" property="key"/>"><bean:write name="o" property="name"/></option>
</logic:iterate></select></p>
<%-- the selection slots: each filters its column by a record id --%>
<p><% for (int i = 1; i <= 8; i++) {
	String column = (String) PropertyUtils.getProperty(f, "sel" + i);
	if (column == null) continue; %>
<%= ResponseUtils.filter((String) PropertyUtils.getProperty(f, "sel" + i + "L")) %>
<input type="hidden" name="selColumn<%= i %>" value="<%= ResponseUtils.filter(column) %>"/>
<input type="text" name="sel<%= i %>D" size="6" title="lookup column <%= ResponseUtils.filter((String) PropertyUtils.getProperty(f, "sel" + i + "Id")) %>"/>
<% } %></p>

<p><input type="checkbox" name="displayQty" value="on"/> Quantity
<input type="checkbox" name="displaySourceInfo" value="on"/> Source amounts
<input type="checkbox" name="displayDocumentInfo" value="on"/> Document info</p>

<p><% for (int i = 1; i <= 4; i++) { %>
Sort <%= i %> <select name="sortBy<%= i %>">
<logic:iterate id="c" name="sortByItemList" scope="request">
  <option value="<bean:write name="c" property="value"/>"><bean:write name="c" property="name"/></option>
</logic:iterate></select>
<input type="checkbox" name="group<%= i %>" value="on"/> sub-totals
<% } %></p>

<p><input type="button" value="Query" onclick="send(2)"/>
<input type="button" value="Re-Post" onclick="send(5)"/>
<input type="checkbox" name="force" value="on"/> force</p>
</form>
<div id="resultDiv"></div>
<p><a href="main.do">Back</a></p>
</body>
</html>
