/*
 * Number format enum serialized through its companion, an EnumUnknownFallbackSerializer that
 * writes serializedName and uses DECIMAL as the default value.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer

import kotlinx.serialization.Serializable

@Serializable(with = ApiNumberFormat.Companion::class)
enum class ApiNumberFormat(val serializedName: String) {
  INTEGER("integer"),
  DECIMAL("decimal"),
  CURRENCY("currency"),
  PERCENT("percent"),
  /**
   * Wire names are camelCase, so PERCENT_V2 travels as "percentV2".
   */
  PERCENT_V2("percentV2"),
  DURATION("duration")
  ;

  companion object: EnumUnknownFallbackSerializer<ApiNumberFormat>(
    values = entries,
    /**
     * Used when the serialized value is not recognized.
     */
    defaultValue = DECIMAL, serialNameFallback = { (it as ApiNumberFormat).serializedName }) {
    // Matching is exact and case-sensitive, so "Decimal" or null yields null rather than the
    // DECIMAL default the serializer uses.
    fun fromString(value: String?): ApiNumberFormat? =
      entries.firstOrNull { it.serializedName == value }
  }
}
