/*
 * Carries a single application ID, assigned once in the constructor.
 */
package com.telsavik.airtable.event;

public class NewEmptyApplicationAddedSuccessEvent {

	public String applicationId; // TODO use this

	public NewEmptyApplicationAddedSuccessEvent(String applicationId){
		this.applicationId = applicationId;
	}

}
