/*
 * Event signalling that one user's permissions on a workspace changed, carrying that user's id.
 */
package com.telsavik.airtable.event;

import com.telsavik.airtable.event.base.WorkspaceEvent;

public class WorkspaceUserPermissionsChangedEvent extends WorkspaceEvent {

    public String userId;

    public WorkspaceUserPermissionsChangedEvent(String workspaceId, String userId) {
        super(workspaceId);
        this.userId = userId;
    }
}
