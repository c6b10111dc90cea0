/*
 * Gives Compose previews one sample of each pivot table view state: loading, loaded and error.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource

internal class ViewStatePreviewParameterProvider : PreviewParameterProvider<PivotTableViewState> {
  /**
   * The loaded sample has zero columns, no cells, no row sequences and no totals, so it previews
   * an empty table.
   */
  override val values: Sequence<PivotTableViewState> = sequenceOf(
    PivotTableViewState.Loading,
    PivotTableViewState.Loaded(
      columnCount = 0,
      cellStates = emptyList(),
      hasTotalsRow = false,
      hasTotalsColumn = false,
      rowSequences = emptyList(),
    ),
    PivotTableViewState.Error(
      errorMessage = DisplayableStringResource.WithPlainString("An error occurred")
    ),
  )
}
