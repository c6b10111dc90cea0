/*
 * Separator format enum serialized through its companion, an EnumUnknownFallbackSerializer that
 * writes serializedName and uses LOCAL as the default value.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer

import kotlinx.serialization.Serializable

@Serializable(with = ApiNumberSeparatorFormat.Companion::class)
enum class ApiNumberSeparatorFormat(val serializedName: String) {
  LOCAL("local"),
  COMMA_PERIOD("commaPeriod"),
  PERIOD_COMMA("periodComma"),
  SPACE_COMMA("spaceComma"),
  SPACE_PERIOD("spacePeriod"),
  ;

  companion object: EnumUnknownFallbackSerializer<ApiNumberSeparatorFormat>(
    values = entries,
    /**
     * Used when the serialized value is not recognized.
     */
    defaultValue = LOCAL, serialNameFallback = { (it as ApiNumberSeparatorFormat).serializedName }) {
    // Exact, case-sensitive lookup that returns null instead of LOCAL for unmatched or null input;
    // for example, "comma_period" returns null.
    fun fromString(value: String?): ApiNumberSeparatorFormat? =
      entries.firstOrNull { it.serializedName == value }
  }
}
