/*
 * Groups what one cell needs for display: an optional column name, its card element renderer,
 * optional column type options and the value with its update source.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

data class CellValueViewState(val columnName: String?, val renderer: ComposableDetailViewRenderer.CardElementRenderer, val columnTypeOptions: ColumnTypeOptions?, val cellValueWithUpdateSource: CellValueWithUpdateSource)
