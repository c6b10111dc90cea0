/*
 * Extends TableEvent with just a column ID held in a public field.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

public class TableColumnLockChangedEvent extends TableEvent {
	public String columnId;

	public TableColumnLockChangedEvent(String tableId, String columnId) {
		super(tableId);
		this.columnId = columnId;
	}
}
