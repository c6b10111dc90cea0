package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

/**
 * Data object: the event has no properties, so one shared instance serves every retry.
 */
@Serializable
data object TemplateOnboardingErrorDialogRetryBeaconEventProperties : MobileOnlyBeaconEventProperties()
