/*
 * Holds an event with one required rootSessionId, which toMap emits on every call.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupDocExtractionImportButtonClickBeaconEvent(
    val rootSessionId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "ai.appSetup.docExtraction.importButton.click"

    override fun toMap(): Map<String, Any?> {
        // No null filter is applied here, because the only field is non-nullable.
        return mapOf(
            "rootSessionId" to rootSessionId
        )
    }
}
