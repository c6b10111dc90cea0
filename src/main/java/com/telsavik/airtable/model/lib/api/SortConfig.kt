package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import kotlinx.serialization.Serializable

@Serializable
data class SortConfig(
  var sortSet: List<Sort>? = null,
  var shouldAutoSort: Boolean = false,
) {

  /**
   *  Check current sort configuration and return true if the current configuration
   *  should apply auto-sort.
   */
  fun willApplyAutoSort(): Boolean {
    // Auto-sort applies only when it is enabled and at least one sort exists; a null or empty
    // sortSet means no sorting.
    return shouldAutoSort && !sortSet.isNullOrEmpty()
  }
}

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
