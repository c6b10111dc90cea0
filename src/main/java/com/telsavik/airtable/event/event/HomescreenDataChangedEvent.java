package com.telsavik.airtable.event.event;

/**
 * Has no fields, so receivers learn only that the event happened.
 */
public class HomescreenDataChangedEvent {
    public HomescreenDataChangedEvent() {
    }
}
