/*
 * Represents an attachment download as a beacon event; both ids are required, so toMap always
 * returns exactly two entries, keyed by the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracking user downloads an attachment
 * in a row.
 */
public data class RowAttachmentDownloadBeaconEvent(
  public val columnId: String,
  public val attachmentId: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "row.attachment.download"

  public override fun toMap(): Map<String, Any?> = mapOf(
    "columnId" to columnId,
    "attachmentId" to attachmentId,
  )
}
