/*
 * Passes the table ID to TableEvent and adds a view ID, a filter count and an isFromSelf flag, all
 * public and mutable.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

public class TableActiveViewFiltersChangedEvent extends TableEvent {
	public String viewId;
	public int filterCount;
	public boolean isFromSelf;

	public TableActiveViewFiltersChangedEvent(String tableId, String viewId, int filterCount, boolean isFromSelf) {
		super(tableId);
		this.viewId = viewId;
		this.filterCount = filterCount;
		this.isFromSelf = isFromSelf;
	}
}
