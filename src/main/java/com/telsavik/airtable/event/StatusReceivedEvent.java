/*
 * Carries one status string in a public field.
 */
package com.telsavik.airtable.event;

public class StatusReceivedEvent {
	public String status;

	public StatusReceivedEvent(String status) {
		this.status = status;
	}
}
