package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Represents an instance of the view.switcher.row.reorder.viewSection event
 */
data class ViewSwitcherRowReorderViewSectionBeaconEvent(
    /**
     * ID of the view section that a view was reordered into
     */
    val viewSectionId: String,
    /**
     * Permission level of the user for the view section being reordered into
     */
    val permissionLevel: String,
) : BeaconEventProperties {
    /**
     * This event has no optional fields, so both keys are always sent even when a string is empty.
     */
    override val canonicalEventName: String = "view.switcher.row.reorder.viewSection"
    override fun toMap(): Map<String, Any?> {
        // Key names match the property names exactly, so renaming a property must not change these
        // string keys.
        return mapOf(
            "viewSectionId" to viewSectionId,
            "permissionLevel" to permissionLevel,
        )
    }
}
