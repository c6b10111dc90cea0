package com.telsavik.airtable.event;

/**
 * Dispatched when a single row comment is destroyed
 */
public class RowCommentDestroyedEvent {
	public String tableId;
	public String rowId;
	public String commentId;

	public RowCommentDestroyedEvent(String tableId, String rowId, String commentId) {
		this.tableId = tableId;
		this.rowId = rowId;
		this.commentId = commentId;
	}
}
