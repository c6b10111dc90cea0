/*
 * Onboarding-start mobile event with no fields, so its encoded property map is empty.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data object OnboardingStartBeaconEventProperties : MobileOnlyBeaconEventProperties()
