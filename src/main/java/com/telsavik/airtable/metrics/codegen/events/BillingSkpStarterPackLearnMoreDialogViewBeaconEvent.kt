/*
 * Records a view of the starter-pack learn-more dialog; its two nullable fields are marked
 * optional, and toMap leaves out either one whose value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingSkpStarterPackLearnMoreDialogViewBeaconEvent(
	val isDowngradeOffer: Boolean,
	val workspaceId: String,
	val numBillableCollaborators: Long?,
	val refUrlParam: String,
	val currentBillingPlanGrouping: String?,
) : BeaconEventProperties {
	/**
	 * These names must equal the map keys, because a null under any key not listed here is kept.
	 */
	override val optionalFields = listOf("numBillableCollaborators", "currentBillingPlanGrouping")

	override val canonicalEventName = "billing.skpStarterPack.learnMoreDialog.view"

	override fun toMap(): Map<String, Any?> {
		// For example, numBillableCollaborators null with currentBillingPlanGrouping set gives
		// four entries, and both null gives three.
		val map = mapOf<String, Any?>(
			"isDowngradeOffer" to isDowngradeOffer,
			"workspaceId" to workspaceId,
			"numBillableCollaborators" to numBillableCollaborators,
			"refUrlParam" to refUrlParam,
			"currentBillingPlanGrouping" to currentBillingPlanGrouping,
		)
		// Leave out optional fields that have no value
		return map.filter { (key, value) -> value != null || key !in optionalFields }
	}
}
