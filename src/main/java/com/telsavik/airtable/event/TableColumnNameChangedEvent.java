/*
 * Passes the table ID to TableEvent and adds a column ID and column name, assigned in that order.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

public class TableColumnNameChangedEvent extends TableEvent {

	public String columnId;
	public String columnName;

	public TableColumnNameChangedEvent(String tableId, String columnId, String columnName) {
		super(tableId);
		this.columnId = columnId;
		this.columnName = columnName;
	}
}
