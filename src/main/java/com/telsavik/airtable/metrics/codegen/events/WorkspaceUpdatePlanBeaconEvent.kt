/*
 * Holds the properties of the workspace.updatePlan beacon event: previous and new plan and add-on
 * ids, collaborator count, and workspace, user, source, trial and coupon values. toMap turns them
 * into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceUpdatePlanBeaconEvent(
	val workspaceId: String,
	val originatingUserId: String,
	val source: String,
	val workspaceTrialId: String?,
	val previousBillingPlanId: String,
	val newBillingPlanId: String,
	val numBillableCollaborators: Long,
	val previousBillingAddOnIds: List<String>,
	val newBillingAddOnIds: List<String>,
	val billingCouponId: String?
) : BeaconEventProperties {
	/**
	 * toMap leaves out keys named here when their value is null, so the names must match the map's
	 * keys exactly.
	 */
	override val optionalFields: List<String> =
		listOf(
			"workspaceTrialId",
			"billingCouponId"
		)

	override val canonicalEventName: String = "workspace.updatePlan"

	/**
	 * If billingCouponId is null and workspaceTrialId is set, the result has nine keys and no
	 * billingCouponId.
	 */
	override fun toMap(): Map<String, Any?> =
		mapOf(
			"workspaceId" to workspaceId,
			"originatingUserId" to originatingUserId,
			"source" to source,
			"workspaceTrialId" to workspaceTrialId,
			"previousBillingPlanId" to previousBillingPlanId,
			"newBillingPlanId" to newBillingPlanId,
			"numBillableCollaborators" to numBillableCollaborators,
			"previousBillingAddOnIds" to previousBillingAddOnIds,
			"newBillingAddOnIds" to newBillingAddOnIds,
			"billingCouponId" to billingCouponId
		).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
