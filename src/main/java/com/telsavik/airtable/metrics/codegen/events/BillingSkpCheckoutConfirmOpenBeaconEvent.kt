/*
 * Carries the workspace id and new plan id for one billing event, keyed by a constant dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingSkpCheckoutConfirmOpenBeaconEvent(
	val workspaceId: String,
	val newBillingPlanId: String,
) : BeaconEventProperties {
	override val canonicalEventName = "billing.skp.checkout.confirm.open"
	/**
	 * Keys mirror the field names.
	 */
	override fun toMap() = mapOf(
		"workspaceId" to this.workspaceId, 
		"newBillingPlanId" to this.newBillingPlanId, 
	)
}
