/*
 * Field-free serializable properties extending MobileOnlyBeaconEventProperties, declared as one
 * shared data object.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data object TemplateOnboardingStartBeaconEventProperties : MobileOnlyBeaconEventProperties()
