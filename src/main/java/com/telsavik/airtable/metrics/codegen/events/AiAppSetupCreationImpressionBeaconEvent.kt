package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Records entry into the AI App Setup creation view.
 *
 */
data class AiAppSetupCreationImpressionBeaconEvent(
    // The root session id associated with this AI App Setup session
    val rootSessionId: String,
    // The entrypoint for this AI App Setup session
    val origin: String?,
    // Specifies if a Data Import assistant is available for this setup session
    val isDataImportAvailable: Boolean?,
    // Specifies the surface where the setup entrypoint was launched
    val entrypointSurface: String?,
) : BeaconEventProperties {
    /**
     * The names listed here must match the toMap keys exactly, because toMap drops a null entry
     * only when its key appears in this list.
     */
    override val optionalFields: List<String> =
        listOf("origin", "isDataImportAvailable", "entrypointSurface")

    /**
     * This string identifies the event, so renaming it changes which event the data is recorded
     * under.
     */
    override val canonicalEventName: String = "ai.appSetup.creation.impression"

    /**
     * For example, with origin null and the other fields set, the map holds three keys and
     * "origin" is absent.
     */
    override fun toMap(): Map<String, Any?> {
        // Optional fields without a value are left out of the map
        return mapOf(
            "rootSessionId" to rootSessionId,
            "origin" to origin,
            "isDataImportAvailable" to isDataImportAvailable,
            "entrypointSurface" to entrypointSurface,
        ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
    }
}
