/*
 * Models a workspace share click as a beacon event with a fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceShareClickBeaconEvent(
    val origin: String,
    val sourceModelId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "workspace.share.click"
    /**
     * Map keys match the constructor property names exactly.
     */
    override fun toMap(): Map<String, Any> = mapOf("origin" to origin, "sourceModelId" to sourceModelId)
}
