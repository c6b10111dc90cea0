/*
 * Holds a view's filters and tests whether all of them are plain comparisons.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A view's filters joined by one conjunction; the list is "filterSet" on the server.
 */
@Serializable
data class FilterConfig(
    val conjunction: Conjunction,
    @SerialName("filterSet")
    val filterList: List<BaseFilter> = listOf(),
) {
    /**
     * Any nested or unknown top-level entry gives false; an empty list gives true.
     */
    fun areFiltersSupported() = filterList.all { it.type == FilterExpressionType.COLUMN_COMPARISON }
}
