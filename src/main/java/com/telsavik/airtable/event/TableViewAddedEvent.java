package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

/**
 * Reports which tableId had a new view get added
 */
public class TableViewAddedEvent extends TableEvent {

	/**
	 * No view id is carried; listeners find the new view themselves.
	 */
	public TableViewAddedEvent(String tableId) {
		super(tableId);
	}
}
