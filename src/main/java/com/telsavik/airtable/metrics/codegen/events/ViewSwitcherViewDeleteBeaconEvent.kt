package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Represents an instance of the view.switcher.view.delete event
 */
data class ViewSwitcherViewDeleteBeaconEvent(
    /**
     * ID of the view being deleted
     */
    val viewId: String,
) : BeaconEventProperties {
    /**
     * Only the deleted view's ID is reported; nothing here records its type or permission level.
     */
    override val canonicalEventName: String = "view.switcher.view.delete"
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "viewId" to viewId,
        )
    }
}
