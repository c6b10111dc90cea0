/*
 * Holds what a kanban card needs to draw its cover: the card renderer, optional column type
 * options, the cell value with its update source, and the cover fit type.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.interfaces.CoverFitType

internal data class CoverImageState(
    val renderer: ComposableDetailViewRenderer.CardElementRenderer,
    val columnTypeOptions: ColumnTypeOptions?,
    val cellValueWithUpdateSource: CellValueWithUpdateSource,
    val fitType: CoverFitType,
)
