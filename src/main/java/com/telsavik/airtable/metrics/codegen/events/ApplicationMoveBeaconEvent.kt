/*
 * Describes the "application.move" beacon event, which reports the workspace an application left
 * and the one it moved to.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationMoveBeaconEvent(
    val formerWorkspaceId: String,
    val newWorkspaceId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.move"

    /**
     * Both IDs are non-null strings, so the map always holds exactly these two keys.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "formerWorkspaceId" to formerWorkspaceId,
        "newWorkspaceId" to newWorkspaceId
    )
}
