/*
 * Describes the row.inviteFromComment.dismiss.click beacon event, whose payload is a single-entry
 * map keyed rowId that holds the given row id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RowInviteFromCommentDismissClickBeaconEvent(
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "row.inviteFromComment.dismiss.click"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "rowId" to rowId
        )
    }
}
