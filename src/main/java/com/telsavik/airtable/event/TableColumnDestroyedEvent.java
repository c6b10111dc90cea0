/*
 * Passes the table ID to TableEvent and adds a column ID plus an isFromSelf flag, both public
 * fields.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

public class TableColumnDestroyedEvent extends TableEvent {
	public String columnId;
	public boolean isFromSelf;

	public TableColumnDestroyedEvent(String tableId, String columnId, boolean isFromSelf) {
		super(tableId);
		this.columnId = columnId;
		this.isFromSelf = isFromSelf;
	}
}
