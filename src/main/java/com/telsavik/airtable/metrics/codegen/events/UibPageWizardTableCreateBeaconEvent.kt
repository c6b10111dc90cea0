package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Clicks the create button in the table picker of the uib page wizard modal
 * @property pageId id of the page
 * @property layout what layout the page template is
 */
data class UibPageWizardTableCreateBeaconEvent(
    val pageId: String,
    val layout: String,
) : BeaconEventProperties {
    /**
     * Shares the table picker with the confirm event, so only this name tells the two clicks
     * apart.
     */
    override val canonicalEventName: String = "uib.pageWizard.table.create"
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "pageId" to pageId,
            "layout" to layout,
        )
    }
}
