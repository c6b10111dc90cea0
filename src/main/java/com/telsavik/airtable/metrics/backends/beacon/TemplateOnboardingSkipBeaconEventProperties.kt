/*
 * Serializable properties extending MobileOnlyBeaconEventProperties, holding a completed-step
 * count and a reason string.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data class TemplateOnboardingSkipBeaconEventProperties(
    val numStepsCompleted: Long,
    val reason: String,
) : MobileOnlyBeaconEventProperties()
