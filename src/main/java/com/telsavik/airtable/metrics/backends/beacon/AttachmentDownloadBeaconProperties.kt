/*
 * Reports a downloaded attachment's MIME type as a mobile-only beacon event property.
 */
package com.telsavik.airtable.metrics.backends.beacon

data class AttachmentDownloadBeaconProperties(
  val mimeType: String,
) : MobileOnlyEvent() {
  override fun toMap(): Map<String, String> {
    return mapOf(
      "mimeType" to mimeType,
    )
  }
}
