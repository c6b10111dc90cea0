package com.telsavik.airtable.feat.rowactivity

/**
 * View state that has a unique key for use in LazyColumn `key` parameters.
 */
sealed interface RowActivityItemViewState {
  /**
   * Must be unique across all items in one list, since duplicate LazyColumn keys are rejected.
   */
  val itemKey: String
}
