/*
 * Describes the onboarding questionnaire start event, which has one string property, the
 * questionnaire type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/* Typed Beacon event definition */
data class OnboardingQuestionnaireStartBeaconEvent(
    val questionnaireType: String
) : BeaconEventProperties {

    override val canonicalEventName: String = "onboarding.questionnaire.start"

    /**
     * The key matches the property name, so the map has exactly one entry.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "questionnaireType" to questionnaireType
    )
}
