/*
 * Wraps a NotificationsPayload in one public field set by the constructor.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.model.NotificationsPayload;

public class NotificationsPayloadReceivedEvent {
	public NotificationsPayload payload;

	public NotificationsPayloadReceivedEvent(NotificationsPayload payload) {
		this.payload = payload;
	}
}
