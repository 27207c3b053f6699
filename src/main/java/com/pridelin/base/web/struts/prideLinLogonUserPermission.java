package com.pridelin.base.web.struts;

import java.util.List;

public class prideLinLogonUserPermission {
	private List permissions = null;

	private List actions = null;

	/**
	 * The two check methods do not consult sysAdmin; callers test it separately.
	 */
	private boolean sysAdmin = false;

	public boolean isSysAdmin() {
		return sysAdmin;
	}

	public void setSysAdmin(boolean b) {
		sysAdmin = b;
	}

	public List getPermissions() {
		return permissions;
	}

	public void setPermissions(List p) {
		permissions = p;
	}

	public List getActions() {
		return actions;
	}

	public void setActions(List p) {
		actions = p;
	}

	/**
	 * check if current user have permission: p is in the permissions list
	 * 
	 * @param p
	 * @return boolean
	 */
	public boolean checkPermission(String p) {
		// A null permission list denies every permission instead of throwing.
		return permissions != null && permissions.contains(p);
	}

	/**
	 * check if current user have the permission to perform action:
	 * action is in the actions list
	 * 
	 * @param action
	 * @return boolean
	 */
	public boolean checkActionPermission(String action) {
		// A null action list denies every action; matching uses equals on the list elements.
		return actions != null && actions.contains(action);
	}
}
