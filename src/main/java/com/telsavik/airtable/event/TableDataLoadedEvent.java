/*
 * Passes the table ID to TableEvent and also stores a table name in a public field.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

public class TableDataLoadedEvent extends TableEvent {

	public String tableName; // TODO use this

	public TableDataLoadedEvent(String tableId, String tableName) {
		super(tableId);
		this.tableName = tableName;
	}
}
