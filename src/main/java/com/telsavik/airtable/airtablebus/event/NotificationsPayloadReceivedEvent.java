/*
 * Bus event that wraps a NotificationsPayload in a public, mutable field set by the constructor.
 */
package com.telsavik.airtable.airtablebus.event;

import com.telsavik.airtable.model.lib.api.NotificationsPayload;

public class NotificationsPayloadReceivedEvent {
	public NotificationsPayload payload;

	public NotificationsPayloadReceivedEvent(NotificationsPayload payload) {
		this.payload = payload;
	}
}
