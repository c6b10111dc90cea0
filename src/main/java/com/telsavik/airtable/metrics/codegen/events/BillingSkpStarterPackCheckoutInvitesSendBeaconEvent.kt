/*
 * Captures one invites-sent billing event with a workspace id and two Long counts, mapped under a
 * fixed dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingSkpStarterPackCheckoutInvitesSendBeaconEvent(
	val workspaceId: String,
	val numBillableCollaborators: Long,
	val numInvitesSent: Long,
) : BeaconEventProperties {
	override val canonicalEventName = "billing.skpStarterPack.checkout.invites.send"
	/**
	 * Both counts enter the map unconverted as Long.
	 */
	override fun toMap() = mapOf(
		"workspaceId" to this.workspaceId, 
		"numBillableCollaborators" to this.numBillableCollaborators, 
		"numInvitesSent" to this.numInvitesSent, 
	)
}
