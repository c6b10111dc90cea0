/*
 * Pairs a query result row with renderers for its visible columns and wraps single cells of that
 * row.
 */
package com.telsavik.airtable.interfaces.screens.drilldown

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.usecases.QueryResult

data class DrillDownItem(
    val row: QueryResult.Success.RowData,
    val visibleCardRendererByColumnId: Map<ColumnId, ComposableDetailViewRenderer.CardElementRenderer>,
) {
    /**
     * A column absent from the row's fieldValuesByColumnId still yields a wrapper, built from the
     * null lookup result.
     */
    fun getCellValueWithUpdateSource(columnId: ColumnId): CellValueWithUpdateSource {
        return CellValueWithUpdateSource(
            row.fieldValuesByColumnId[columnId],
        )
    }
}
