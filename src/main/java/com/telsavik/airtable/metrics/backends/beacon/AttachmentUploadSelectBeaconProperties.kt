/*
 * Reports an attachment selection's count, source and optional cell context as a mobile-only
 * beacon event.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.telsavik.airtable.metrics.loggers.CellContextType

data class AttachmentUploadSelectBeaconProperties(
  val numberOfAttachments: Int,
  val attachmentSource: AttachmentSource,
  val origin: CellContextType?,
) : MobileOnlyEvent() {
  /**
   * The count stays an Int, and a null origin is sent as an empty string, so the key is always
   * present.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "numberOfAttachments" to numberOfAttachments,
      "attachmentSource" to attachmentSource.serializedName,
      "origin" to (origin?.serializedValue ?: ""),
    )
  }
}
