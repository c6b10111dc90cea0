/*
 * Records the dismissal of an over-limits upsell dialog as a named event with three fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingOverLimitsUpsellDialogDismissBeaconEvent(
	val origin: String?,
	val dialogType: String,
	val ref: String
) : BeaconEventProperties {
	override val canonicalEventName = "billing.overLimitsUpsell.dialog.dismiss"
	/**
	 * A null origin is left out of the map: with origin null, only dialogType and ref remain.
	 */
	override fun toMap(): Map<String, Any?> = mapOf(
		"origin" to origin,
		"dialogType" to dialogType,
		"ref" to ref
	).filter { (key, value) -> !(value == null && optionalFields.contains(key)) }
	override val optionalFields = listOf("origin")

}
