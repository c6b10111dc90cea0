/*
 * Records a click on the over-limits dialog's upgrade-or-request-upgrade action, mapping its three
 * required fields under a fixed dotted event name without filtering.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingOverLimitsUpsellDialogUpgradeOrRequestUpgradeClickBeaconEvent(
	val dialogType: String,
	val isCurrentUserOwner: Boolean,
	val ref: String
) : BeaconEventProperties {
	override val canonicalEventName = "billing.overLimitsUpsell.dialog.upgradeOrRequestUpgrade.click"
	override fun toMap(): Map<String, Any?> = mapOf(
		"dialogType" to dialogType,
		"isCurrentUserOwner" to isCurrentUserOwner,
		"ref" to ref
	)
}
