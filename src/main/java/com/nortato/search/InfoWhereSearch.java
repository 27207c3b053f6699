package com.nortato.search;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.compiere.util.Ctx;

/**
 * An Info window whose dynamic where is one {@link InfoWhere}: its conditions are the where, its
 * values the parameters, bound alike for count and query.
 */
abstract class InfoWhereSearch extends Info
{
	/** The dynamic where of the value and the request filters */
	protected InfoWhere m_where = new InfoWhere();

	InfoWhereSearch(int WindowNo, String tableName, String keyColumn, boolean multiSelection, String whereClause, Ctx ctx)
	{
		super(WindowNo, tableName, keyColumn, multiSelection, whereClause, ctx);
	}

	/**
	 * The where is the conditions collected in m_where; a window adds its filters there, not here.
	 */
	String getSQLWhere()
	{
		return m_where.getSQL();
	}

	/**
	 * The count and the data query share one where, so both get the same parameters; forCount
	 * changes nothing here.
	 */
	void setParameters(PreparedStatement pstmt, boolean forCount) throws SQLException
	{
		m_where.setParameters(pstmt);
	}
}	//	InfoWhereSearch
