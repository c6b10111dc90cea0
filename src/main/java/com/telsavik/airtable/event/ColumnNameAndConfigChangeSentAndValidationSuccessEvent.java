/*
 * Holds a message and a column name in public fields, assigned in that order by the constructor.
 */
package com.telsavik.airtable.event;

public class ColumnNameAndConfigChangeSentAndValidationSuccessEvent {

	public String message;
	public String columnName;

	public ColumnNameAndConfigChangeSentAndValidationSuccessEvent(String message, String columnName) {
		this.message = message;
		this.columnName = columnName;
	}
}
