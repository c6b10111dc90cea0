/*
 * Holds an event whose toMap emits all four constructor fields unfiltered, since none of them is
 * nullable.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupDocExtractionCreateAppBeaconEvent(
    val numFiles: Long,
    val numGeneratedQuestions: Long,
    val numUserQuestions: Long,
    val rootSessionId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "ai.appSetup.docExtraction.createApp"

    override fun toMap(): Map<String, Any?> {
        // The counts pass through as given, with no range check, so a zero or negative count
        // reaches the map unchanged.
        return mapOf(
            "numFiles" to numFiles,
            "numGeneratedQuestions" to numGeneratedQuestions,
            "numUserQuestions" to numUserQuestions,
            "rootSessionId" to rootSessionId
        )
    }
}
