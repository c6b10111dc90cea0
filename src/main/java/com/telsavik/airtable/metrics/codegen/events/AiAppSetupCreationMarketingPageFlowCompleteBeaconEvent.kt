package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when data counter flow completes
 *
 */
data class AiAppSetupCreationMarketingPageFlowCompleteBeaconEvent(
    // Correlation ID corresponding to the prompt that triggered this metric emission
    val promptCorrelationId: String,
    // Root session ID of the prompt
    val rootSessionId: String,
) : BeaconEventProperties {
    /**
     * This name must stay distinct from the other marketing page events so each one is recorded
     * separately.
     */
    override val canonicalEventName: String = "ai.appSetup.creation.marketingPage.flowComplete"

    override fun toMap(): Map<String, Any?> {
        // Both fields are required, so this map always holds exactly two entries.
        return mapOf(
            "promptCorrelationId" to promptCorrelationId,
            "rootSessionId" to rootSessionId,
        ) 
    }
}
