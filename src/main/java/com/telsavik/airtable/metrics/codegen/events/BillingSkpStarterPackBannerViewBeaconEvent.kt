/*
 * Records one banner-view billing event: five fields of mixed type are exposed under a constant
 * name and flattened into a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingSkpStarterPackBannerViewBeaconEvent(
	val workspaceId: String,
	val currentBillingPlanId: String,
	val numBillableCollaborators: Long,
	val isCurrentUserOwner: Boolean,
	val ref: String,
) : BeaconEventProperties {
	override val canonicalEventName = "billing.skpStarterPack.banner.view"
	/**
	 * Values keep their types: the count stays Long, the owner flag Boolean.
	 */
	override fun toMap() = mapOf(
		"workspaceId" to this.workspaceId, 
		"currentBillingPlanId" to this.currentBillingPlanId, 
		"numBillableCollaborators" to this.numBillableCollaborators, 
		"isCurrentUserOwner" to this.isCurrentUserOwner, 
		"ref" to this.ref, 
	)
}
