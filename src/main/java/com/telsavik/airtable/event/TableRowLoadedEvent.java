/*
 * Table-scoped event that names one loaded row by its id.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

public class TableRowLoadedEvent extends TableEvent {

    public String rowId;

    public TableRowLoadedEvent(String tableId, String rowId) {
        super(tableId);
        this.rowId = rowId;
    }
}
