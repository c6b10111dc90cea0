/*
 * Has no fields of its own; the application ID goes to ApplicationEvent's constructor.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

public class ApplicationTablesReorderedEvent extends ApplicationEvent {

	public ApplicationTablesReorderedEvent(String applicationId) {
		super(applicationId);
	}
}
