/*
 * Passes the application ID to ApplicationEvent and also keeps a name in a public field.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationDestroyedEvent extends ApplicationEvent {

	public String name;

	public ApplicationDestroyedEvent(String applicationId, String name) {
		super(applicationId);
		this.name = name;
	}
}
