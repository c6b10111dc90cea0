/*
 * Extends TableEvent with the row and column IDs of a cell, the ID of a foreign table and a
 * ForeignRecord, all as public fields; the constructor's record argument is stored in the field
 * named newRecord.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.airtablebus.event.base.TableEvent;
import com.telsavik.airtable.model.ForeignRecord;

public class TableCellValueChangedByAddingForeignRecordEvent extends TableEvent {
	public String rowId;
	public String columnId;
	public String foreignTableId;
	public ForeignRecord newRecord;

	public TableCellValueChangedByAddingForeignRecordEvent(String tableId, String rowId, String columnId, String foreignTableId, ForeignRecord record) {
		super(tableId);
		this.rowId = rowId;
		this.columnId = columnId;
		this.foreignTableId = foreignTableId;
		this.newRecord = record;
	}
}
