/*
 * Holds the workspace id for a homescreen new-grid click and exposes it as a one-entry property
 * map keyed workspaceId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenApplicationNewGridClickBeaconEvent(
    val workspaceId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "homescreen.application.newGrid.click"
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
    )
}
