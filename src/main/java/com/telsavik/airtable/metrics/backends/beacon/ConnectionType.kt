/*
 * Enumerates reported connection states; serialization writes each constant's lowercase
 * SerialName, so renaming a constant leaves its serialized value unchanged.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ConnectionType {
  @SerialName("wifi")
  WIFI,
  @SerialName("cellular")
  CELLULAR,
  @SerialName("unknown")
  UNKNOWN,
  @SerialName("none")
  NONE,
}
