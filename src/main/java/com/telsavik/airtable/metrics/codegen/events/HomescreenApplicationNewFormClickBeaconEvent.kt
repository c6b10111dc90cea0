/*
 * Holds the workspace id for a homescreen new-form click and exposes it as a one-entry property
 * map keyed workspaceId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenApplicationNewFormClickBeaconEvent(
    val workspaceId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "homescreen.application.newForm.click"
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
    )
}
