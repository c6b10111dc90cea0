package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

/**
 * This event is triggered when the Workspace is unshared from a group or collaborator
 */
public class ApplicationUnsharedFromCollaboratorEvent extends ApplicationEvent {

	/**
	 * The group or collaborator that lost access.
	 */
	public String collaboratorId;

	public ApplicationUnsharedFromCollaboratorEvent(String applicationId, String collaboratorId) {
		super(applicationId);
		this.collaboratorId = collaboratorId;
	}
}
