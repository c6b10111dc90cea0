/*
 * Holds an action summary, action ID and application ID as public strings, assigned in the
 * constructor's parameter order.
 */
package com.telsavik.airtable.event;

public class SubstantialRevertableActionPerformedEvent {
	public String actionSummary;
	public String actionId;
	public String applicationId;

	public SubstantialRevertableActionPerformedEvent(String actionSummary, String actionId, String applicationId){
		this.actionSummary = actionSummary;
		this.actionId = actionId;
		this.applicationId = applicationId;
	}
}
