/*
 * Records pinning an item in a workspace on the homescreen, putting both non-null ids into a
 * two-entry map keyed by field name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenConfigurePinBeaconEvent(
    val workspaceId: String,
    val itemId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "homescreen.configure.pin"
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "itemId" to itemId,
    )
}
