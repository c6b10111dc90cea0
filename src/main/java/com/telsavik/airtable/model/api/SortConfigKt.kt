@file:JvmName("SortConfigKt")

package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.routing.AirtableElementUtils

/**
 * Creates a fresh sort on the column with direction true and a newly generated id, so repeated
 * calls never share an id.
 */
fun generateNewSort(columnId: String): Sort {
    return Sort(
        id = AirtableElementUtils.generateSortId(),
        ascending = true,
        columnId = columnId,
    )
}
