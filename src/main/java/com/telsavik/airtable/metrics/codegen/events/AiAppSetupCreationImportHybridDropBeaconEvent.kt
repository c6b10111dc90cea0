/*
 * Has the same fields as the plain drop event but reports hybrid drops under its own event name;
 * its map holds two or three entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationImportHybridDropBeaconEvent(
    val rootSessionId: String,
    val origin: String,
    val entrypointSurface: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "ai.appSetup.creation.import.hybridDrop"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("rootSessionId", rootSessionId)
        put("origin", origin)
        // A null surface is left out of the map rather than stored as a null value.
        entrypointSurface?.let { put("entrypointSurface", it) }
    }

    override val optionalFields: List<String> = listOf("entrypointSurface")
}
