package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

/**
 * Stateless marker event; like the retry event, it serializes with no fields.
 */
@Serializable
data object TemplateOnboardingErrorDialogSeenBeaconEventProperties : MobileOnlyBeaconEventProperties()
