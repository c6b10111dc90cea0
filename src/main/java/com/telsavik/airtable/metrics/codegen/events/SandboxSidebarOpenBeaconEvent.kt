/*
 * Pairs a sandbox application id with an origin string under the sidebar open name, the same shape
 * as the close event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SandboxSidebarOpenBeaconEvent(
    val sandboxApplicationId: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "sandbox.sidebar.open"

    override fun toMap(): Map<String, Any> = mapOf(
        "sandboxApplicationId" to sandboxApplicationId,
        "origin" to origin,
    )
}
