/*
 * Holds what a row image needs: a string key, a card renderer, optional column options, the cell
 * value with its update source, and a cover fit. Equality compares all five fields.
 */
package com.telsavik.airtable.interfaces.layout.elements.shared

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.interfaces.CoverFitType

data class RowImageViewState(
    val key: String,
    val renderer: ComposableDetailViewRenderer.CardElementRenderer,
    val columnTypeOptions: ColumnTypeOptions?,
    val cellValueWithUpdateSource: CellValueWithUpdateSource,
    val fitType: CoverFitType,
)
