/*
 * Reads the "mode" string of a JSON object to pick which concrete DateFilterMode serializer
 * decodes it; the two mode sets are checked before the exact-date and range values, and any other
 * mode fails with IllegalArgumentException.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonObjectOrNull
import com.telsavik.airtable.model.lib.api.filters.ExactDateMode
import com.telsavik.airtable.model.lib.api.filters.WithinExactDateMode
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

internal object DateFilterModeSerializer :
  JsonContentPolymorphicSerializer<DateFilterMode>(
    baseClass = DateFilterMode::class,
  ) {
  override fun selectDeserializer(element: JsonElement): DeserializationStrategy<DateFilterMode> {
    // Map.getValue throws NoSuchElementException when the object lacks "mode", so that case never
    // reaches the else branch.
    return when (val mode: String? = element.jsonObjectOrNull()?.getValue("mode")?.asStringOrNull()) {
      in numericFilters -> NumberFilterDateFilterMode.serializer()
      in emptyFilters -> EmptyFilterDateFilterMode.serializer()
      // If either set above also held this value, that set's serializer would win, since when
      // takes the first match.
      ExactDateMode.EXACT_DATE.value -> ExactDateFilterMode.serializer()
      WithinExactDateMode.RANGE.value -> RangeDateFilterMode.serializer()
      else -> throw IllegalArgumentException("$mode is not a supported Base type.")
    }
  }
}
