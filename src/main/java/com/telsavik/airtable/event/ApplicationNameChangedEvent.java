/*
 * Holds nothing besides the application ID given to ApplicationEvent.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationNameChangedEvent extends ApplicationEvent {
	public ApplicationNameChangedEvent(String applicationId) {
		super(applicationId);
	}
}
