package com.telsavik.airtable.event.event;

/**
 * Carries no data; the event's type alone is its whole signal.
 */
public class EmailVerifiedEvent {
    public EmailVerifiedEvent() {
    }
}
