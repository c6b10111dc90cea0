/*
 * Carries a comment for one row of one table, identified by table and row IDs, in public fields
 * set by the constructor.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.model.api.RecordActivityPayload;

public class RowCommentUpdatedEvent {
	public String tableId;
	public String rowId;
	public RecordActivityPayload.Comment comment;

	public RowCommentUpdatedEvent(String tableId, String rowId, RecordActivityPayload.Comment comment) {
		this.tableId = tableId;
		this.rowId = rowId;
		this.comment = comment;
	}
}
