<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.text.DateFormatSymbols" %>
<%
    // The month of today; the week starts on the locale's first day of the week.
    java.util.Calendar today = java.util.Calendar.getInstance(request.getLocale());
    java.util.Calendar cal = (java.util.Calendar) today.clone();
    cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
    int firstDayOfWeek = cal.getFirstDayOfWeek();
    int lead = (cal.get(java.util.Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
    int daysInMonth = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    int todayDay = today.get(java.util.Calendar.DAY_OF_MONTH);
    DateFormatSymbols symbols = DateFormatSymbols.getInstance(request.getLocale());
    String[] weekDays = symbols.getShortWeekdays();
    String monthName = symbols.getMonths()[cal.get(java.util.Calendar.MONTH)];
    int year = cal.get(java.util.Calendar.YEAR);
%>
<html>
<head><title>Calendar</title></head>
<body>
<h1><%= monthName %> <%= year %></h1>
<table border="1">
  <tr>
<%  for (int i = 0; i < 7; i++) {
        int dow = (firstDayOfWeek - 1 + i) % 7 + 1; %>
    <th><%= weekDays[dow] %></th>
<%  } %>
  </tr>
  <tr>
<%  for (int i = 0; i < lead; i++) { %>
    <td></td>
<%  }
    for (int day = 1; day <= daysInMonth; day++) {
        if (day > 1 && (lead + day - 1) % 7 == 0) { %>
  </tr>
  <tr>
<%      }
        if (day == todayDay) { %>
    <td><b><%= day %></b></td>
<%      } else { %>
    <td><%= day %></td>
<%      }
    }
    for (int i = (lead + daysInMonth) % 7; i > 0 && i < 7; i++) { %>
    <td></td>
<%  } %>
  </tr>
</table>
<p><a href="main.do">Back</a></p>
</body>
</html>
