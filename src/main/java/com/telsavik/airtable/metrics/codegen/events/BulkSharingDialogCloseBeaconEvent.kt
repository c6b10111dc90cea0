/*
 * Beacon event for closing the bulk sharing dialog, with one required dialogSource string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BulkSharingDialogCloseBeaconEvent(
    public val dialogSource: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "bulkSharingDialog.close"

    override fun toMap(): Map<String, Any?> {
        // The non-null dialogSource is always sent, and no filter applies.
        return mapOf(
            "dialogSource" to dialogSource
        )
    }
}
