/*
 * Carries the row id for a comment-submit beacon event, pairs it with a fixed event name, and
 * turns it into a one-entry property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Auto-generated beacon event data class for 'record.detailView.comment.submit'
 */
data class RecordDetailViewCommentSubmitBeaconEvent(
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "record.detailView.comment.submit"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "rowId" to rowId,
        )
}
