package com.telsavik.airtable.event.event;

/**
 * Immutable event reporting whether an email send succeeded, readable only through wasSuccess().
 */
public class EmailSentStatusEvent {
    private final boolean wasSuccess;

    public EmailSentStatusEvent(boolean wasSuccess) {
        this.wasSuccess = wasSuccess;
    }

    public boolean wasSuccess() {
        return wasSuccess;
    }
}
