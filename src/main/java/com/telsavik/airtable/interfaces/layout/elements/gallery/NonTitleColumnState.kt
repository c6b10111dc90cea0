/*
 * Data for one non-title cell on a gallery card: a stable key, an optional column label, a
 * renderer and the column options and cell value it renders.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

data class NonTitleColumnState(
    val key: String,
    val columnName: String?,
    val renderer: ComposableDetailViewRenderer.CardElementRenderer,
    val columnTypeOptions: ColumnTypeOptions?,
    val cellValueWithUpdateSource: CellValueWithUpdateSource,
)
