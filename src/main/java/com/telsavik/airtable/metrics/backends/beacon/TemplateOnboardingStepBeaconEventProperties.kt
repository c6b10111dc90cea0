/*
 * Serializable properties extending MobileOnlyBeaconEventProperties, pairing a step name with a
 * whole-second duration.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data class TemplateOnboardingStepBeaconEventProperties(
    val stepName: String,
    val durationSeconds: Long,
) : MobileOnlyBeaconEventProperties()
