package com.telsavik.airtable.airtablebus.event;

/**
 * Something in the data on the home page has changed.
 */
public class HomescreenDataChangedEvent {
}
