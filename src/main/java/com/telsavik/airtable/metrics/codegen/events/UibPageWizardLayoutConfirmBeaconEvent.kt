package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Clicks the confirm button in the layout picker of the uib page wizard modal
 * @property pageId id of the page
 * @property layout what layout the page template is
 */
data class UibPageWizardLayoutConfirmBeaconEvent(
    val pageId: String,
    val layout: String,
) : BeaconEventProperties {
    /**
     * Marks the confirm step of the layout picker, which is separate from the layout click event
     * that carries the same fields.
     */
    override val canonicalEventName: String = "uib.pageWizard.layout.confirm"
    override fun toMap(): Map<String, Any> {
        // Holds the same two keys as the other wizard events, so pageId and layout values can be
        // compared across steps.
        return mapOf(
            "pageId" to pageId,
            "layout" to layout,
        )
    }
}
