/*
 * Extends TableEvent, handing it the table ID, and adds an AirtableView in a public mutable field.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;
import com.telsavik.airtable.model.api.AirtableView;

public class TableLastUsedViewChangedEvent extends TableEvent {
	/**
	 * Updated last used view
	 */
	public AirtableView newView;

	public TableLastUsedViewChangedEvent(String tableId, AirtableView newView) {
		super(tableId);
		this.newView = newView;
	}
}
