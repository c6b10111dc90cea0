/*
 * Describes an update to a row comment as a fixed event name and a property map. toMap builds all
 * six entries, then drops each one whose value is null and whose key is named in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RowCommentUpdateBeaconEvent(
    val rowCommentId: String,
    val rowId: String,
    val columnId: String?,
    val attachmentId: String?,
    val origin: String,
    val isCommentReply: Boolean?,
) : BeaconEventProperties {
    /**
     * These strings must match the toMap keys exactly, or a null entry would be kept. For example,
     * with columnId and attachmentId null, the map keeps rowCommentId, rowId, origin and
     * isCommentReply.
     */
    override val optionalFields: List<String> = listOf("columnId", "attachmentId", "isCommentReply")
    override val canonicalEventName = "row.comment.update"

    // Optional fields that are null are left out of the map
    override fun toMap(): Map<String, Any?> = mapOf(
        "rowCommentId" to rowCommentId,
        "rowId" to rowId,
        "columnId" to columnId,
        "attachmentId" to attachmentId,
        "origin" to origin,
        "isCommentReply" to isCommentReply,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
