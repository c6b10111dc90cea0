/*
 * Tags filter entries by kind; UNKNOWN has no @SerialName, so kotlinx names it "UNKNOWN".
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FilterExpressionType(val value: String) {
    @SerialName("columnComparison") COLUMN_COMPARISON("columnComparison"),
    @SerialName("nested") NESTED("nested"),
    UNKNOWN(""),
}
