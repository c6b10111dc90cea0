/*
 * Represents creating a row comment as a beacon event; toMap builds all seven properties, then
 * drops each optional one that is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracking user creates a comment in a row.
 */
public data class RowCommentCreateBeaconEvent(
  public val rowCommentId: String,
  public val rowId: String,
  public val columnId: String?,
  public val attachmentId: String?,
  public val attachmentType: String?,
  public val origin: String,
  public val isCommentReply: Boolean?,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "row.comment.create"

  /**
   * These names must match the map keys exactly, or a null value under that key would stay in the
   * map.
   */
  public override val optionalFields: List<String> = listOf(
    "columnId",
    "attachmentId",
    "attachmentType",
    "isCommentReply",
  )

  /**
   * For example, a comment with no column, attachment or reply flag maps to only rowCommentId,
   * rowId and origin.
   */
  public override fun toMap(): Map<String, Any?> {
    val rawMap = mapOf(
      "rowCommentId" to rowCommentId,
      "rowId" to rowId,
      "columnId" to columnId,
      "attachmentId" to attachmentId,
      "attachmentType" to attachmentType,
      "origin" to origin,
      "isCommentReply" to isCommentReply,
    )
    // Optional fields without a value are left out
    return rawMap.filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
