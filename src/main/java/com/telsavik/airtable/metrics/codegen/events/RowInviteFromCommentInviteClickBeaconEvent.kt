/*
 * Describes the row.inviteFromComment.invite.click beacon event, whose payload is a single-entry
 * map keyed rowId that holds the given row id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RowInviteFromCommentInviteClickBeaconEvent(
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "row.inviteFromComment.invite.click"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "rowId" to rowId
        )
    }
}
