/*
 * Describes the deduped result of enqueuing a move to pro as a beacon event, with a fixed
 * canonical name and a single workspaceId entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PaidStarterPackEnqueueMoveToProDedupedBeaconEvent(val workspaceId: String) : BeaconEventProperties {
    override val canonicalEventName: String = "paidStarterPack.enqueueMoveToPro.deduped"
    override fun toMap(): Map<String, Any?> = mapOf("workspaceId" to workspaceId)
}
