/*
 * Immutable bus event that carries only a success flag, read through wasSuccess.
 */
package com.telsavik.airtable.airtablebus.event;

public class EmailSentStatusEvent {
	private final boolean wasSuccess;

	public EmailSentStatusEvent(boolean wasSuccess) {
		this.wasSuccess = wasSuccess;
	}

	public boolean wasSuccess() {
		return wasSuccess;
	}
}
