package com.telsavik.airtable.event.event;

/**
 * Empty marker event; only its type conveys meaning to receivers.
 */
public class TemplateDataLoadedEvent {
    public TemplateDataLoadedEvent() {
    }
}
