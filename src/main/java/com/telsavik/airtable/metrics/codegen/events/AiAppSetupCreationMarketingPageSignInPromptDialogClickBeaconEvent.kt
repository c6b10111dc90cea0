package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when log in button is clicked in quota limit dialog
 *
 * @constructor
 * Instantiates a new AiAppSetupCreationMarketingPageSignInPromptDialogClickBeaconEvent
 */
data class AiAppSetupCreationMarketingPageSignInPromptDialogClickBeaconEvent(
    // Correlation ID corresponding to the prompt that triggered this metric emission
    val promptCorrelationId: String,
    // Root session ID of the prompt
    val rootSessionId: String,
    // User's choice of log in method
    val choice: String,
) : BeaconEventProperties {
    /**
     * This name differs from the preview mask click event only in its final path segment.
     */
    override val canonicalEventName: String = "ai.appSetup.creation.marketingPage.signInPromptDialog.click"

    override fun toMap(): Map<String, Any?> {
        // No fields are optional here, so all three keys are always present, even when a value is
        // empty.
        return mapOf(
            "promptCorrelationId" to promptCorrelationId,
            "rootSessionId" to rootSessionId,
            "choice" to choice,
        ) 
    }
}
