/*
 * Maps each upstream snapshot of rows keyed by RowKey to whether one row's cell in one column
 * holds a non-null value.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import kotlinx.coroutines.flow.FlowCollector

internal class CellHasValueCollector(
    private val downstream: FlowCollector<Boolean>,
    private val rowKey: RowKey,
    private val columnId: ColumnId,
) : FlowCollector<Map<RowKey, AbstractRow>> {
    override suspend fun emit(value: Map<RowKey, AbstractRow>) {
        val row = value[rowKey]
        // A missing row counts the same as an empty cell.
        val cell = row?.rowOrNull?.let { it.getCellValue(columnId) }
        // Emits once per snapshot, so an unchanged answer is sent again each time.
        downstream.emit(cell != null)
    }
}
