/*
 * Extends TableEvent with a table name, row and column IDs, a Gson JsonElement value and a
 * shouldNotifyToUpdate flag. The JsonElement is kept by reference, so changes made to it
 * afterwards are visible through this object.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;
import com.google.gson.JsonElement;

public class TableCellValueChangedEvent extends TableEvent {
	public String tableName;
	public String rowId;
	public String columnId;
	public JsonElement jsonValue;
	public boolean shouldNotifyToUpdate;

	public TableCellValueChangedEvent(String tableId, String tableName, String rowId, String columnId, JsonElement jsonValue, boolean shouldNotifyToUpdate) {
		super(tableId);
		this.tableName = tableName;
		this.rowId = rowId;
		this.columnId = columnId;
		this.jsonValue = jsonValue;
		this.shouldNotifyToUpdate = shouldNotifyToUpdate;
	}
}
