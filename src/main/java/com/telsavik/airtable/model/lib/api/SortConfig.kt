package com.telsavik.airtable.model.lib.api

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
