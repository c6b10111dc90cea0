package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

/**
 * This event is triggered when the user shares the workspace with a group or individual
 */
public class ApplicationSharedWithUserEvent extends ApplicationEvent {

	/**
	 * The group or individual the workspace was shared with.
	 */
	public String collaboratorId;

	public ApplicationSharedWithUserEvent(String applicationId, String collaboratorId) {
		super(applicationId);
		this.collaboratorId = collaboratorId;
	}
}
