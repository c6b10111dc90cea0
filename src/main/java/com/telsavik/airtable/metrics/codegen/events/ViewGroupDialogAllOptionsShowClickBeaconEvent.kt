/*
 * Beacon event for view.groupDialog.allOptions.show.click whose toMap reports one entry,
 * numberOfSuggestedOptions, as a Long under that same key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewGroupDialogAllOptionsShowClickBeaconEvent(
    val numberOfSuggestedOptions: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.groupDialog.allOptions.show.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "numberOfSuggestedOptions" to numberOfSuggestedOptions,
    )
}
