/*
 * Holds one sync-incomplete event whose origin may be null, and drops that key from its map when
 * it is.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ExternalTableSyncSyncIncompleteBeaconEvent(
    val tableId: String,
    val externalTableSyncId: String,
    val origin: String?,
    val errorCode: String,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("origin")

    override val canonicalEventName: String = "externalTableSync.sync.incomplete"

    /**
     * Builds pairs first so nulls can be filtered before toMap; origin = null gives three keys,
     * any other origin four.
     */
    override fun toMap(): Map<String, Any?> = listOf(
        "tableId" to tableId,
        "externalTableSyncId" to externalTableSyncId,
        "origin" to origin,
        "errorCode" to errorCode,
    )
        .filterNot { (key, value) ->
            value == null && key in optionalFields
        }
        .toMap()
}
