/*
 * Carries only the application ID, passed through to ApplicationEvent.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationIconChangedEvent extends ApplicationEvent {
	public ApplicationIconChangedEvent(String applicationId) {
		super(applicationId);
	}
}
