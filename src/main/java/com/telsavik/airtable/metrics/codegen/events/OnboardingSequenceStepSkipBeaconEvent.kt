/*
 * Carries an onboarding sequence step-skip beacon event with a fixed canonical name and flattens
 * its fields into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingSequenceStepSkipBeaconEvent(
    val sequence: String,
    val version: String,
    val step: String,
    val secondsElapsedOnStep: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "onboarding.sequence.step.skip"

    /**
     * No field is optional, so every key is always present.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "sequence" to sequence,
        "version" to version,
        "step" to step,
        "secondsElapsedOnStep" to secondsElapsedOnStep,
    )
}
