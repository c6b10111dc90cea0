package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Clicks a toggle for an element
 * @property pageId id of the page
 * @property layout what layout the page template is
 */
data class UibPageWizardElementsToggleBeaconEvent(
    val pageId: String,
    val layout: String,
) : BeaconEventProperties {
    /**
     * This dotted name identifies the event, so renaming it would split its data from events
     * already sent under the old name.
     */
    override val canonicalEventName: String = "uib.pageWizard.elements.toggle"
    override fun toMap(): Map<String, Any> {
        // Keys match the property names, and both values are non-null, so the map always has
        // exactly two entries.
        return mapOf(
            "pageId" to pageId,
            "layout" to layout,
        )
    }
}
