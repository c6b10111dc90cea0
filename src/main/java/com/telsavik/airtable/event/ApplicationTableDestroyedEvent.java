package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationTableDestroyedEvent extends ApplicationEvent {

	public String tableId; // ID of table that was removed from this application

	/**
	 * True when this client removed the table itself, letting listeners tell local actions from
	 * remote ones.
	 */
	public boolean isFromOwnClient;

	public ApplicationTableDestroyedEvent(String applicationId, String tableId, boolean isFromOwnClient) {
		super(applicationId);
		this.tableId = tableId;
		this.isFromOwnClient = isFromOwnClient;
	}
}
