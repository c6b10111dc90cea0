/*
 * Records creation of a view color, tagged with user and workspace ids and an owner flag.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewColorCreateBeaconEvent(
    val userId: String,
    val workspaceId: String,
    val isOwner: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "view.color.create"

    /**
     * The Boolean flag sits beside String values, so the map's value type is Any.
     */
    override fun toMap() =
        mapOf(
            "userId" to userId,
            "workspaceId" to workspaceId,
            "isOwner" to isOwner,
        )
}
