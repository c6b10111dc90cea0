/*
 * Reports a file removed during import by turning its four constructor values into map entries in
 * declaration order, except that a null entrypoint surface is dropped.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationImportRemoveFileBeaconEvent(
    val rootSessionId: String,
    val importType: String,
    val origin: String,
    val entrypointSurface: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "ai.appSetup.creation.import.removeFile"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("rootSessionId", rootSessionId)
        put("importType", importType)
        put("origin", origin)
        entrypointSurface?.let { put("entrypointSurface", it) }
    }

    /**
     * Names the only key that toMap may omit; the other three keys are always present.
     */
    override val optionalFields: List<String> = listOf("entrypointSurface")
}
