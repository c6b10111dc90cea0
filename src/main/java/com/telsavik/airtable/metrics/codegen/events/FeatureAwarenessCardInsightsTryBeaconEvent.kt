package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event carrying no extra fields; it supplies only the canonical name
 * featureAwarenessCard.insights.try.
 */
class FeatureAwarenessCardInsightsTryBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.insights.try"
}
