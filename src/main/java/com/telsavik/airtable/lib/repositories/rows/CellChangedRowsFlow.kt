/*
 * Passes a row-map update through only when the watched row's last event is a cell-value change on
 * the watched column that asks to notify. Updates where the row is missing, isn't a
 * RowWithLastEvent, or has another event are skipped, so collectors see fewer emissions than the
 * source.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.events.TableEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CellChangedRowsFlow(
    private val flow: Flow<Map<RowKey, AbstractRow>>,
    private val rowKey: RowKey,
    private val columnId: ColumnId,
): Flow<Map<RowKey, AbstractRow>> {
    override suspend fun collect(collector: FlowCollector<Map<RowKey, AbstractRow>>) {
        flow.collect { value: Map<RowKey, AbstractRow> ->
            when (val rowUpdate = value[rowKey]) {
                is RowWithLastEvent -> when (val event = rowUpdate.event) {
                    is TableEvent.CellValueChanged -> if (event.columnId == columnId.value && event.shouldNotifyToUpdate) {
                        // The whole map is emitted, not just the watched row.
                        collector.emit(value)
                    }
                    else -> Unit
                }
                else -> Unit
            }
        }
    }

}
