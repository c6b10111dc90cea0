/*
 * Serializable payload recording an attachment upload's result, its duration in milliseconds and
 * the file's MIME type.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
internal data class AttachmentUploadEndBeaconEventProperties(
  val uploadResult: UploadResult,
  val uploadDurationMs: Long,
  val mimeType: String,
): MobileOnlyBeaconEventProperties()
