package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

/**
 * Holds both the application id and the new table id.
 */
public class ApplicationTableAddedEvent extends ApplicationEvent {

	public String tableId; // ID of table that was just added to the application

	public ApplicationTableAddedEvent(String applicationId, String tableId) {
		super(applicationId);
		this.tableId = tableId;
	}
}
