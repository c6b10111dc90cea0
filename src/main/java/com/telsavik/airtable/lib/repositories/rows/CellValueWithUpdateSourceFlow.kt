/*
 * Turns each single-row update into the watched column's value paired with its update source,
 * using getCellValueWithUpdateSource. Exactly one output follows each input, with nothing
 * filtered.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CellValueWithUpdateSourceFlow(
    private val flow: Flow<RowWithLastEvent>,
    private val columnId: ColumnId,
): Flow<CellValueWithUpdateSource> {
    override suspend fun collect(collector: FlowCollector<CellValueWithUpdateSource>) {
        flow.collect { rowUpdate: RowWithLastEvent ->
            collector.emit(getCellValueWithUpdateSource(columnId, rowUpdate))
        }
    }
}
