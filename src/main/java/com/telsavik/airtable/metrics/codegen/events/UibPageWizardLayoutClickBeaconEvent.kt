package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Clicks a layout option in the uib page wizard modal
 * @property pageId id of the page
 * @property layout what layout the page template is
 */
data class UibPageWizardLayoutClickBeaconEvent(
    val pageId: String,
    val layout: String,
) : BeaconEventProperties {
    /**
     * Differs from the confirm event name only in its last segment, so both names must stay
     * distinct to tell a click from a confirm.
     */
    override val canonicalEventName: String = "uib.pageWizard.layout.click"
    override fun toMap(): Map<String, Any> {
        // Both values are non-null, so every event carries pageId and layout.
        return mapOf(
            "pageId" to pageId,
            "layout" to layout,
        )
    }
}
