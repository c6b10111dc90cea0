/*
 * Enumerates attachment origins, serialized by kotlinx under each constant's SerialName.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AttachmentSource(val serializedName: String) {
  /**
   * Each SerialName equals its serializedName argument, giving one string.
   */
  @SerialName("camera")
  CAMERA("camera"),

  @SerialName("photos")
  PHOTOS("photos"),

  @SerialName("files")
  FILES("files"),
}
