package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks a field from the all options list.
 *
 * Whenever users click a field from the all options list.
 */
data class ViewSortDialogAllOptionsSelectBeaconEvent(
    val index: Long,
    val columnType: String,
    /**
     * Whether the selection was made from search results in the sort dialog.
     */
    val isUserSelectingFromSearchResults: Boolean,
) : BeaconEventProperties {
    /**
     * Map keys must match the property names exactly, since downstream reports read them by key.
     */
    override val canonicalEventName = "view.sortDialog.allOptions.select"

    /**
     * The index is a Long, and whether it counts within search results or the full list is left to
     * the caller.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "index" to index,
            "columnType" to columnType,
            "isUserSelectingFromSearchResults" to isUserSelectingFromSearchResults,
        )
    }
}
