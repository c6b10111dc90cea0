package com.telsavik.airtable.airtablebus.event;

/**
 * This event is fired when the email has been verified.
 *
 */
public class EmailVerifiedEvent {
}
