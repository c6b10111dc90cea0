/*
 * Holds auto-deserialized sort settings and builds new ascending sorts for a given column.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.telsavik.airtable.corelib.routing.AirtableElementUtils

data class SortConfig(
    @AutoDeserialized
    var sortSet: MutableList<Sort>? = null,
    @AutoDeserialized
    var shouldAutoSort: Boolean = false,
) {
    /**
     * True only when auto-sort is on and at least one sort exists; a null or empty set gives
     * false.
     */
    fun willApplyAutoSort() = shouldAutoSort && !sortSet.isNullOrEmpty()
}

fun generateNewSort(columnId: String): Sort {
    return Sort(
        id = AirtableElementUtils.generateSortId(),
        ascending = true,
        columnId = columnId,
    )
}
