/*
 * Bus event holding two public, mutable strings set by the constructor: a message and a column
 * name.
 */
package com.telsavik.airtable.airtablebus.event;

public class ColumnNameAndConfigChangeSentAndValidationSuccessEvent {

    public String message;

    public String columnName;

    public ColumnNameAndConfigChangeSentAndValidationSuccessEvent(String message, String columnName) {
        this.message = message;
        this.columnName = columnName;
    }

}
