/*
 * Passes only the application ID to ApplicationEvent and adds no fields of its own.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationAppBlanketReplacedEvent extends ApplicationEvent {
	public ApplicationAppBlanketReplacedEvent(String applicationId) {
		super(applicationId);
	}
}
