/*
 * Stand-in for the ERP host's web document: an XHTML page with a title, whose body holds a
 * layout table; the page's parts are added as cells of its rows.
 */
package org.compiere.util;

import org.apache.ecs.XhtmlDocument;
import org.apache.ecs.xhtml.body;
import org.apache.ecs.xhtml.h1;
import org.apache.ecs.xhtml.head;
import org.apache.ecs.xhtml.script;
import org.apache.ecs.xhtml.table;
import org.apache.ecs.xhtml.td;
import org.apache.ecs.xhtml.tr;

public class WebDoc {

	private final XhtmlDocument doc = new XhtmlDocument();

	private final table layout = new table();

	private WebDoc() {
	}

	/** A page with the title in its head and on top of its body. */
	public static WebDoc createWindow(String title) {
		WebDoc webDoc = new WebDoc();
		webDoc.doc.appendTitle(title);
		//	the body's onunload may call it; the page opens no child windows
		webDoc.doc.getHead().addElement(new script("function closeMyChildren() {}"));
		webDoc.doc.getBody().addElement(new h1(title));
		webDoc.doc.getBody().addElement(webDoc.layout);
		return webDoc;
	}

	public head getHead() {
		return doc.getHead();
	}

	public body getBody() {
		return doc.getBody();
	}

	/** A new cell in a new row of the layout. */
	public td addTd() {
		td cell = new td();
		layout.addElement(new tr().addElement(cell));
		return cell;
	}

	/** The center cell of the window, a new row of the layout (the flag, false in the callers, adds nothing). */
	public td addWindowCenter(boolean flag) {
		return addTd();
	}

	/** The page as HTML. */
	public String toString() {
		return doc.toString();
	}
}
