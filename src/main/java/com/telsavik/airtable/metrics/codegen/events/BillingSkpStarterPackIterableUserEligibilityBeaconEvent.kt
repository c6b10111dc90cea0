/*
 * Records a user's starter-pack eligibility, treatment flag and expansion-offer flag under a fixed
 * event name, and returns them as a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingSkpStarterPackIterableUserEligibilityBeaconEvent(
	val userId: String,
	val workspaceId: String,
	val isInTreatment: Boolean,
	val isExpansionStarterOffer: Boolean,
) : BeaconEventProperties {
	override val canonicalEventName = "billing.skpStarterPack.iterable.user.eligibility"

	/**
	 * Keys repeat the property names, and no value here can be null.
	 */
	override fun toMap(): Map<String, Any?> =
		mapOf(
			"userId" to userId,
			"workspaceId" to workspaceId,
			"isInTreatment" to isInTreatment,
			"isExpansionStarterOffer" to isExpansionStarterOffer,
		)
}
