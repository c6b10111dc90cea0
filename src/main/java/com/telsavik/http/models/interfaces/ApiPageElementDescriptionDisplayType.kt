/*
 * Maps page element description display modes to lowercase wire strings, decoding through the
 * companion's fallback serializer.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ApiPageElementDescriptionDisplayType.Companion::class)
@Suppress("EnumEntryName")
enum class ApiPageElementDescriptionDisplayType {
  @SerialName("inline") INLINE,
  @SerialName("popover") POPOVER,
  @SerialName("disabled") DISABLED,
  /**
   * The semicolon ends the entry list; Kotlin requires it before the companion object.
   */
  ;

  // Unknown values decode as DISABLED
  companion object : EnumUnknownFallbackSerializer<ApiPageElementDescriptionDisplayType>(entries, DISABLED)
}
