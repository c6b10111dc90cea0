/*
 * Bundles what a bottom sheet needs to edit a new row's primary column: the editor, the column's
 * display configuration, and the current cell value with its update source.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

data class EditNewRowBottomSheetState(
    val primaryColumnEditor: ComposableDetailViewRenderer.BottomSheetEditor,
    val columnConfiguration: DetailColumnDisplayConfiguration,
    val cellValueWithUpdateSource: CellValueWithUpdateSource,
)
