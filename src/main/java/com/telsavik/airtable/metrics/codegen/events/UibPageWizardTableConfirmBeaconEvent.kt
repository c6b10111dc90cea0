package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Clicks the confirm button in the table picker of the uib page wizard modal
 * @property pageId id of the page
 * @property layout what layout the page template is
 */
data class UibPageWizardTableConfirmBeaconEvent(
    val pageId: String,
    val layout: String,
) : BeaconEventProperties {
    /**
     * Fired from the table picker, and its name must stay different from the table create event.
     */
    override val canonicalEventName: String = "uib.pageWizard.table.confirm"
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "pageId" to pageId,
            "layout" to layout,
        )
    }
}
