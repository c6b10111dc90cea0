package com.telsavik.airtable.event.event;

import com.telsavik.airtable.model.lib.api.NotificationsPayload;

/**
 * Wraps one NotificationsPayload in a public field so it can be passed along as a single object.
 */
public class NotificationsPayloadReceivedEvent {
    public NotificationsPayload payload;

    public NotificationsPayloadReceivedEvent(NotificationsPayload payload) {
        this.payload = payload;
    }
}
