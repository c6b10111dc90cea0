/*
 * Describes the sandbox.creation.cancel beacon event. toMap sends both the main and sandbox
 * application ids, and since neither may be null, the map always has two entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SandboxCreationCancelBeaconEvent(
    val mainApplicationId: String,
    val sandboxApplicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "sandbox.creation.cancel"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "mainApplicationId" to mainApplicationId,
            "sandboxApplicationId" to sandboxApplicationId
        )
    }
}
