/*
 * Filter expression kinds with their server strings; UNKNOWN alone carries no serialization
 * annotations.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.google.gson.annotations.SerializedName

enum class FilterExpressionType(val value: String) {
  @AutoDeserialized @SerializedName("columnComparison") COLUMN_COMPARISON("columnComparison"),
  @AutoDeserialized @SerializedName("nested") NESTED("nested"),
  UNKNOWN("")
}
