package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;

/**
 * Carries the view id only; listeners read the new order from the model.
 */
public class TableActiveViewColumnOrderChangedEvent extends TableEvent {

	/**
	 * ID of the view where the column order changed
	 */
	public String viewId;

	public TableActiveViewColumnOrderChangedEvent(String tableId, String viewId) {
		super(tableId);
		this.viewId = viewId;
	}
}
