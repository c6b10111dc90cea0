/*
 * Represents deleting a row comment as a beacon event; toMap always keeps rowCommentId and rowId
 * and includes each of the three optional values only when it is non-null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracking user deletes a comment in a row.
 */
public data class RowCommentDestroyBeaconEvent(
  public val rowCommentId: String,
  public val rowId: String,
  public val columnId: String?,
  public val attachmentId: String?,
  public val isCommentReply: Boolean?,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "row.comment.destroy"

  /**
   * Each name must equal its toMap key; a mismatch leaves that null entry in the result.
   */
  public override val optionalFields: List<String> = listOf(
    "columnId",
    "attachmentId",
    "isCommentReply",
  )

  /**
   * With only isCommentReply null, the result has four entries.
   */
  public override fun toMap(): Map<String, Any?> {
    val rawMap = mapOf(
      "rowCommentId" to rowCommentId,
      "rowId" to rowId,
      "columnId" to columnId,
      "attachmentId" to attachmentId,
      "isCommentReply" to isCommentReply,
    )
    // Optional fields without a value are left out
    return rawMap.filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
