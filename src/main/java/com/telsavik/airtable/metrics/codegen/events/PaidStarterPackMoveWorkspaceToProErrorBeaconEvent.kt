/*
 * Carries the workspace id for the error event of moving a workspace to pro, with a fixed
 * canonical name and one map entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PaidStarterPackMoveWorkspaceToProErrorBeaconEvent(val workspaceId: String) : BeaconEventProperties {
    override val canonicalEventName: String = "paidStarterPack.moveWorkspaceToPro.error"
    override fun toMap(): Map<String, Any?> = mapOf("workspaceId" to workspaceId)
}
