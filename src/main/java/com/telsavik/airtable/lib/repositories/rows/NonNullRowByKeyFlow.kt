package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the [AbstractRow] for [rowKey] whenever the source emits, filtered to non-null values only
 */
class NonNullRowByKeyFlow(
    private val source: Flow<Map<RowKey, AbstractRow>>,
    private val rowKey: RowKey,
) : Flow<AbstractRow> {

    /**
     * Source emissions lacking the key are swallowed, so collectors see no signal when the row is
     * removed.
     */
    override suspend fun collect(
        collector: FlowCollector<AbstractRow>
    ) {
        source.collect { rowsMap ->
            rowsMap[rowKey]?.let { collector.emit(it) }
        }
    }
}
