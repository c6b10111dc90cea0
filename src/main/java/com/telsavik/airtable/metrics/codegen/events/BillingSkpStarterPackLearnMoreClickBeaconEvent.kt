/*
 * Holds one starter-pack learn-more click as an immutable record with a fixed event name and a map
 * of its properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingSkpStarterPackLearnMoreClickBeaconEvent(
	val workspaceId: String,
	val currentBillingPlanId: String,
	val numBillableCollaborators: Long,
	val isCurrentUserOwner: Boolean,
	val ref: String,
) : BeaconEventProperties {
	override val canonicalEventName = "billing.skpStarterPack.learnMore.click"

	/**
	 * Each key matches its property name, and none is nullable, so all five entries are always
	 * present.
	 */
	override fun toMap(): Map<String, Any?> =
		mapOf(
			"workspaceId" to workspaceId,
			"currentBillingPlanId" to currentBillingPlanId,
			"numBillableCollaborators" to numBillableCollaborators,
			"isCurrentUserOwner" to isCurrentUserOwner,
			"ref" to ref,
		)
}
