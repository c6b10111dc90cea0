/*
 * Carries a single message string in a public mutable field.
 */
package com.telsavik.airtable.event;

public class ColumnNameAndConfigChangeValidationFailureEvent {

	public String message;

	public ColumnNameAndConfigChangeValidationFailureEvent(String message) {
		this.message = message;
	}

}
