package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits, for every source emission, the rows of [rowKeys] that are present, in key order
 */
class RowsByKeysFlow(
    private val source: Flow<Map<RowKey, AbstractRow>>,
    private val rowKeys: List<RowKey>,
) : Flow<List<Row>> {

    /**
     * Each collector starts its own collection of the source; no deduplication is done here, so an
     * equal list is emitted again unless the caller adds distinctUntilChanged.
     */
    override suspend fun collect(
        collector: FlowCollector<List<Row>>
    ) {
        source.collect { rowsMap ->
            val rows = rowKeys.mapNotNull { key ->
                rowsMap[key]?.rowOrNull
            }
            // An empty list is still emitted when none of the keys are present.
            collector.emit(rows)
        }
    }
}
