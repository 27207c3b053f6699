/*
 * Stand-in for the ERP host's web login: checks a user and password against AD_User, builds the
 * session's WebSessionCtx from the user's client, organisation and role, marks the session as
 * logged in and sends the user to the landing page. A wrong login shows the login page again.
 */
package org.compiere.www;

import com.pridelin.base.web.struts.IMochaConstants;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.compiere.util.Ctx;
import org.compiere.util.DB;
import org.compiere.util.Language;
import org.compiere.util.WebSessionCtx;

public class WLogin extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		request.getRequestDispatcher("/login.jsp").forward(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		WebSessionCtx wsc = login(request.getParameter("user"), request.getParameter("password"));
		if (wsc == null) {
			request.setAttribute("loginMessage", "User or password not valid");
			doGet(request, response);
			return;
		}
		HttpSession session = request.getSession(true);
		session.setAttribute(WebSessionCtx.NAME, wsc);
		session.setAttribute(IMochaConstants.LOGIN_INFO, wsc.loginInfo);
		response.sendRedirect(request.getContextPath() + "/main.do");
	}

	/** The context of an active user with that password, null when there is none. */
	public static WebSessionCtx login(String user, String password) {
		String sql = "SELECT u.AD_User_ID, u.AD_Role_ID, u.AD_Client_ID, u.AD_Org_ID,"
			+ " c.C_Currency_ID, u.Name, c.Name, o.Name, r.Name"
			+ " FROM AD_User u INNER JOIN AD_Client c ON (u.AD_Client_ID=c.AD_Client_ID)"
			+ " INNER JOIN AD_Org o ON (u.AD_Org_ID=o.AD_Org_ID)"
			+ " INNER JOIN AD_Role r ON (u.AD_Role_ID=r.AD_Role_ID)"
			+ " WHERE u.Name=? AND u.Password=? AND u.IsActive='Y'";
		try {
			PreparedStatement pstmt = DB.prepareStatement(sql, null);
			pstmt.setString(1, user);
			pstmt.setString(2, password);
			ResultSet rs = pstmt.executeQuery();
			WebSessionCtx wsc = null;
			if (rs.next()) {
				wsc = new WebSessionCtx();
				wsc.ctx.setContext("#AD_User_ID", rs.getString(1));
				wsc.ctx.setContext("#AD_Role_ID", rs.getString(2));
				wsc.ctx.setContext("#AD_Client_ID", rs.getString(3));
				wsc.ctx.setContext("#AD_Org_ID", rs.getString(4));
				wsc.ctx.setContext("$C_Currency_ID", rs.getString(5));
				wsc.ctx.setContext("#AD_Language", Language.BASE_LANGUAGE);
				Calendar today = Calendar.getInstance();
				today.set(Calendar.HOUR_OF_DAY, 0);
				today.set(Calendar.MINUTE, 0);
				today.set(Calendar.SECOND, 0);
				today.set(Calendar.MILLISECOND, 0);
				wsc.ctx.setContext("#Date", new Timestamp(today.getTimeInMillis()).toString());
				wsc.loginInfo = rs.getString(6) + "@" + rs.getString(7) + "." + rs.getString(8)
					+ " [" + rs.getString(9) + "]";
				setAccounting(wsc.ctx, rs.getInt(3));
			}
			rs.close();
			pstmt.close();
			return wsc;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	/** The client's primary accounting schema, its account element and default tax category. */
	private static void setAccounting(Ctx ctx, int clientId) throws SQLException {
		String sql = "SELECT c.C_AcctSchema1_ID,"
			+ " (SELECT MIN(e.C_Element_ID) FROM C_Element e WHERE e.AD_Client_ID=c.AD_Client_ID AND e.ElementType='A' AND e.IsActive='Y'),"
			+ " (SELECT MIN(t.C_TaxCategory_ID) FROM C_TaxCategory t WHERE t.AD_Client_ID=c.AD_Client_ID AND t.IsDefault='Y' AND t.IsActive='Y')"
			+ " FROM AD_Client c WHERE c.AD_Client_ID=?";
		PreparedStatement pstmt = DB.prepareStatement(sql, null);
		pstmt.setInt(1, clientId);
		ResultSet rs = pstmt.executeQuery();
		if (rs.next()) {
			ctx.setContext("$C_AcctSchema_ID", rs.getInt(1));
			ctx.setContext(0, "AccountElementId", String.valueOf(rs.getInt(2)));
			ctx.setContext(0, "TaxCategoryID", String.valueOf(rs.getInt(3)));
		}
		rs.close();
		pstmt.close();
	}
}
