package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Clicks the create button in the table filter picker of the uib page wizard modal
 * @property pageId id of the page
 * @property layout what layout the page template is
 */
data class UibPageWizardTableFilterCreateBeaconEvent(
    val pageId: String,
    val layout: String,
) : BeaconEventProperties {
    /**
     * Its name adds a filter segment under table, so it stays different from the plain table
     * create event.
     */
    override val canonicalEventName: String = "uib.pageWizard.table.filter.create"
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "pageId" to pageId,
            "layout" to layout,
        )
    }
}
