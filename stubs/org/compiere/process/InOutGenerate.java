/*
 * Stand-in for the ERP host's shipment generation (process 199): one completed shipment for each
 * selected order in the warehouse of the M_Warehouse_ID parameter.
 */
package org.compiere.process;

import java.util.Map;

public class InOutGenerate extends GenerateFromOrders {

	protected String getTableName() {
		return "M_InOut";
	}

	protected String getOrderFilter() {
		return "M_Warehouse_ID=?";
	}

	protected Object getFilterValue(Map<String, Object> parameters) {
		return toInt(parameters.get("M_Warehouse_ID"));
	}

	protected String[] getOrderColumns() {
		return new String[] { "AD_Client_ID", "AD_Org_ID", "C_BPartner_ID", "IsSOTrx", "C_Order_ID",
			"M_Warehouse_ID", "POReference" };
	}

	protected String getInsert() {
		return "INSERT INTO M_InOut (M_InOut_ID, DocumentNo, MovementDate, AD_Client_ID, AD_Org_ID,"
			+ " C_BPartner_ID, IsSOTrx, C_Order_ID, M_Warehouse_ID, POReference, DocStatus, MovementType, Processed)"
			+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,'C-','Y')";
	}
}
