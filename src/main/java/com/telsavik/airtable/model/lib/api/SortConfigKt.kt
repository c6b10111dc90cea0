@file:JvmName("SortConfigKt")

package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils

/**
 * Each call mints a fresh sort id, so calling twice for the same column yields two distinct sorts,
 * both ascending.
 */
fun generateNewSort(columnId: String): Sort {
  return Sort(
    id = AirtableElementUtils.generateSortId(),
    ascending = true,
    columnId = columnId,
  )
}
