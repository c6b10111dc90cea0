/*
 * Holds the properties of the migration dialog close event and turns them into a key-value map;
 * toMap leaves out workspaceId when it is null, while ref cannot be null and is always kept.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Sent when the migration dialog is closed.
 */
data class GrowthPricingFreeMigrationV2DialogCloseBeaconEvent(
    
    val workspaceId: kotlin.String?,
    val ref: kotlin.String,
    ) : BeaconEventProperties {

    override val optionalFields: kotlin.collections.List<String> = listOf(
        "workspaceId",
    )

    override val canonicalEventName: kotlin.String = "growth.pricing.freeMigrationV2Dialog.close"

    override fun toMap(): kotlin.collections.Map<String, Any?> {
        val unfilteredMap = mapOf(
        "workspaceId" to workspaceId,
        "ref" to ref,
        )

        // Only entries that are both null and listed in optionalFields are dropped, so workspaceId
        // = null with ref = "a" gives {ref=a}.
        return unfilteredMap.filter { (key, value) ->
            if (value == null && this.optionalFields.contains(key)) {
                return@filter false
            }
            return@filter true
        }
    }

}
