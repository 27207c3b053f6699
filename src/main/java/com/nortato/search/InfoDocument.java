package com.nortato.search;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.compiere.util.Ctx;
import org.compiere.util.KeyNamePair;
import org.compiere.util.Msg;
import org.compiere.util.WebSessionCtx;

/**
 * Info window of a partner's documents (invoices, orders, shipments, payments): the table with its
 * partner (and currency, when it has an amount), newest first. The value is a document no, or
 * "@text@" for the partner name, description and reference; the request filters by document no,
 * description, reference, partner, the sales box, the date and the amount.
 */
abstract class InfoDocument extends InfoWhereSearch
{
	/** Document no, or "@text@" for partner name, description and reference */
	private final String m_value;
	/** The date column: shown, filtered and ordered by */
	private final String m_dateColumn;
	/** The amount column, null when the table has none (nor a currency) */
	private final String m_amountColumn;
	/** The Y/N column of the sales box */
	private final String m_soTrxColumn;
	/** Whether the table has a POReference */
	private final boolean m_hasReference;

	/**
	 * The window of the table (its key the table name + "_ID") by its date column, amount column
	 * (null for none), the column of the sales box and whether it has a POReference.
	 */
	InfoDocument(int WindowNo, String tableName, String dateColumn, String amountColumn, String soTrxColumn,
		boolean hasReference, String value, boolean multiSelection, String whereClause, Ctx ctx)
	{
		// The key is the table name plus "_ID"; for example, C_Invoice gives C_Invoice_ID.
		super(WindowNo, tableName, tableName + "_ID", multiSelection, whereClause, ctx);
		m_value = value;
		m_dateColumn = dateColumn;
		m_amountColumn = amountColumn;
		m_soTrxColumn = soTrxColumn;
		m_hasReference = hasReference;
		// Built here so the constructor's value filters even before any request is read.
		m_where = valueWhere();
	}	//	InfoDocument

	/**
	 * Prepares the table: key, document no, partner and date, the columns of the class, then
	 * reference and description; the joins of the class come after the partner's, before the currency's.
	 */
	void prepareDocuments(Ctx ctx, String joins, Info_Column... columns)
	{
		ArrayList<Info_Column> layout = new ArrayList<Info_Column>();
		// The key column must come first as IDColumn; executeQuery reads it as the record id.
		layout.add(new Info_Column(Msg.translate(ctx, p_keyColumn), column(p_keyColumn), IDColumn.class));
		layout.add(infoColumn(ctx, "DocumentNo", String.class));
		// Alias bp comes from the partner join below.
		layout.add(new Info_Column(Msg.translate(ctx, "C_BPartner_ID"), "bp.Name", KeyNamePair.class, column("C_BPartner_ID")));
		layout.add(infoColumn(ctx, m_dateColumn, Timestamp.class));
		layout.addAll(Arrays.asList(columns));
		if (m_hasReference)
			layout.add(infoColumn(ctx, "POReference", String.class));
		layout.add(infoColumn(ctx, "Description", String.class));
		// The currency join, aliased c, is added only when there is an amount column. A subclass
		// passing currencyColumn must therefore have one.
		String from = p_tableName
			+ " INNER JOIN C_BPartner bp ON (" + column("C_BPartner_ID") + "=bp.C_BPartner_ID)"
			+ joins
			+ (m_amountColumn == null ? "" : " INNER JOIN C_Currency c ON (" + column("C_Currency_ID") + "=c.C_Currency_ID)");
		prepareTable(layout.toArray(new Info_Column[layout.size()]), from,
			InfoWhere.addWhere(column("IsActive") + "='Y'", p_whereClause),
			column(m_dateColumn) + " DESC, " + column("DocumentNo"));
		p_loadedOK = true;
	}	//	prepareDocuments

	/** The column of the table */
	String column(String name)
	{
		return p_tableName + "." + name;
	}

	/** The column of the table, headed by its translated name */
	Info_Column infoColumn(Ctx ctx, String name, Class<?> colClass)
	{
		return new Info_Column(Msg.translate(ctx, name), column(name), colClass);
	}

	/** The currency of the document */
	Info_Column currencyColumn(Ctx ctx)
	{
		return new Info_Column(Msg.translate(ctx, "C_Currency_ID"), "c.ISO_Code", KeyNamePair.class, column("C_Currency_ID"));
	}

	private InfoWhere valueWhere()
	{
		// The document no is matched at its start; "@text@" matches the text columns anywhere.
		// POReference is searched only when the table has it.
		InfoWhere where = new InfoWhere();
		if (m_hasReference)
			where.value(m_value, column("DocumentNo"), "bp.Name", column("Description"), column("POReference"));
		else
			where.value(m_value, column("DocumentNo"), "bp.Name", column("Description"));
		return where;
	}

	/**
	 * Reads documentNo, description, poReference, the partner, isSOTrx ("on"), the filters of the
	 * class, dateFrom/dateTo (in the session's date format) and amtFrom/amtTo.
	 */
	public void setQueryParas(WebSessionCtx session, HttpServletRequest request) throws SQLException
	{
		// Rebuilt on each request so earlier filters do not pile up. It starts again from the
		// constructor's value.
		m_where = valueWhere();
		m_where.like(column("DocumentNo"), request.getParameter("documentNo"));
		m_where.like(column("Description"), request.getParameter("description"), true);
		if (m_hasReference)
			m_where.like(column("POReference"), request.getParameter("poReference"));
		m_where.id(column("C_BPartner_ID"), InfoWhere.getBPartnerId(request));
		// This always adds a condition: an unchecked or missing box filters for N, not for both
		// sides.
		m_where.flag(column(m_soTrxColumn), request.getParameter("isSOTrx"));
		// Values bind in the order conditions are added, so class filters fall between the sales
		// box and the dates.
		addFilters(request);
		// dateTo includes that whole day (see InfoWhere.dates).
		m_where.dates(column(m_dateColumn), InfoWhere.getDate(session, request, "dateFrom"),
			InfoWhere.getDate(session, request, "dateTo"));
		if (m_amountColumn != null)
			m_where.amounts(column(m_amountColumn), InfoWhere.getAmt(request, "amtFrom"),
				InfoWhere.getAmt(request, "amtTo"));
	}

	/** Adds the filters of the class, after the sales box: none here */
	void addFilters(HttpServletRequest request)
	{
	}
}	//	InfoDocument
