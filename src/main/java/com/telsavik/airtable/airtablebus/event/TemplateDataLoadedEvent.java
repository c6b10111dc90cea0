package com.telsavik.airtable.airtablebus.event;

/**
 * Fired when the template data is loaded.
 *
 */
public class TemplateDataLoadedEvent {
}
