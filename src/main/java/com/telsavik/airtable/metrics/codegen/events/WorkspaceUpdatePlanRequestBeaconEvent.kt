/*
 * Holds the properties of the workspace.updatePlanRequest beacon event, pairing current and
 * selected plan ids with previous and new add-on ids. toMap builds a map keyed by property name
 * and drops workspaceTrialId only when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceUpdatePlanRequestBeaconEvent(
	val workspaceId: String,
	val originatingUserId: String,
	val source: String,
	val workspaceTrialId: String?,
	val currentBillingPlanId: String,
	val selectedBillingPlanId: String,
	val numBillableCollaborators: Long,
	val previousBillingAddOnIds: List<String>,
	val newBillingAddOnIds: List<String>
) : BeaconEventProperties {
	/**
	 * Only workspaceTrialId can be missing from toMap, because every other field is non-null.
	 */
	override val optionalFields: List<String> =
		listOf(
			"workspaceTrialId"
		)

	override val canonicalEventName: String = "workspace.updatePlanRequest"

	/**
	 * A null workspaceTrialId gives eight keys; otherwise the map has all nine.
	 */
	override fun toMap(): Map<String, Any?> =
		mapOf(
			"workspaceId" to workspaceId,
			"originatingUserId" to originatingUserId,
			"source" to source,
			"workspaceTrialId" to workspaceTrialId,
			"currentBillingPlanId" to currentBillingPlanId,
			"selectedBillingPlanId" to selectedBillingPlanId,
			"numBillableCollaborators" to numBillableCollaborators,
			"previousBillingAddOnIds" to previousBillingAddOnIds,
			"newBillingAddOnIds" to newBillingAddOnIds
		).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
