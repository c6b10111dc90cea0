/*
 * Records the choice of an import type from a session id, the chosen type, an origin and an
 * optional entrypoint surface, all passed on through toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationImportSelectImportTypeBeaconEvent(
    val rootSessionId: String,
    val importType: String,
    val origin: String,
    val entrypointSurface: String?,
) : BeaconEventProperties {
    /**
     * Fixed for the class, so every instance reports under this dotted name whatever its field
     * values.
     */
    override val canonicalEventName: String = "ai.appSetup.creation.import.selectImportType"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("rootSessionId", rootSessionId)
        put("importType", importType)
        put("origin", origin)
        entrypointSurface?.let { put("entrypointSurface", it) }
    }

    override val optionalFields: List<String> = listOf("entrypointSurface")
}
