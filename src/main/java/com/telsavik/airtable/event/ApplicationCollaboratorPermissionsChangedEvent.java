package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.ApplicationEvent;

/**
 * This event is triggered when multiple things change, including:
 *   - User's permissions (granted list of allowed actions / permissions per user of workspace)
 */
public class ApplicationCollaboratorPermissionsChangedEvent extends ApplicationEvent {

	/**
	 * The collaborator whose permissions changed; other changes arrive with the same event type.
	 */
	public String collaboratorId;

	public ApplicationCollaboratorPermissionsChangedEvent(String applicationId, String collaboratorId){
		super(applicationId);
		this.collaboratorId = collaboratorId;
	}

}
