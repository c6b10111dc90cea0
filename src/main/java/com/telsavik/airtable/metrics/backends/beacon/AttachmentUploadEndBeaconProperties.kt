/*
 * Reports an attachment upload's outcome, duration and MIME type as a mobile-only beacon event.
 */
package com.telsavik.airtable.metrics.backends.beacon

data class AttachmentUploadEndBeaconProperties(
  val uploadResult: UploadResult,
  val uploadDurationMs: Long,
  val mimeType: String,
) : MobileOnlyEvent() {
  /**
   * Every value becomes a string, and the result is sent by its serialized name.
   */
  override fun toMap(): Map<String, String> {
    return mapOf(
      "uploadResult" to uploadResult.serializedName,
      "uploadDurationMs" to uploadDurationMs.toString(),
      "mimeType" to mimeType,
    )
  }
}
