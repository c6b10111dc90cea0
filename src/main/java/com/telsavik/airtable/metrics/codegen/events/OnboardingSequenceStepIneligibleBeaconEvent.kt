/*
 * Carries an onboarding step ineligibility as a beacon event whose reason may be absent.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingSequenceStepIneligibleBeaconEvent(
    val sequence: String,
    val version: String,
    val step: String,
    val ineligibilityReason: String?,
) : BeaconEventProperties {
    /**
     * Holds the keys that toMap drops when their value is null, so a null ineligibilityReason
     * gives a map of only sequence, version and step. Each entry must match its map key exactly.
     */
    override val optionalFields: List<String> = listOf(
        "ineligibilityReason",
    )

    override val canonicalEventName: String = "onboarding.sequence.step.ineligible"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "sequence" to sequence,
        "version" to version,
        "step" to step,
        "ineligibilityReason" to ineligibilityReason,
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
