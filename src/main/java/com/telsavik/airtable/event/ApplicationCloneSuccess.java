/*
 * Holds a workspace ID, set once in the constructor and read through a getter.
 */
package com.telsavik.airtable.event;

public class ApplicationCloneSuccess {

	private String workspaceId;

	public ApplicationCloneSuccess(String workspaceId){
		this.workspaceId = workspaceId;
	}

	public String getWorkspaceId() {
		return workspaceId;
	}
}
