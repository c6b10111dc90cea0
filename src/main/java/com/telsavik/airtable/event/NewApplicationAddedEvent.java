/*
 * Wraps an application ID in a public field.
 */
package com.telsavik.airtable.event;

public class NewApplicationAddedEvent {

	public String applicationId; // TODO use this

	public NewApplicationAddedEvent(String applicationId){
		this.applicationId = applicationId;
	}

}
