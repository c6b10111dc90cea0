/*
 * Carries a single message string in a public, reassignable field.
 */
package com.telsavik.airtable.event.event;

public class ColumnNameAndConfigChangeValidationFailureEvent {
    public String message;

    public ColumnNameAndConfigChangeValidationFailureEvent(String message) {
        this.message = message;
    }
}
