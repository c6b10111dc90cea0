/*
 * Represents the opening of the pinned-views upgrade dialog as a beacon event whose only property
 * is its origin string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PinnedViewsUpgradeDialogOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "pinnedViewsUpgradeDialog.open"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "origin" to origin,
        )
    }
}
