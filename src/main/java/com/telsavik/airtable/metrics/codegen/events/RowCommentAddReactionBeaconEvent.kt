/*
 * Represents adding an emoji reaction to a comment as a beacon event; toMap puts both required
 * values under keys matching their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracking user adds an emoji reaction to a comment.
 */
public data class RowCommentAddReactionBeaconEvent(
  public val rowCommentId: String,
  public val emoji: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "row.comment.addReaction"

  public override fun toMap(): Map<String, Any?> = mapOf(
    "rowCommentId" to rowCommentId,
    "emoji" to emoji,
  )
}
