package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event that carries whether the view sidebar was open, paired with a constant canonical
 * name.
 */
data class FeatureAwarenessCardTimelineViewDismissBeaconEvent(
    val isViewSidebarOpen: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.timelineView.dismiss"

    /**
     * The map is built fresh on each call from the single Boolean, under a literal key that must
     * track the property.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isViewSidebarOpen" to isViewSidebarOpen,
    )
}
