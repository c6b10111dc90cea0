/*
 * Records the enqueued result of a move to pro; canonicalEventName is fixed and toMap yields one
 * entry, keyed workspaceId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PaidStarterPackEnqueueMoveToProEnqueuedBeaconEvent(val workspaceId: String) : BeaconEventProperties {
    override val canonicalEventName: String = "paidStarterPack.enqueueMoveToPro.enqueued"
    override fun toMap(): Map<String, Any?> = mapOf("workspaceId" to workspaceId)
}
