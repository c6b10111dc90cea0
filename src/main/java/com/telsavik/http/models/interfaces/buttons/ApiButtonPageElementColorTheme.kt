/*
 * Lists the color themes a button page element can use, serialized through the enum's own
 * companion object.
 */
package com.telsavik.http.models.interfaces.buttons

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiButtonPageElementColorTheme.Companion::class)
enum class ApiButtonPageElementColorTheme {
  BLUE,
  GRAY,
  GREEN,
  RED,
  PRIMARY,
  SECONDARY,
  UNKNOWN,
  ;

  /**
   * The companion serves as the serializer, built from all entries with UNKNOWN given as the
   * fallback.
   */
  companion object : EnumUnknownFallbackSerializer<ApiButtonPageElementColorTheme>(entries, UNKNOWN)
}
