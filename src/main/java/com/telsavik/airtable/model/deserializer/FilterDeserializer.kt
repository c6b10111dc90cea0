package com.telsavik.airtable.model.deserializer

import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.FilterExpressionType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.model.lib.api.UnknownFilter
import kotlinx.serialization.json.Json
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

// This deserializer handles filters, choosing the concrete filter class from the filter's type.
class FilterDeserializer : JsonDeserializer<BaseFilter> {

  override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?,
  ): BaseFilter? {
    // validate input
    if (json == null || json.isJsonNull || !json.isJsonObject) {
      return null
    }

    val jsonObject = json!!.asJsonObject

    // deducing the filter type
    val filterTypeJsonValue = jsonObject["type"]
    val filterTypeJsonValueExists = filterTypeJsonValue != null
    // A missing "type" makes filterTypeJsonValue null, so the check below overrides whatever this
    // call returns.
    var filterType = context?.deserialize<FilterExpressionType>(filterTypeJsonValue, FilterExpressionType::class.java)
    // Handle filter values that lack a type field.
    if (!filterTypeJsonValueExists) {
      // Filters without a type field are read as column comparisons.
      filterType = FilterExpressionType.COLUMN_COMPARISON
    } else if (filterType == null) {
      // A type present but not mapped to a FilterExpressionType becomes UNKNOWN, so new server
      // types do not fail parsing.
      filterType = FilterExpressionType.UNKNOWN
    }

    // deserializing the correct type of filter
    val filterAtom: BaseFilter = when (filterType) {
      FilterExpressionType.COLUMN_COMPARISON -> {
        // parsing a column comparison
        val id = jsonObject["id"]?.asString ?: ""
        // columnId, operator and value may all be null when their keys are absent.
        val columnId = jsonObject["columnId"]?.asString
        val operator = context?.deserialize<FilterOperator>(jsonObject["operator"], FilterOperator::class.java)
        val value = jsonObject["value"]?.let { Json.parseToJsonElement(it.toString()) }

        ColumnComparisonFilter(id, columnId, operator, value)
      }
      FilterExpressionType.NESTED -> {
        // parsing out a nested filter

        // a TypeToken keeps the generic list type for Gson
        val filterListType = object : TypeToken<List<BaseFilter>>() {}.type

        val id = jsonObject["id"]?.asString ?: ""
        // A missing or unrecognized conjunction defaults to AND.
        val conjunction: Conjunction = context?.deserialize<Conjunction>(jsonObject["conjunction"], Conjunction::class.java) ?: Conjunction.AND
        // Each child goes back through this deserializer; null children are dropped and a missing
        // filterSet gives an empty list.
        val filterSet = context?.deserialize<List<BaseFilter?>>(jsonObject["filterSet"], filterListType)?.filterNotNull() ?: listOf()

        NestedFilter(id, conjunction, filterSet)
      }

      else -> {
        // Unknown filters keep only their id, defaulting to an empty string.
        val idValue = jsonObject["id"]?.asString ?: ""
        // unknown filter type
        UnknownFilter(idValue)
      }
    }

    // return deserialized filter
    return filterAtom
  }
}
