package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

/**
 * Carries only a free-form reason string; any text is serialized unchanged, including an empty
 * one.
 */
@Serializable
data class TemplateOnboardingBypassBeaconEventProperties(
    val reason: String
) : MobileOnlyBeaconEventProperties()
