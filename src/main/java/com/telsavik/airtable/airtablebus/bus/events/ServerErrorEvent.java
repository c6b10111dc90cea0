/*
 * Holds no data; its type alone tells subscribers that a server syncing error occurred.
 */
package com.telsavik.airtable.airtablebus.bus.events;

public class ServerErrorEvent {}
