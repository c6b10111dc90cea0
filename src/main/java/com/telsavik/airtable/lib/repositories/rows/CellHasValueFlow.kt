/*
 * A Flow that starts a fresh upstream collection on every collect, and CellHasValueCollector
 * reduces each snapshot from that collection to one Boolean for the given row and column.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CellHasValueFlow(
    private val upstream: Flow<Map<RowKey, AbstractRow>>,
    private val rowKey: RowKey,
    private val columnId: ColumnId,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CellHasValueCollector(collector, rowKey, columnId))
    }
}
