/*
 * Pairs a row ID with a RecordActivityPayload, both held in public fields set by the constructor.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.model.api.RecordActivityPayload;

public class RowActivitiesAndCommentsRetrievedEvent {
	public String rowId;
	public RecordActivityPayload payload;

	public RowActivitiesAndCommentsRetrievedEvent(String rowId, RecordActivityPayload payload) {
		this.rowId = rowId;
		this.payload = payload;
	}
}
