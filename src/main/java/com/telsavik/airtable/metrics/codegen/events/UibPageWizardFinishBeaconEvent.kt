package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Clicks the finish button in the uib page wizard modal
 * @property pageId id of the page
 * @property layout what layout the page template is
 * @property newTableId id of the new table being created
 */
data class UibPageWizardFinishBeaconEvent(
    val pageId: String,
    val layout: String,
    val newTableId: String?,
) : BeaconEventProperties {
    /**
     * Listing newTableId here lets toMap drop it when it is null, so the map never carries a null
     * entry for it.
     */
    override val optionalFields: List<String> = listOf("newTableId")
    override val canonicalEventName: String = "uib.pageWizard.finish"
    /**
     * The return type admits null, but pageId and layout are non-null types, so only newTableId
     * could be null, and the filter removes it.
     */
    override fun toMap(): Map<String, Any?> {
        // Optional fields without a value are left out of the map
        return mapOf(
            "pageId" to pageId,
            "layout" to layout,
            "newTableId" to newTableId,
        ).filterNot { it.value == null && optionalFields.contains(it.key) }
    }
}
