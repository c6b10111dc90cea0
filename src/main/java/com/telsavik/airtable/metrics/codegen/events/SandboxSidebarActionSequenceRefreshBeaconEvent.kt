/*
 * Wraps one sandbox application id as a beacon event with a fixed name and a one-entry property
 * map built by toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SandboxSidebarActionSequenceRefreshBeaconEvent(
    val sandboxApplicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "sandbox.sidebar.actionSequence.refresh"

    override fun toMap(): Map<String, Any> = mapOf(
        "sandboxApplicationId" to sandboxApplicationId,
    )
}
