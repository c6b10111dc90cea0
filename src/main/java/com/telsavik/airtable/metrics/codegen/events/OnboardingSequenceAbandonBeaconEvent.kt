/*
 * Describes abandoning an onboarding sequence, recording the sequence, its version, the current
 * step, and the lists of completed and skipped steps.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/* Typed Beacon event definition */
data class OnboardingSequenceAbandonBeaconEvent(
    val sequence: String,
    val version: String,
    val step: String,
    val stepsCompleted: List<String>,
    val stepsSkipped: List<String>,
) : BeaconEventProperties {

    override val canonicalEventName: String = "onboarding.sequence.abandon"

    /**
     * The lists go in as List values rather than joined strings, and mapOf keeps this key order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "sequence" to sequence,
        "version" to version,
        "step" to step,
        "stepsCompleted" to stepsCompleted,
        "stepsSkipped" to stepsSkipped,
    )
}
