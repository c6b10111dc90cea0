/*
 * Passes the table ID to TableEvent and keeps one column ID in a public field.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

public class TableColumnConfigChangedEvent extends TableEvent {
	public String columnId;

	public TableColumnConfigChangedEvent(String tableId, String columnId) {
		super(tableId);
		this.columnId = columnId;
	}
}
