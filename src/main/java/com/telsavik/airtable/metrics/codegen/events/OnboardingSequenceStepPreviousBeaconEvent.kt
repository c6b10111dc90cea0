/*
 * Carries an onboarding sequence step-previous beacon event with a fixed canonical name. toMap
 * flattens all five fields under their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingSequenceStepPreviousBeaconEvent(
    val sequence: String,
    val version: String,
    val step: String,
    val previousStep: String,
    val secondsElapsedOnStep: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "onboarding.sequence.step.previous"

    /**
     * secondsElapsedOnStep stays a Long in the map and is not turned into a string.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "sequence" to sequence,
        "version" to version,
        "step" to step,
        "previousStep" to previousStep,
        "secondsElapsedOnStep" to secondsElapsedOnStep,
    )
}
