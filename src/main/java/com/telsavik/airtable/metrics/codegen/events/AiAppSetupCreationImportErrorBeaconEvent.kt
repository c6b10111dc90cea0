/*
 * Describes an import error event tagged with its import type, and flattens its fields into a
 * name-to-value map in which only the entrypoint surface may be missing.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationImportErrorBeaconEvent(
    val rootSessionId: String,
    val importType: String,
    val origin: String,
    val entrypointSurface: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "ai.appSetup.creation.import.error"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("rootSessionId", rootSessionId)
        put("importType", importType)
        put("origin", origin)
        // Skipped when null, which matches the single name listed in optionalFields.
        entrypointSurface?.let { put("entrypointSurface", it) }
    }

    override val optionalFields: List<String> = listOf("entrypointSurface")
}
