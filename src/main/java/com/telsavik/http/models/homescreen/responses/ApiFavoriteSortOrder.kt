/*
 * Names how the favorites are sorted. kotlinx serialization uses the companion object, which is
 * built from every entry, as this enum's serializer.
 */
package com.telsavik.http.models.homescreen.responses

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiFavoriteSortOrder.Companion::class)
public enum class ApiFavoriteSortOrder {
  DEFAULT,
  CUSTOM,
  UNKNOWN;

  // Unrecognized values fall back to UNKNOWN
  public companion object: EnumUnknownFallbackSerializer<ApiFavoriteSortOrder>(
    values = entries,
    defaultValue = UNKNOWN
  )
}
