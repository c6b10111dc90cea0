/*
 * Holds one starter-pack claim-offer click as an immutable record with a fixed event name and a
 * map of its properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingSkpStarterPackClaimOfferClickBeaconEvent(
	val workspaceId: String,
	val currentBillingPlanId: String,
	val numBillableCollaborators: Long,
	val isCurrentUserOwner: Boolean,
	val ref: String,
) : BeaconEventProperties {
	override val canonicalEventName = "billing.skpStarterPack.claimOffer.click"

	/**
	 * Each key matches its property name, and all five values go in, since no property here is
	 * nullable.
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
