/*
 * Beacon event with five properties for view.groupDialog.allOptions.select: the index, the column
 * type, the suggested option count, and flags for clicking to show all fields and for picking from
 * search results.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewGroupDialogAllOptionsSelectBeaconEvent(
    val index: Long,
    val columnType: String,
    val didUserClickToShowAllFields: Boolean,
    val numberOfSuggestedOptions: Long,
    val isUserSelectingFromSearchResults: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.groupDialog.allOptions.select"

    /**
     * Keys repeat the property names, and the Long and Boolean values are boxed to fit Map<String,
     * Any>.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "index" to index,
        "columnType" to columnType,
        "didUserClickToShowAllFields" to didUserClickToShowAllFields,
        "numberOfSuggestedOptions" to numberOfSuggestedOptions,
        "isUserSelectingFromSearchResults" to isUserSelectingFromSearchResults,
    )
}
