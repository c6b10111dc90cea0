/*
 * Beacon event identified solely by a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Declares no constructor properties and does not override toMap.
 */
class FeatureFlagsLandingPageSearchResultClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureFlags.landingPage.search.result.click"
}
