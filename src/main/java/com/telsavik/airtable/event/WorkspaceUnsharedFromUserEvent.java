/*
 * Workspace event carrying the id of the collaborator the workspace was unshared from.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.WorkspaceEvent;

public class WorkspaceUnsharedFromUserEvent extends WorkspaceEvent {

    public String collaboratorId;

    public WorkspaceUnsharedFromUserEvent(String workspaceId, String collaboratorId) {
        super(workspaceId);
        this.collaboratorId = collaboratorId;
    }
}
