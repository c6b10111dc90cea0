/*
 * Holds one filter for a color definition: its id, operator and a JSON value that may be null.
 */
package com.telsavik.airtable.model.lib.interfaces.bignumbers

import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.airtable.model.lib.api.FilterOperator

import kotlinx.serialization.json.JsonElement

data class StaticValueColorConfigFilter(
    val id: FilterId,
    val operator: FilterOperator,
    val value: JsonElement?,
)
