/*
 * Feed screen state; the defaults describe an empty feed with the full-screen loader shown.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

internal data class RowActivityFeedUiState(
  val isEmpty: Boolean = true,
  val showFullScreenLoading: Boolean = true,
  val oneTimeActions: RowActivityFeedOneTimeActions = RowActivityFeedOneTimeActions(),
)
