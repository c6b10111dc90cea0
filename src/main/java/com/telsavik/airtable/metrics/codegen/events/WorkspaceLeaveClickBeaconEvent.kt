/*
 * Describes a click to leave a workspace as a beacon event carrying the click's origin and the
 * workspace id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceLeaveClickBeaconEvent(
    val origin: String,
    val workspaceId: String
) : BeaconEventProperties {

    override val canonicalEventName = "workspace.leave.click"

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "origin" to origin,
            "workspaceId" to workspaceId,
        )
    }
}
