/*
 * Holds one filter condition as JSON: an id, an operator and an optional raw value.
 */
package com.telsavik.http.models.interfaces.bignumbers

import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.http.models.ApiFilterOperator
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A missing value decodes as null.
 */
@Serializable
data class ApiStaticValueColorConfigFilter(val id: FilterId, val operator: ApiFilterOperator, val value: JsonElement? = null)
