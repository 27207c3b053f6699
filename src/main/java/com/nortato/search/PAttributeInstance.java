package com.nortato.search;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.compiere.model.MRole;
import org.compiere.util.CLogger;
import org.compiere.util.Ctx;
import org.compiere.util.DB;

/**
 * The attribute set instances of a product that have storage: one row per storage record (an
 * instance at a locator) of the warehouse, of all warehouses when it is 0. The locator and the
 * business partner do not limit the list.
 */
public class PAttributeInstance
{
	private static final String SQL = "SELECT M_AttributeSetInstance.M_AttributeSetInstance_ID,"
		+ " M_AttributeSetInstance.Description, M_AttributeSetInstance.Lot, M_AttributeSetInstance.SerNo,"
		+ " M_AttributeSetInstance.GuaranteeDate, M_Locator.\"VALUE\","
		+ " M_Storage.QtyOnHand, M_Storage.QtyReserved, M_Storage.QtyOrdered"
		+ " FROM M_Storage"
		+ " INNER JOIN M_AttributeSetInstance ON (M_Storage.M_AttributeSetInstance_ID=M_AttributeSetInstance.M_AttributeSetInstance_ID)"
		+ " INNER JOIN M_Locator ON (M_Storage.M_Locator_ID=M_Locator.M_Locator_ID)"
		+ " WHERE M_Storage.M_Product_ID=?";

	private Ctx m_ctx;
	private int m_M_Warehouse_ID;
	private int m_M_Product_ID;

	/**	The Logger			*/
	protected CLogger log = CLogger.getCLogger(getClass());

	public PAttributeInstance(Ctx ctx, String title, int M_Warehouse_ID, int M_Locator_ID,
		int M_Product_ID, int C_BPartner_ID)
	{
		m_ctx = ctx;
		m_M_Warehouse_ID = M_Warehouse_ID;
		m_M_Product_ID = M_Product_ID;
	}	//	PAttributeInstance

	/**
	 * 	The instances with storage, ordered by instance and locator; empty when none or on error.
	 */
	public List<PAttributeInstanceVO> getInstanceList()
	{
		List<PAttributeInstanceVO> list = new ArrayList<PAttributeInstanceVO>();
		StringBuffer sql = new StringBuffer(SQL);
		// A warehouse of 0 lists storage of all warehouses; the warehouse parameter exists only in
		// the other case.
		if (m_M_Warehouse_ID != 0)
			sql.append(" AND M_Locator.M_Warehouse_ID=?");
		sql.append(" ORDER BY M_AttributeSetInstance.M_AttributeSetInstance_ID, M_Locator.\"VALUE\"");
		// The role's access rules for M_Storage are added to the finished statement, so the where
		// and order are already in place.
		String dataSql = MRole.getDefault(m_ctx, false).addAccessSQL(sql.toString(), "M_Storage", true, false);
		log.finer(dataSql);
		try
		{
			PreparedStatement pstmt = DB.prepareStatement(dataSql, null);
			// The product is always parameter 1; the warehouse is parameter 2 and is bound under
			// the same test that added it.
			pstmt.setInt(1, m_M_Product_ID);
			if (m_M_Warehouse_ID != 0)
				pstmt.setInt(2, m_M_Warehouse_ID);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next())
			{
				PAttributeInstanceVO vo = new PAttributeInstanceVO();
				vo.setAttributeSetInstanceId(rs.getString(1));
				vo.setDescription(rs.getString(2));
				vo.setLot(rs.getString(3));
				vo.setSerNo(rs.getString(4));
				Date guaranteeDate = rs.getDate(5);
				// A guarantee date is given as yyyy-mm-dd text; none stays null.
				vo.setGuaranteeDate(guaranteeDate == null ? null : guaranteeDate.toString());
				// Column 6 is the locator's Value (its search key), not the locator's id.
				vo.setMlocatorId(rs.getString(6));
				vo.setQtyOnHand(toText(rs.getBigDecimal(7)));
				vo.setQtyReserved(toText(rs.getBigDecimal(8)));
				vo.setQtyOrdered(toText(rs.getBigDecimal(9)));
				list.add(vo);
			}
			rs.close();
			pstmt.close();
		}
		catch (SQLException e)
		{
			log.log(Level.SEVERE, dataSql, e);
		}
		return list;
	}	//	getInstanceList

	/** The quantity without trailing zeros (25, 2.5). */
	private static String toText(BigDecimal qty)
	{
		if (qty == null)
			return null;
		// Trailing zeros go and no exponent is shown: 25.000 gives "25", 2.50 gives "2.5", 2500.00
		// gives "2500" (stripped it is 2.5E+3). Zero is written "0" directly, whatever its scale.
		return qty.signum() == 0 ? "0" : qty.stripTrailingZeros().toPlainString();
	}
}	//	PAttributeInstance
