package com.nortato.web.servlet;

import java.util.Date;

import org.apache.ecs.xhtml.input;
import org.apache.ecs.xhtml.label;
import org.apache.ecs.xhtml.option;
import org.apache.ecs.xhtml.select;
import org.apache.ecs.xhtml.td;
import org.compiere.framework.Lookup;
import org.compiere.util.DisplayType;
import org.compiere.util.NamePair;
import org.compiere.util.WebSessionCtx;

/**
 * A field of a web form: its label cell and its input cell, named by the column name, the input
 * fitting the display type.
 */
public class WebField {

	private final WebSessionCtx wsc;
	private final String columnName;
	private final String name;
	private final String description;
	private final int displayType;
	private final int fieldLength;
	private final boolean readOnly;
	private final boolean mandatory;

	/**
	 * The field of the column. The dialog's fields use no long-field, error, dependents, callout
	 * or last flag, nor the window or process; they are taken for the callers' calls.
	 */
	public WebField(int windowNo, WebSessionCtx wsc, String columnName, String name, String description,
			int displayType, int fieldLength, int displayLength, boolean longField, boolean readOnly,
			boolean mandatory, boolean error, boolean hasDependents, boolean hasCallout, int AD_Process_ID,
			boolean flag) {
		this.wsc = wsc;
		this.columnName = columnName;
		this.name = name;
		this.description = description;
		this.displayType = displayType;
		// The input takes the smaller of the two lengths: 60 and 20 give 20.
		this.fieldLength = Math.min(fieldLength, displayLength);
		this.readOnly = readOnly;
		this.mandatory = mandatory;
	}

	/** The cell with the label of the field (a mandatory one marked with *). */
	public td getLabel() {
		// The label's for is the column name, the same as the id given to the input.
		label label = new label().setFor(columnName).addElement(mandatory ? name + " *" : name);
		if (description != null) {
			label.setTitle(description);
		}
		return new td().addElement(label);
	}

	/**
	 * The cell with the input: a select of the lookup's pairs for a lookup field, a text input for a
	 * date (in the session's date format), a number or a text, a checkbox sending "true" for yes/no.
	 * The default value is selected, shown or checked.
	 */
	public td getField(Lookup lookup, Object defaultValue, int AD_Process_Para_ID) {
		// Without a lookup a lookup type falls through to a text input.
		if (lookup != null && (DisplayType.isLookup(displayType) || displayType == DisplayType.Location
				|| displayType == DisplayType.Locator || displayType == DisplayType.Account
				|| displayType == DisplayType.PAttribute)) {
			String selected = key(defaultValue);
			select list = new select(columnName);
			for (NamePair pair : lookup.getData(mandatory, true, true, false)) {
				// A null id is taken as "", as a null default is, so such an option is selected
				// when there is no default.
				String id = pair.getID() == null ? "" : pair.getID();
				list.addElement(new option(id).addElement(pair.getName()).setSelected(id.equals(selected)));
			}
			list.setID(columnName);
			list.setDisabled(readOnly);
			return new td().addElement(list);
		}
		input field;
		if (displayType == DisplayType.YesNo) {
			// Only a checked box sends "true"; an unchecked one sends nothing.
			field = new input(input.checkbox, columnName, "true");
			field.setChecked(Boolean.TRUE.equals(defaultValue) || "Y".equals(defaultValue));
		} else if (DisplayType.isDate(displayType)) {
			// A date value (a Timestamp too) is written in the session's format; any other value
			// as its text.
			String value = defaultValue instanceof Date ? wsc.dateFormat.format((Date) defaultValue)
				: key(defaultValue);
			field = new input(input.text, columnName, value);
			field.setTitle(wsc.dateFormat.toPattern());
		} else {
			field = new input(input.text, columnName, key(defaultValue));
			// The maximum length is set only for String fields with a positive length.
			if (displayType == DisplayType.String && fieldLength > 0) {
				field.setMaxlength(fieldLength);
			}
		}
		field.setID(columnName);
		// A disabled input is not sent with the form.
		field.setDisabled(readOnly);
		return new td().addElement(field);
	}

	/** The value as page text, "" for none. */
	private static String key(Object value) {
		return value == null ? "" : value.toString();
	}
}
