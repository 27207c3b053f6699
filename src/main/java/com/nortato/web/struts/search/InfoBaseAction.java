package com.nortato.web.struts.search;

import com.pridelin.base.web.struts.prideLinBaseAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.compiere.framework.Lookup;
import org.compiere.model.MLookupFactory;
import org.compiere.util.Ctx;
import org.compiere.util.DisplayType;

/**
 * Base of the Info window actions. Its doExecute, which the subclasses call first, has no work
 * of its own; createLookup gives the lookup that names the result rows by their key.
 */
public abstract class InfoBaseAction extends prideLinBaseAction {

	public ActionForward doExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors errors, boolean mochaFlag) throws Exception {
		// The subclass that calls this ignores the null it returns and chooses its own forward.
		return null;
	}

	/** The table-direct lookup of the column, null when no column is given. */
	protected Lookup createLookup(Ctx ctx, int windowNo, int AD_Column_ID, String columnName) {
		// Zero or a negative id means no column. Callers pass the null lookup on to the query.
		if (AD_Column_ID <= 0) {
			return null;
		}
		return MLookupFactory.get(ctx, windowNo, AD_Column_ID, DisplayType.TableDir);
	}
}
