package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

/**
 * Carries the destroyed record's id, as it can no longer be found in the table.
 */
public class TableRowDestroyedEvent extends TableEvent {

	/**
	 * ID of the record that was destroyed
	 */
	public String recordId;

	public TableRowDestroyedEvent(String tableId, String recordId) {
		super(tableId);
		this.recordId = recordId;
	}
}
