/*
 * Declares no fields or methods; the type is its whole content.
 */
package com.telsavik.airtable.event;

public class PendingApplicationDataLoadedEvent {
}
