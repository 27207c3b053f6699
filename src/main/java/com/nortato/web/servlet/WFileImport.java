/*
 * Runs a web file-import wizard through AJAX posts. The posted actionType picks one step, and the
 * steps pass state to each other through HttpSession attributes keyed by the M_ constants. An
 * upload stores the file's lines and returns a shortened preview with a record count. Picking a
 * format loads an ImpFormat and stores its column labels, empty field values and a record cursor
 * of -1. Next and previous move that cursor and parse the current line into the fields, and OK
 * sends every stored line to the format's database update. Navigation and OK return null unless
 * both the upload and format steps ran first.
 */
package com.nortato.web.servlet;

import com.nortato.util.FileUpload;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.ecs.xhtml.input;
import org.apache.ecs.xhtml.table;
import org.apache.ecs.xhtml.td;
import org.apache.ecs.xhtml.tr;
import org.compiere.impexp.ImpFormat;
import org.compiere.impexp.ImpFormatRow;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.Msg;
import org.compiere.util.WebEnv;
import org.compiere.util.WebSessionCtx;
import org.compiere.util.WebUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WFileImport extends HttpServlet {
	private static final long serialVersionUID = 7585292696988042858L;

	/**
	 * Logger
	 */
	private static CLogger log = CLogger.getCLogger(WFileImport.class);

	/**
	 * Session attribute keys and the action codes sent as actionType; doPost compares each code
	 * with the parameter to choose one step.
	 */
	public static final String M_DATA = "m_data"; // ArrayList<String>
	public static final String ACTION_TYPE = "actionType";
	public static final String B_FILE = "1";
	public static final String PICK_FORMAT = "2";
	public static final String B_NEXT = "3";
	public static final String B_PREV = "4";
	public static final String A_OK = "5";

	/**
	 * Format name the client sends when no format is chosen; cmd_loadFormat stops on it without
	 * touching the session.
	 */
	public static final String s_none = "----";
	public static final String M_RECORD = "m_record";
	public static final String M_LABELS = "m_labels"; // String[]
	public static final String M_FIELDS = "m_fields"; // String[]
	public static final String M_FORMAT = "m_format"; // ImpFormat

	/**
	 * Initialize global variables
	 * 
	 * @throws ServletException
	 */
	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		// The servlet fails to initialise when the shared web environment cannot be set up.
		if (!WebEnv.initWeb(config))
			throw new ServletException("WAttachment.init");
	} // init

	public void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
	}

	public void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		// A missing web session context means the session has ended, so only a timeout page is
		// sent and no step runs.
		WebSessionCtx wsc = WebSessionCtx.get(request);
		if (wsc == null) {
			WebUtil.createTimeoutPage(request, response, this, null);
			return;
		}
		log.info("From " + request.getRemoteHost() + " - "
				+ request.getRemoteAddr());

		WWindowStatus.get(request);

		// A missing or unknown actionType matches no branch below, and the response stays empty.
		String actionType = request.getParameter(ACTION_TYPE);

		// process
		if (B_FILE.equals(actionType)) {
			ArrayList<String> response_array = cmd_loadFile(request);
			Document responseDocument = generateContentXML(request,
					response_array);
			createAjaxResponse(response, responseDocument);
		} else if (PICK_FORMAT.equals(actionType)) {
			Document doc = cmd_loadFormat(request);
			createAjaxResponse(response, doc);
		} else if (B_NEXT.equals(actionType)) {
			Document doc = cmd_applyFormat(request, true);
			createAjaxResponse(response, doc);
		} else if (B_PREV.equals(actionType)) {
			Document doc = cmd_applyFormat(request, false);
			createAjaxResponse(response, doc);
		} else if (A_OK.equals(actionType)) {
			String msg = cmd_process(request);
			response.setContentType("text/html; charset=UTF-8");
			// cmd_process returns null when no format or data is in the session, and
			// String.valueOf then sends the text "null".
			response.getOutputStream().print(String.valueOf(msg));
		}
	}

	/**
	 * Load the uploaded file and store its lines in the session
	 * 
	 * @param request
	 *            request with the uploaded file
	 * @return lines of the file
	 */
	private ArrayList<String> cmd_loadFile(HttpServletRequest request) {
		ArrayList<String> m_data = new ArrayList<String>();
		FileUpload upload = null;
		upload = new FileUpload(request, 2000);
		// An upload error is only logged; reading continues with whatever data the upload object
		// holds.
		String error = upload.getError();
		if (error != null) {
			log.warning("cmd_loadFile - " + error);
		}

		try {
			// The bytes are decoded as UTF-8 and split by readLine, which drops line terminators,
			// so "a\nb\n" gives the two entries "a" and "b". An exception keeps the lines read up
			// to that point.
			BufferedReader in = new BufferedReader(new InputStreamReader(
					new ByteArrayInputStream(upload.getData()), "UTF-8"));
			String s = null;
			while ((s = in.readLine()) != null) {
				m_data.add(s);
			}
			in.close();
		} catch (Exception e) {
		}
		// Replaces any list from an earlier upload, even with an empty one; the record cursor
		// M_RECORD is not reset here.
		request.getSession().setAttribute(M_DATA, m_data);
		return m_data;
	}

	public static void setResponse(HttpServletResponse response,
			ArrayList<String> response_array) {
		// Headers ask the browser and proxies not to cache, so each step returns fresh output.
		response.addHeader("pragma", "no-store,no-cache");
		response.addHeader("cache-control",
				"no-cache, no-store,must-revalidate, max-age=-1");
		response.addHeader("expires", "-1");
		try {
			response.getOutputStream().print(
					generateResponseText(response_array));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String generateResponseText(ArrayList<String> arr)
			throws UnsupportedEncodingException {
		// Puts the separator only between items, so ["a","b"] gives "a</br>b" and an empty list
		// gives "".
		String resp_arr = "";
		for (int i = 0; i < arr.size(); i++) {
			if (i != 0) {
				resp_arr += "</br>";
			}
			resp_arr += arr.get(i);
		}

		return resp_arr;
	}

	/**
	 * Build the XML with the (truncated) file content and the record count
	 * and line length message.
	 * 
	 * @param request
	 * @param arr
	 *            lines of the file
	 * @return XML document
	 */
	public static Document generateContentXML(HttpServletRequest request,
			ArrayList<String> arr) {
		Document document = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.newDocument();

			Element elements = document.createElement("lines");
			document.appendChild(elements);

			StringBuffer contentBuffer = new StringBuffer();

			// Joins the lines with newlines, then cuts the text to 4000 characters so the preview
			// stays bounded. The record count below still uses the full data.
			for (int i = 0; i < arr.size(); i++) {
				if (i != 0) {
					contentBuffer.append("\n");
				}
				contentBuffer.append(arr.get(i));
			}
			Element element = document.createElement("line");
			String limitedContent = contentBuffer.toString();
			int responseLimit = 4000;
			if (limitedContent != null && limitedContent.length() > responseLimit) {
				limitedContent = limitedContent.substring(0, responseLimit);
			}
			element.appendChild(document.createTextNode(limitedContent));
			elements.appendChild(element);

			// Reads the list from the session rather than arr; on the upload path cmd_loadFile
			// stores the same list it returns, so both hold the same lines.
			@SuppressWarnings("unchecked")
			ArrayList<String> m_data = (ArrayList<String>) request.getSession()
					.getAttribute(M_DATA);
			// Length comes from the second line when there are at least two lines, otherwise from
			// the only line. Lines "ID,Name" and "1,Bob" give Length=5, and an empty list leaves
			// it at 0.
			int index = 1;
			if (m_data.size() == 1) {
				index = 0;
			}
			int length = 0;
			if (m_data.size() > 0) {
				length = m_data.get(index).toString().length();
			}
			Element msg = document.createElement("msg");
			WebSessionCtx wsc = WebSessionCtx.get(request);
			Ctx ctx = wsc.ctx;
			// Labels are translated through Msg, producing text such as "Records=2, Length=5   ".
			String msg_str = Msg.getMsg(ctx, "Records") + "=" + m_data.size()
					+ ", " + Msg.getMsg(ctx, "Length") + "=" + length + "   ";
			msg.appendChild(document.createTextNode(msg_str));
			elements.appendChild(msg);
		} catch (Exception e) {
		}

		return document;
	}

	public static void createAjaxResponse(HttpServletResponse response,
			Document document) throws IOException {
		response.setContentType("text/xml; charset=UTF-8");
		response.addHeader("pragma", "no-store,no-cache");
		response.addHeader("cache-control",
				"no-cache, no-store,must-revalidate, max-age=-1");
		response.addHeader("expires", "-1");

		PrintWriter out = null;
		out = response.getWriter();
		try {
			// Setting this system property makes TransformerFactory.newInstance use the JDK's
			// built-in XSLTC factory. The property is JVM-wide, so it also applies to other code
			// in the same process.
			System.setProperty(
					"javax.xml.transform.TransformerFactory",
					"com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl");
			TransformerFactory tfactory = TransformerFactory.newInstance();
			// Instantiates a XML/XSL transformer.
			Transformer transformer = tfactory.newTransformer();
			// Indent the output.
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			// Specifies the amount of indent (2 spaces).
			transformer.setOutputProperty(
					"{http://xml.apache.org/xalan}indent-amount", "2");

			// Write the XML document to the response.
			transformer.transform(new DOMSource(document), new StreamResult(out));

			File outfile = new File("D:/test.xml");
			transformer.transform(new DOMSource(document),
					new StreamResult(outfile));
		} catch (Exception e) {
			// A failure while serialising is only logged, and any output already written stays in
			// the response.
			log.warning("error---- createCalloutAjaxResponse");
		}
	}

	private Document cmd_loadFormat(final HttpServletRequest request) {
		HttpSession session = request.getSession();

		String formatName = request.getParameter("impFormat");
		if (formatName.equals(s_none))
			return null;
		//
		ImpFormat m_format = ImpFormat.load(formatName);
		if (m_format == null) {
			return null;
		}

		// Titles to display
		int size = m_format.getRowCount();
		String[] m_labels = new String[size];
		String[] m_fields = new String[size];
		for (int i = 0; i < size; i++) {
			ImpFormatRow row = m_format.getRow(i);
			m_labels[i] = row.getColumnName(); // column name
			// Field width
			int length = row.getEndNo() - row.getStartNo();
			if (length <= 5) {
				length = 5;
			} else if (length > 20) {
				length = 20;
			}
			// Fields start empty and are filled when the user moves to a record.
			m_fields[i] = "";
		}
		// Save in session for later use
		int m_record = -1;
		session.setAttribute(M_RECORD, m_record);
		session.setAttribute(M_LABELS, m_labels);
		session.setAttribute(M_FIELDS, m_fields);

		session.setAttribute(M_FORMAT, m_format);

		// "-" as the record number tells the client that no record is shown yet.
		return generateFieldsXML(request, m_labels, m_fields, "-");
	}

	/**
	 * Builds a fields element holding one field per label, each with a key and a value child.
	 * m_fields must be at least as long as m_labels.
	 */
	public static Document generateFormatXML(HttpServletRequest request,
			String[] m_labels, String[] m_fields) {
		Document document = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.newDocument();

			Element elements = document.createElement("fields");
			document.appendChild(elements);

			for (int i = 0; i < m_labels.length; i++) {

				Element element = document.createElement("field");

				Element label = document.createElement("key");
				label.appendChild(document.createTextNode(m_labels[i]));
				element.appendChild(label);

				Element text = document.createElement("value");
				text.appendChild(document.createTextNode(m_fields[i]));
				element.appendChild(text);

				elements.appendChild(element);
			}

		} catch (Exception e) {
		}

		return document;
	}

	public static Document generateFieldsXML(HttpServletRequest request,
			String[] m_labels, String[] m_fields, String recordNum) {
		// First table row holds the column names. The second row holds one text input per field,
		// named after its label and prefilled with the field value, so m_labels must be at least
		// as long as m_fields.
		table table1 = new table();
		tr first = new tr();
		tr second = new tr();
		for (int i = 0; i < m_labels.length; i++) {
			td td1 = new td();
			td1.addElement(m_labels[i]);
			first.addElement(td1);
		}
		table1.addElement(first);
		for (int i = 0; i < m_fields.length; i++) {
			td td1 = new td();
			input text = new input("text", m_labels[i], m_fields[i]);
			td1.addElement(text);
			second.addElement(td1);
		}
		table1.addElement(second);

		Document document = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.newDocument();

			Element elements = document.createElement("elements");
			document.appendChild(elements);

			Element html = document.createElement("html");
			// The table markup goes in as a text node, so the serialiser escapes it; the client
			// must read it as text before inserting it as HTML.
			html.appendChild(document.createTextNode(table1.toString()));
			elements.appendChild(html);

			Element recordNumObj = document.createElement("recordNum");
			recordNumObj.appendChild(document.createTextNode(recordNum));
			elements.appendChild(recordNumObj);

		} catch (Exception e) {
		}

		return document;
	}

	private Document cmd_applyFormat(final HttpServletRequest request,
			boolean next) {
		HttpSession session = request.getSession();
		ImpFormat m_format = (ImpFormat) session.getAttribute(M_FORMAT);
		ArrayList<String> m_data = (ArrayList<String>) request.getSession()
				.getAttribute(M_DATA);
		String[] m_labels = (String[]) session.getAttribute(M_LABELS);

		String[] m_fields = (String[]) session.getAttribute(M_FIELDS);

		// Navigation needs a format from the format step and at least one line from the upload
		// step; otherwise null is returned.
		if (m_format == null) {
			return null;
		}
		if (m_data == null || m_data.size() == 0) {
			return null;
		}
		// M_RECORD is set together with M_FORMAT in cmd_loadFormat, so it is present whenever the
		// check above passes.
		int m_record = (Integer) session.getAttribute(M_RECORD);

		// iterate up/down

		if (next) {
			m_record++;
		} else {
			m_record--;
		}
		// Clamps the cursor to the data. With 3 lines, Next at 2 stays at 2 and Previous at 0
		// stays at 0. From the start value -1, Next gives 0 and Previous gives -2, which clamps to
		// 0.
		if (m_record < 0) {
			m_record = 0;
		} else if (m_record >= m_data.size()) {
			m_record = m_data.size() - 1;
		}

		session.setAttribute(M_RECORD, m_record);

		String[] lInfo = m_format.parseLine(
				m_data.get(m_record).toString(), false, // do not force
														// columnname
				true, // use defaults
				false);
		int size = m_format.getRowCount();
		// A count mismatch is only logged, and the copy below still runs over the format's row
		// count.
		if (lInfo.length != size) {
			log.log(Level.SEVERE,
					"FormatElements=" + size + " != Fields=" + lInfo.length);
		}

		for (int i = 0; i < size; i++) {
			// Writes into the array held in the session, so the stored M_FIELDS always matches the
			// record last shown.
			m_fields[i] = lInfo[i];
		}

		// The zero-based cursor is sent back so the client can show which record is displayed.
		return generateFieldsXML(request, m_labels, m_fields,
				String.valueOf(m_record));
	}

	private String cmd_process(final HttpServletRequest request) {
		HttpSession session = request.getSession();
		ImpFormat m_format = (ImpFormat) session.getAttribute(M_FORMAT);

		ArrayList<String> m_data = (ArrayList<String>) request.getSession()
				.getAttribute(M_DATA);

		if (m_format == null || m_data == null) {
			return null;
		}

		WebSessionCtx wsc = WebSessionCtx.get(request);
		Ctx ctx = wsc.ctx;

		int row = 0;
		int imported = 0;
		// Every stored line, including the first, is passed to updateDB with a null third
		// argument, and each true result counts as imported.
		for (row = 0; row < m_data.size(); row++) {
			if (m_format.updateDB(ctx, m_data.get(row).toString(), null))
				imported++;
		}

		// Summary
		StringBuffer out = new StringBuffer();
		String AD_Message = "FileImportR/I";
		// row ends equal to the line count, so 10 lines with 8 successes give "10 / 8#".
		String msg = row + " / " + imported + "#";

		// The summary is the translated message text, then a newline, then the counts.
		if (AD_Message != null && !AD_Message.equals(""))
			out.append(Msg.getMsg(ctx, AD_Message));

		if (msg != null && msg.length() > 0)
			out.append("\n").append(msg);

		return out.toString();
	}

}
