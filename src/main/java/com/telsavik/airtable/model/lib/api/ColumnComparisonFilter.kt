/*
 * Holds a filter that compares a column with a JSON value through an operator, typed
 * COLUMN_COMPARISON by default.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Column, operator and value default to null, so JSON lacking them still decodes.
 */
@Serializable
data class ColumnComparisonFilter constructor(
    override val id: String,
    val columnId: String? = null,
    val operator: FilterOperator? = null,
    val value: JsonElement? = null,
    override val type: FilterExpressionType = FilterExpressionType.COLUMN_COMPARISON,
) : BaseFilter
