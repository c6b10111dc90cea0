/*
 * Records the onboarding done click as a one-entry map of the configured-level count, with its
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class LevelsOnboardingDoneClickBeaconEvent(
    val numLevelsConfigured: Long,
): BeaconEventProperties {
    override val canonicalEventName = "levels.onboarding.done.click"

    override fun toMap(): Map<String, Any?> = mapOf(
        "numLevelsConfigured" to numLevelsConfigured,
    )
}
