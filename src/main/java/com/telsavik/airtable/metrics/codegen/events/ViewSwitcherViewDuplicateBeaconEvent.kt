package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Represents an instance of the view.switcher.view.duplicate event
 */
data class ViewSwitcherViewDuplicateBeaconEvent(
    /**
     * ID of the view being duplicated
     */
    val viewId: String,
    /**
     * The source that opened the view switcher.
     */
    val origin: String,
) : BeaconEventProperties {
    /**
     * Shares the origin key with the open and reorder events, so the same source values should be
     * used.
     */
    override val canonicalEventName: String = "view.switcher.view.duplicate"
    override fun toMap(): Map<String, Any?> {
        // Both keys are always present because neither field is nullable.
        return mapOf(
            "viewId" to viewId,
            "origin" to origin,
        )
    }
}
