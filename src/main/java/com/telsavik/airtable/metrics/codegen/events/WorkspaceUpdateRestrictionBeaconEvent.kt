/*
 * Beacon payload for workspace restriction updates: four string fields, a fixed canonical event
 * name, and a toMap output keyed by the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event "workspace.updateRestriction".
 */
data class WorkspaceUpdateRestrictionBeaconEvent(
    val workspaceId: String,
    val originatingUserId: String,
    val restrictionType: String,
    val restrictionValue: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "workspace.updateRestriction"

    /**
     * Keys match the property names exactly, and all four values are non-null Strings.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "workspaceId" to workspaceId,
            "originatingUserId" to originatingUserId,
            "restrictionType" to restrictionType,
            "restrictionValue" to restrictionValue,
        )
}
