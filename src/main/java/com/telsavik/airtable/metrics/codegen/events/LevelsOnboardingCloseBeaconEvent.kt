/*
 * Records an onboarding close as a one-entry map holding the step, with its fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class LevelsOnboardingCloseBeaconEvent(
    val step: String,
): BeaconEventProperties {
    override val canonicalEventName = "levels.onboarding.close"

    override fun toMap(): Map<String, Any?> = mapOf(
        "step" to step,
    )
}
