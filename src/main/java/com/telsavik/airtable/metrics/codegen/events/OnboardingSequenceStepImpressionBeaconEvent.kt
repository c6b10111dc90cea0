/*
 * Carries an onboarding sequence step impression as a beacon event that has a fixed canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingSequenceStepImpressionBeaconEvent(
    val sequence: String,
    val version: String,
    val step: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "onboarding.sequence.step.impression"

    /**
     * The keys match the property names exactly and keep their declaration order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "sequence" to sequence,
        "version" to version,
        "step" to step,
    )
}
