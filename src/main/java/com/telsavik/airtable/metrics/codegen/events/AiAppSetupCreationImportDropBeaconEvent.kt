/*
 * Holds the properties of one import drop event and exposes them as a map keyed by property name,
 * as the beacon event interface requires.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationImportDropBeaconEvent(
    val rootSessionId: String,
    val origin: String,
    val entrypointSurface: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "ai.appSetup.creation.import.drop"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("rootSessionId", rootSessionId)
        put("origin", origin)
        // A null surface adds no key at all, so the map then has two entries instead of three.
        entrypointSurface?.let { put("entrypointSurface", it) }
    }

    override val optionalFields: List<String> = listOf("entrypointSurface")
}
