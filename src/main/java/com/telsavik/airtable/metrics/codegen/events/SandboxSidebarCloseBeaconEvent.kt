/*
 * Pairs a sandbox application id with an origin string under one fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SandboxSidebarCloseBeaconEvent(
    val sandboxApplicationId: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "sandbox.sidebar.close"

    /**
     * mapOf keeps insertion order, so the id entry comes before origin.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "sandboxApplicationId" to sandboxApplicationId,
        "origin" to origin,
    )
}
