package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the [AbstractRow] for [rowKey] whenever the source emits, or null when the row is absent
 */
class RowByKeyFlow(
    private val source: Flow<Map<RowKey, AbstractRow>>,
    private val rowKey: RowKey,
) : Flow<AbstractRow?> {

    /**
     * The source is collected afresh for each collector; every source emission produces one
     * emission here, including repeated nulls.
     */
    override suspend fun collect(
        collector: FlowCollector<AbstractRow?>
    ) {
        source.collect { rowsMap ->
            collector.emit(rowsMap[rowKey])
        }
    }
}
