package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement

/**
 * A wrapping flow that translates each update into the [JsonElement] of the row's cell, or null if the row is absent
 */
class CellValueFlow(
    private val flow: Flow<Map<RowKey, AbstractRow?>>,
    private val rowKey: RowKey,
    private val columnId: ColumnId,
): Flow<JsonElement?> {
    /**
     * Emits once per upstream update even when the cell value is unchanged.
     */
    override suspend fun collect(collector: FlowCollector<JsonElement?>) {
        flow.collect { value: Map<RowKey, AbstractRow?> ->
            collector.emit(
                when (val rowUpdate = value[rowKey]) {
                    // Absent key and a present entry without a row both map to null, so collectors
                    // cannot tell them apart.
                    null -> null
                    else -> when (val row = rowUpdate.rowOrNull) {
                        null -> null
                        else -> row.getCellValue(columnId)
                    }
                }
            )
        }
    }
}
