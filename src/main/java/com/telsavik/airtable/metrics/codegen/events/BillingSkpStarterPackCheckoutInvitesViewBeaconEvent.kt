/*
 * Represents one invites-view billing event, carrying the same two fields as the skip event but
 * under its own dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingSkpStarterPackCheckoutInvitesViewBeaconEvent(
	val workspaceId: String,
	val numBillableCollaborators: Long,
) : BeaconEventProperties {
	override val canonicalEventName = "billing.skpStarterPack.checkout.invites.view"
	/**
	 * Map keys equal the field names.
	 */
	override fun toMap() = mapOf(
		"workspaceId" to this.workspaceId, 
		"numBillableCollaborators" to this.numBillableCollaborators, 
	)
}
