/*
 * Reads the sealed filter interface from JSON by looking at keys instead of a type field. The
 * companion serializer checks each object's keys and hands it to one concrete serializer.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

@Serializable(with = BaseFilter.Companion::class)
sealed interface BaseFilter {
   val id: String
   val type: FilterExpressionType

   companion object :
      JsonContentPolymorphicSerializer<BaseFilter>(BaseFilter::class) {
      override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BaseFilter> {
         val obj = element.jsonObject
         // The order of checks matters. An object with both columnId and filterSet goes to
         // ColumnComparisonFilter, and an object with neither key falls through to UnknownFilter.
         return if (obj.containsKey("columnId")) {
            ColumnComparisonFilter.serializer()
         } else if (obj.containsKey("filterSet") || obj.containsKey("filterList")) {
            NestedFilterFromEitherName
         } else {
            UnknownFilter.serializer()
         }
      }
   }
}
