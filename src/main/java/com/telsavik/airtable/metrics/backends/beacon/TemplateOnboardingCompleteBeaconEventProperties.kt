package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

/**
 * Both fields are whole seconds as Long; app creation duration is tracked separately.
 */
@Serializable
data class TemplateOnboardingCompleteBeaconEventProperties(
    val durationSeconds: Long,
    val appCreationDurationSeconds: Long,
) : MobileOnlyBeaconEventProperties()
