package com.telsavik.airtable.event.event.base;

/**
 * Holds a table id string in a public, reassignable field.
 */
@Deprecated
public class TableEvent {
    public String tableId;

    public TableEvent(String tableId) {
        this.tableId = tableId;
    }
}
