/*
 * Base type holding a public, mutable workspace id string that is set at construction.
 */
package com.telsavik.airtable.event.base;

/**
 * An event that has a workspace id.
 */
@Deprecated
public class WorkspaceEvent {
	public String workspaceId;

	public WorkspaceEvent(String workspaceId) {
		this.workspaceId = workspaceId;
	}
}
