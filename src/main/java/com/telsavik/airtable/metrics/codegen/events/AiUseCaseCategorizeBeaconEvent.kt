/*
 * Builds the beacon event that records the use case and the use-case category given to an
 * application.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiUseCaseCategorizeBeaconEvent(
    val applicationId: String,
    val useCaseCategory: String,
    val useCase: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "ai.useCase.categorize"

    /**
     * The keys are literal strings, so renaming a property does not rename the field that is
     * reported.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "applicationId" to applicationId,
        "useCaseCategory" to useCaseCategory,
        "useCase" to useCase,
    )
}
