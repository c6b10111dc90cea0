/*
 * Sort order enum serialized by its @SerialName values "ascending" and "descending", the same
 * strings value holds.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiOrder(val value: String) {
  @SerialName("ascending") ASCENDING("ascending"),
  @SerialName("descending") DESCENDING("descending"),
}
