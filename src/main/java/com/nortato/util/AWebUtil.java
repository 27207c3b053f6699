package com.nortato.util;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;
import org.w3c.dom.Document;

/**
 * Response helpers of the AJAX requests (callouts, paging) of the pages.
 */
public class AWebUtil {

	/** The message of the key in the session's context, followed by the text when one is given. */
	public static String info(HttpServletRequest request, String key, String text) {
		String msg = Msg.getMsg(WebSessionCtx.get(request).ctx, key);
		// No or empty text gives the message alone, without a trailing space.
		return text == null || text.length() == 0 ? msg : msg + " " + text;
	}

	/** Whether a check box parameter is ticked ("on"). */
	public static boolean onoffStringToBoolean(String value) {
		// A checked box without a value attribute sends "on"; an unchecked one sends nothing,
		// which gives false.
		return "on".equals(value);
	}

	/** Writes the document as the XML answer of the request; no document gives an empty answer. */
	public static void createCalloutAjaxResponse(HttpServletResponse response, Document document)
			throws IOException {
		// Set before getWriter is first called, so the writer encodes in UTF-8.
		response.setContentType("text/xml; charset=UTF-8");
		// Repeated requests of the page must not be answered from a cache.
		response.setHeader("Cache-Control", "no-cache");
		if (document == null) {
			response.getWriter().flush();
			return;
		}
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// The XML declaration names the same encoding as the response.
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(new DOMSource(document), new StreamResult(response.getWriter()));
		} catch (TransformerException e) {
			// Callers handle one exception type for writing and transforming.
			throw new IOException(e);
		}
		response.getWriter().flush();
	}
}
