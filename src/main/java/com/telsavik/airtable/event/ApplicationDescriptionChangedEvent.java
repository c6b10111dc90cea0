/*
 * Carries only an application ID, which the constructor hands to ApplicationEvent.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationDescriptionChangedEvent extends ApplicationEvent {
	public ApplicationDescriptionChangedEvent(String applicationId) {
		super(applicationId);
	}
}
