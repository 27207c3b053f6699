/*
 * Stand-in for the ERP host's web helpers: request parameters, the standard timeout and error
 * pages, writing a page or a file as the response.
 */
package org.compiere.util;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Properties;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.ecs.xhtml.a;
import org.apache.ecs.xhtml.p;

public final class WebUtil {

	private static CLogger log = CLogger.getCLogger(WebUtil.class);

	private WebUtil() {
	}

	/** The request parameter, null when it is missing. */
	public static String getParameter(HttpServletRequest request, String parameter) {
		return request.getParameter(parameter);
	}

	/** The request parameter as a number, 0 when it is missing or not a number. */
	public static int getParameterAsInt(HttpServletRequest request, String parameter) {
		String value = getParameter(request, parameter);
		try {
			return value == null ? 0 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			log.warning(parameter + "=" + value + " - " + e);
			return 0;
		}
	}

	/** The page that asks to log in again, with the message if any. */
	public static void createTimeoutPage(HttpServletRequest request, HttpServletResponse response,
			HttpServlet servlet, String message) throws IOException {
		WebDoc doc = WebDoc.createWindow("Session Time Out");
		doc.addTd().addElement(new p().addElement("Session Time Out. Please login again."));
		if (message != null) {
			doc.addTd().addElement(new p().addElement(message));
		}
		doc.addTd().addElement(new a(request.getContextPath() + "/login", "Login"));
		createResponse(request, response, servlet, null, doc, false);
	}

	/** A page with the error message. */
	public static void createErrorPage(HttpServletRequest request, HttpServletResponse response,
			HttpServlet servlet, String message) throws IOException {
		WebDoc doc = WebDoc.createWindow("Error");
		doc.addTd().addElement(new p().addElement(message));
		createResponse(request, response, servlet, null, doc, false);
	}

	/** Writes the page as the HTML response (the callers pass no cookies and no debug). */
	public static void createResponse(HttpServletRequest request, HttpServletResponse response,
			HttpServlet servlet, Properties cookieProperties, WebDoc doc, boolean debug) throws IOException {
		// The servlet, cookieProperties and debug are ignored; the host adds the cookies to the
		// response.
		response.setContentType("text/html; charset=UTF-8");
		response.getWriter().print(doc.toString());
		response.getWriter().flush();
	}

	/** Writes the file as the response; null when it worked, else the error. */
	public static String streamFile(HttpServletResponse response, File file) {
		String contentType = URLConnection.guessContentTypeFromName(file.getName());
		response.setContentType(contentType == null ? "application/octet-stream" : contentType);
		response.setHeader("Content-Disposition", "inline; filename=\"" + file.getName() + "\"");
		response.setContentLength((int) file.length());
		try {
			Files.copy(file.toPath(), response.getOutputStream());
			response.getOutputStream().flush();
			return null;
		} catch (IOException e) {
			log.warning(file + " - " + e);
			return "Streaming error: " + e.getLocalizedMessage();
		}
	}
}
