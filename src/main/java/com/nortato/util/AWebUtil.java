package com.nortato.util;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Response helpers of the AJAX requests (callouts, paging) of the pages.
 */
public class AWebUtil {

	/** Writes the document as the XML answer of the request; no document gives an empty answer. */
	public static void createCalloutAjaxResponse(HttpServletResponse response, Document document)
			throws IOException {
		response.setContentType("text/xml; charset=UTF-8");
		response.setHeader("Cache-Control", "no-cache");
		if (document == null) {
			response.getWriter().flush();
			return;
		}
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(new DOMSource(document), new StreamResult(response.getWriter()));
		} catch (TransformerException e) {
			throw new IOException(e);
		}
		response.getWriter().flush();
	}
}
