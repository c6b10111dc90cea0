/*
 * Three row variants; serialization writes and reads the lowercase SerialName strings, not the
 * constant names.
 */
package com.telsavik.http.models.interfaces

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiPageLayoutRowVisualVariantType {
  @SerialName("page")
  PAGE,

  @SerialName("modal")
  MODAL,

  @SerialName("sidesheet")
  SIDESHEET;
}
