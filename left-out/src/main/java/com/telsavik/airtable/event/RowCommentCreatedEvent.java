package com.telsavik.airtable.event;

import com.telsavik.airtable.model.api.RecordActivityPayload;

/**
 * The comment object travels with the event, so listeners need no refetch.
 */
public class RowCommentCreatedEvent {

	public String tableId;
	public String rowId;
	public RecordActivityPayload.Comment comment;

	/**
	 * True if the event is from a comment posted by the logged in user
	 */
	public boolean isFromSelf;

	/**
	 * The isFromSelf flag lets listeners skip work for the user's own comments.
	 */
	public RowCommentCreatedEvent(String tableId, String rowId, RecordActivityPayload.Comment comment, boolean isFromSelf) {
		this.tableId = tableId;
		this.rowId = rowId;
		this.comment = comment;
		this.isFromSelf = isFromSelf;
	}
}
