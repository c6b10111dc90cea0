/*
 * Records an onboarding cancel as a one-entry map holding the step, plus its fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class LevelsOnboardingCancelBeaconEvent(
    val step: String,
): BeaconEventProperties {
    override val canonicalEventName = "levels.onboarding.cancel"

    override fun toMap(): Map<String, Any?> = mapOf(
        "step" to step,
    )
}
