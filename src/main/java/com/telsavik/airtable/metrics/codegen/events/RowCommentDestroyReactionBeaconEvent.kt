/*
 * Describes removing an emoji reaction from a row comment as a fixed event name plus a property
 * map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RowCommentDestroyReactionBeaconEvent(
    val rowCommentId: String,
    val emoji: String,
) : BeaconEventProperties {
    override val canonicalEventName = "row.comment.destroyReaction"
    /**
     * Keys match the property names, and both entries are always present.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "rowCommentId" to rowCommentId,
        "emoji" to emoji,
    )
}
