package com.nortato.web.struts.form;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;

import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.WebSessionCtx;

/**
 * The order list of the generate pages: the completed customer orders of the client from which no
 * document of the given table (C_Invoice or M_InOut) has been generated yet.
 */
final class OrderList {

    private static CLogger log = CLogger.getCLogger(OrderList.class);

    private OrderList() {
    }

    /**
     * One row per order: C_Order_ID, DocumentNo, BPartner, DateOrdered and GrandTotal. Only the
     * orders of the business partner when its id is not 0, and of the warehouse when one is given.
     */
    static ArrayList get(final WebSessionCtx wsc, final String documentTable, final int businessPartnerId,
            final Integer wareHouseId) {
        ArrayList<HashMap> dataList = new ArrayList<HashMap>();
        // documentTable goes into the SQL text itself and is not a bound parameter, so it must
        // name a table with a C_Order_ID column.
        String sql = "SELECT o.C_Order_ID, o.DocumentNo, bp.Name, o.DateOrdered, o.GrandTotal"
            + " FROM C_Order o INNER JOIN C_BPartner bp ON (o.C_BPartner_ID=bp.C_BPartner_ID)"
            + " WHERE o.IsSOTrx='Y' AND o.DocStatus='CO' AND o.AD_Client_ID=?"
            + " AND NOT EXISTS (SELECT * FROM " + documentTable + " d WHERE d.C_Order_ID=o.C_Order_ID)"
            + (businessPartnerId != 0 ? " AND o.C_BPartner_ID=?" : "")
            + (wareHouseId != null ? " AND o.M_Warehouse_ID=?" : "")
            + " ORDER BY o.DocumentNo";
        try {
            // Placeholders are numbered client first, then partner, then warehouse. With no
            // partner and a warehouse, the warehouse is parameter 2.
            int index = 1;
            PreparedStatement pstmt = DB.prepareStatement(sql, null);
            pstmt.setInt(index++, wsc.ctx.getAD_Client_ID());
            if (businessPartnerId != 0)
                pstmt.setInt(index++, businessPartnerId);
            if (wareHouseId != null)
                pstmt.setInt(index++, wareHouseId.intValue());
            ResultSet rs = pstmt.executeQuery();
            while (rs.next()) {
                HashMap<String, Object> data = new HashMap<String, Object>();
                data.put("C_Order_ID", rs.getString(1));
                data.put("DocumentNo", rs.getString(2));
                data.put("BPartner", rs.getString(3));
                // Date and amount are formatted with the session's formats, so the rows hold
                // display text and not values.
                data.put("DateOrdered", wsc.dateFormat.format(rs.getDate(4)));
                data.put("GrandTotal", wsc.amountFormat.format(rs.getBigDecimal(5)));
                dataList.add(data);
            }
            rs.close();
            pstmt.close();
        } catch (SQLException e) {
            // After an SQL error the rows read so far are returned, which may be none.
            log.log(Level.SEVERE, sql, e);
        }
        return dataList;
    }
}
