/*
 * Stand-in for the ERP host's Swing panel: a plain JPanel (it can be built without a display).
 */
package org.compiere.swing;

import javax.swing.JPanel;

public class CPanel extends JPanel {

	private static final long serialVersionUID = 1L;
}
