<% response.sendRedirect("main.do"); %>
