/*
 * Holds one boolean, readable through wasSuccess() and never changed after construction.
 */
package com.telsavik.airtable.event;

public class EmailSentStatusEvent {
	private boolean wasSuccess;

	public EmailSentStatusEvent(boolean wasSuccess) {
		this.wasSuccess = wasSuccess;
	}

	public boolean wasSuccess() {
		return wasSuccess;
	}

}
