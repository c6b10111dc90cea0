package com.telsavik.airtable.airtablebus.event.base;

/**
 * An event that has a table id.
 *
 */
@Deprecated
public class TableEvent {
	public String tableId;

	/**
	 * The table id is stored as given, with no null check.
	 */
	public TableEvent(String tableId) {
		this.tableId = tableId;
	}
}
