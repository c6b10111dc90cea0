/*
 * Describes a homescreen unpin as a beacon event with two required, non-null ids. toMap always
 * returns both under fixed keys, with no filtering.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenConfigureUnpinBeaconEvent(
    val workspaceId: String,
    val itemId: String
) : BeaconEventProperties {

    override val canonicalEventName: String = "homescreen.configure.unpin"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "workspaceId" to workspaceId,
            "itemId" to itemId
        )
    }
}
