package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Stateless beacon event whose only override is the constant canonical name
 * featureAwarenessCard.switchToGanttLayout.switchToGantt, with no extra properties.
 */
class FeatureAwarenessCardSwitchToGanttLayoutSwitchToGanttBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.switchToGanttLayout.switchToGantt"
}
