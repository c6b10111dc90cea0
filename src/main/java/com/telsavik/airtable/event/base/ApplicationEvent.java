/*
 * Base type holding a public, mutable application id string that is set at construction.
 */
package com.telsavik.airtable.event.base;

/**
 * An event that has an application id.
 */
@Deprecated
public class ApplicationEvent {
	public String applicationId;

	public ApplicationEvent(String applicationId) {
		this.applicationId = applicationId;
	}
}
