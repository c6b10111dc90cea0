/*
 * Row visual variants; kotlinx serialization writes and reads each constant under its lowercase
 * SerialName.
 */
package com.telsavik.airtable.model.lib.interfaces

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PageLayoutRowVisualVariantType {
  @SerialName("page")
  PAGE,

  @SerialName("modal")
  MODAL,

  @SerialName("sidesheet")
  SIDESHEET,
}
