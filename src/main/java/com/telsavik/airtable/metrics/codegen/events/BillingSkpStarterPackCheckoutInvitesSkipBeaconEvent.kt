/*
 * Represents one invites-skip billing event: a workspace id and a collaborator count, exposed
 * under a fixed dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingSkpStarterPackCheckoutInvitesSkipBeaconEvent(
	val workspaceId: String,
	val numBillableCollaborators: Long,
) : BeaconEventProperties {
	override val canonicalEventName = "billing.skpStarterPack.checkout.invites.skip"
	/**
	 * Map keys equal the field names.
	 */
	override fun toMap() = mapOf(
		"workspaceId" to this.workspaceId, 
		"numBillableCollaborators" to this.numBillableCollaborators, 
	)
}
