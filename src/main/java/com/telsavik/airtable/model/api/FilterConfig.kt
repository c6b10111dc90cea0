/*
 * Holds a conjunction and a list of filters, which Gson reads and writes under the filterSet key.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.telsavik.airtable.corelib.routing.AirtableElementUtils
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class FilterConfig(
  @AutoDeserialized
  var conjunction: Conjunction,
  @AutoDeserialized
  // map to filterSet on server
  @SerializedName("filterSet")
  var filterList: List<Filter> = listOf()
) {
  /**
   * True only if every filter is a column comparison; an empty list gives true.
   */
  fun areFiltersSupported() = filterList.all { it.type == FilterExpressionType.COLUMN_COMPARISON }

  data class Filter(
    val id: String? = null,
    val columnId: String? = null,
    val operator: FilterOperator? = null,
    val value: JsonElement? = null,
    val type: FilterExpressionType = FilterExpressionType.COLUMN_COMPARISON
  )

  companion object {
    /**
     * New filter gets a generated id and the column; operator and value stay null.
     */
    fun generateNewFilter(columnId: String): Filter {
      return Filter(
        id = AirtableElementUtils.generateFilterId(),
        columnId = columnId
      )
    }
  }
}
