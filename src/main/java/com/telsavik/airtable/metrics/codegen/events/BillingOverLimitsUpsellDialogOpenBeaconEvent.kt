/*
 * Records the opening of an over-limits upsell dialog, turning five fields into a map that leaves
 * out either of the two nullable ones when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingOverLimitsUpsellDialogOpenBeaconEvent(
	val canAddRowAfterDismiss: Boolean?,
	val origin: String?,
	val dialogType: String,
	val isCurrentUserOwner: Boolean,
	val ref: String
) : BeaconEventProperties {
	override val canonicalEventName = "billing.overLimitsUpsell.dialog.open"
	/**
	 * For example, with canAddRowAfterDismiss null and origin set, the map keeps four of the five
	 * entries.
	 */
	override fun toMap(): Map<String, Any?> = mapOf(
		"canAddRowAfterDismiss" to canAddRowAfterDismiss,
		"origin" to origin,
		"dialogType" to dialogType,
		"isCurrentUserOwner" to isCurrentUserOwner,
		"ref" to ref
	).filter { (key, value) -> !(value == null && optionalFields.contains(key)) }
	override val optionalFields = listOf("canAddRowAfterDismiss", "origin")

}
