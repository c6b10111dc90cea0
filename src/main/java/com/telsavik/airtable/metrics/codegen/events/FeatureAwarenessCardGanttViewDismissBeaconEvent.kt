/*
 * Beacon event for dismissing the Gantt view card, which records whether the view sidebar was
 * open.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FeatureAwarenessCardGanttViewDismissBeaconEvent(
    val isViewSidebarOpen: Boolean
) : BeaconEventProperties {
    /**
     * The map always holds exactly one entry, keyed by the field's name.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "isViewSidebarOpen" to isViewSidebarOpen
        )
    }
    
    override val canonicalEventName: String = "featureAwarenessCard.ganttView.dismiss"
}
