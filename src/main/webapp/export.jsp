<%@ taglib uri="http://displaytag.sf.net" prefix="display" %>
<display:table name="test" id="row" requestURI="main.do" export="true" pagesize="10">
  <display:column property="city" sortable="true"/>
  <display:column property="project" sortable="true"/>
  <display:column property="task"/>
  <display:column property="amount"/>
  <display:column property="count"/>
</display:table>
