/*
 * Carries the workspace id for the success event of moving a workspace to pro, under a fixed
 * canonical name, as one map entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PaidStarterPackMoveWorkspaceToProSuccessBeaconEvent(val workspaceId: String) : BeaconEventProperties {
    override val canonicalEventName: String = "paidStarterPack.moveWorkspaceToPro.success"
    override fun toMap(): Map<String, Any?> = mapOf("workspaceId" to workspaceId)
}
