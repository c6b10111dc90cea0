package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when log in button is clicked on sign in prompt on overlay
 *
 */
data class AiAppSetupCreationMarketingPageSignInPromptPreviewMaskClickBeaconEvent(
    // Correlation ID corresponding to the prompt that triggered this metric emission
    val promptCorrelationId: String,
    // Root session ID of the prompt
    val rootSessionId: String,
    // choice of log in flow
    val choice: String,
) : BeaconEventProperties {
    /**
     * This shares its fields with the dialog click event, and only this name tells the two apart.
     */
    override val canonicalEventName: String = "ai.appSetup.creation.marketingPage.signInPromptPreviewMask.click"

    override fun toMap(): Map<String, Any?> {
        // All three values are non-null, so the map always has three entries.
        return mapOf(
            "promptCorrelationId" to promptCorrelationId,
            "rootSessionId" to rootSessionId,
            "choice" to choice,
        ) 
    }
}
