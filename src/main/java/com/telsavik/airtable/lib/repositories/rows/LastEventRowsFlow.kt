/*
 * A cold flow that collects its upstream row maps through LastEventRowsCollector, so each
 * collector receives only the rows carrying a notifying last event.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastEventRowsFlow(
    private val upstream: Flow<Map<RowKey, AbstractRow>>
) : Flow<Map<RowKey, AbstractRow>> {
    override suspend fun collect(collector: FlowCollector<Map<RowKey, AbstractRow>>) = upstream.collect(
        LastEventRowsCollector(collector)
    )
}
