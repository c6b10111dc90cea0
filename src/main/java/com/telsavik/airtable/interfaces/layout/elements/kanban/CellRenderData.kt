package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

/**
 * Render data for a single field in a kanban card.
 * Bundles the column, its renderer, optional type options, and cell value together.
 */
internal data class CellRenderData(
    val column: Column,
    val renderer: ComposableDetailViewRenderer.CardElementRenderer,
    val columnTypeOptions: ColumnTypeOptions?,
    val cellValueWithUpdateSource: CellValueWithUpdateSource,
)
