/*
 * Extends TableEvent with a column ID and a Gson JsonElement for the new default value; the
 * element is stored by reference, not copied.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;
import com.google.gson.JsonElement;

public class TableColumnDefaultValueChangedEvent extends TableEvent {
	public String columnId;
	public JsonElement newDefaultValue;

	public TableColumnDefaultValueChangedEvent(String tableId, String columnId, JsonElement newDefaultValue) {
		super(tableId);
		this.columnId = columnId;
		this.newDefaultValue = newDefaultValue;
	}
}
