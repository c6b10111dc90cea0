package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

/**
 * The constructor never sets rowId, so it stays null unless assigned later.
 */
public class TableRowsLoadedEvent extends TableEvent {

	/**
	 * ID of the row that was loaded
	 */
	public String rowId;

	public TableRowsLoadedEvent(String tableId) {
		super(tableId);
	}
}
