/*
 * Adds nothing to ApplicationEvent beyond passing the application ID to its constructor.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationColorChangedEvent extends ApplicationEvent {
	public ApplicationColorChangedEvent(String applicationId) {
		super(applicationId);
	}
}
