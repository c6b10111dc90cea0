/*
 * Holds what a kanban card needs to draw one field: a column name that may be null, the card
 * renderer, optional column type options, and the cell value with its update source.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

internal data class ColumnValueState(
    val columnName: String?,
    val renderer: ComposableDetailViewRenderer.CardElementRenderer,
    val columnTypeOptions: ColumnTypeOptions?,
    val cellValueWithUpdateSource: CellValueWithUpdateSource,
)
