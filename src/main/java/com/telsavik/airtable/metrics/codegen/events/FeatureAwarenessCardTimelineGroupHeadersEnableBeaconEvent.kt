package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Property-less beacon event that supplies just the fixed canonical name
 * featureAwarenessCard.timelineGroupHeaders.enable and nothing else.
 */
class FeatureAwarenessCardTimelineGroupHeadersEnableBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.timelineGroupHeaders.enable"
}
