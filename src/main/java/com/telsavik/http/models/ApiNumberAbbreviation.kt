/*
 * Number abbreviation enum whose companion is its serializer, built on
 * EnumUnknownFallbackSerializer with serializedName as each wire name and UNKNOWN as the default
 * value.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer

import kotlinx.serialization.Serializable

@Serializable(with = ApiNumberAbbreviation.Companion::class)
enum class ApiNumberAbbreviation(val serializedName: String) {
  THOUSAND("thousand"),
  MILLION("million"),
  BILLION("billion"),

  UNKNOWN("_unknown");

  companion object: EnumUnknownFallbackSerializer<ApiNumberAbbreviation>(
    values = entries,
    defaultValue = UNKNOWN, serialNameFallback = { (it as ApiNumberAbbreviation).serializedName }) {
    // Gives null, not UNKNOWN, when nothing matches or value is null; fromString("_unknown")
    // returns UNKNOWN.
    fun fromString(value: String?): ApiNumberAbbreviation? =
      entries.firstOrNull { it.serializedName == value }
  }
}
