/*
 * Records the opening of the bulk sharing dialog, carrying only the dialog source string as its
 * single reported property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
data class BulkSharingDialogOpenBeaconEvent(
    val dialogSource: String,
): BeaconEventProperties {
    override val canonicalEventName = "bulkSharingDialog.open"

    override fun toMap(): Map<String, Any> = mapOf(
        "dialogSource" to dialogSource,
    )
}
