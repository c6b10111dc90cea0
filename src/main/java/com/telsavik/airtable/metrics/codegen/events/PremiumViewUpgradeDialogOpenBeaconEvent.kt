package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * The upgrade dialog for a premium view was opened.
 *
 * @param origin Where the dialog was opened from
 * @param viewType The type of the view
 * @param blockSlugOrId The block slug or ID, if any
 */
data class PremiumViewUpgradeDialogOpenBeaconEvent(
    val origin: String,
    val viewType: String,
    val blockSlugOrId: String?,
) : BeaconEventProperties {
    /**
     * Only keys listed here are dropped from the map when their value is null.
     */
    override val optionalFields: List<String> = listOf(
        "blockSlugOrId",
    )

    /**
     * If blockSlugOrId is null, the result holds only origin and viewType, so the key is absent
     * rather than null.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "origin" to origin,
            "viewType" to viewType,
            "blockSlugOrId" to blockSlugOrId,
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }

    override val canonicalEventName: String = "premiumViewUpgradeDialog.open"
}
