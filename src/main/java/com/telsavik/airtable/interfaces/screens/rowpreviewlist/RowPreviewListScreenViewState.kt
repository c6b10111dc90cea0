/*
 * Models the row preview list screen as loading, loaded with row unit, subtitle and row states, or
 * error.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist

import com.telsavik.airtable.rowunits.RowUnit

sealed interface RowPreviewListScreenViewState {

  data object Loading : RowPreviewListScreenViewState

  data class Loaded(
    val rowUnit: RowUnit,
    val screenSubtitle: String?,
    val rowStates: List<RowViewState>,
  ) : RowPreviewListScreenViewState

  data object Error : RowPreviewListScreenViewState
}
