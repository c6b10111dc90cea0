package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AttachmentSource {
  /**
   * SerialName fixes the wire value, so renaming constants never changes serialized output.
   */
  @SerialName("camera")
  CAMERA,

  @SerialName("photos")
  PHOTOS,

  @SerialName("files")
  FILES,
}
