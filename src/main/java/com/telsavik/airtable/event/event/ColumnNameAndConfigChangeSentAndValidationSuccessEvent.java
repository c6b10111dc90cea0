/*
 * Holds a message string and a column name in public, reassignable fields set by the constructor.
 */
package com.telsavik.airtable.event.event;

public class ColumnNameAndConfigChangeSentAndValidationSuccessEvent {
    public String message;
    public String columnName;

    public ColumnNameAndConfigChangeSentAndValidationSuccessEvent(String message, String columnName) {
        this.message = message;
        this.columnName = columnName;
    }
}
