/*
 * Bus event with one public, mutable message string set at construction.
 */
package com.telsavik.airtable.airtablebus.event;

public class ColumnNameAndConfigChangeValidationFailureEvent {

    public String message;

    public ColumnNameAndConfigChangeValidationFailureEvent(String message) {
        this.message = message;
    }
}
