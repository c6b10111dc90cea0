/*
 * Describes a new comment thread on a row as a fixed event name plus a map of the row id and
 * origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RowCommentThreadCreatedBeaconEvent(
    val rowId: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName = "row.comment.thread.created"
    /**
     * Neither field is nullable, so no filtering is needed and the map always holds two entries.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "rowId" to rowId,
        "origin" to origin,
    )
}
