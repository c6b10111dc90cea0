/*
 * Holds a model ID and email behind getters only, fixed once constructed.
 */
package com.telsavik.airtable.event;

public class AddNewCollaboratorSuccessEvent {
	private String modelId;
	private String email;

	public AddNewCollaboratorSuccessEvent(String modelId, String email) {
		this.modelId = modelId;
		this.email = email;
	}

	public String getModelId() {
		return modelId;
	}

	public String getEmail() {
		return email;
	}
}
