/*
 * Reports a workspace discoverability change as a beacon event with the workspace id and a boolean
 * flag.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceUpdateDiscoverabilityBeaconEvent(
    val workspaceId: String,
    val isDiscoverableWithinEmailDomain: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "workspace.updateDiscoverability"
    /**
     * The Boolean goes into the map unchanged.
     */
    override fun toMap(): Map<String, Any> = mapOf("workspaceId" to workspaceId, "isDiscoverableWithinEmailDomain" to isDiscoverableWithinEmailDomain)
}
