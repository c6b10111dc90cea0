/*
 * Beacon event that carries nothing but its fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Has no constructor properties and no toMap override of its own.
 */
class FeatureFlagsLandingPageSearchViewAllFlagsClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureFlags.landingPage.search.viewAllFlags.click"
}
