/*
 * Holds a model ID, email and message behind getters with no setters, so they stay fixed after
 * construction; the constructor takes email before message.
 */
package com.telsavik.airtable.event;

public class AddNewCollaboratorErrorEvent {
	private String modelId;
	private String message;
	private String email;

	public AddNewCollaboratorErrorEvent(String modelId, String email, String message) {
		this.modelId = modelId;
		this.email = email;
		this.message = message;
	}

	public String getModelId() {
		return modelId;
	}

	public String getEmail() {
		return email;
	}

	public String getMessage() {
		return message;
	}
}
