/*
 * Presents RowsForKeysCollector as a Flow: every collect starts its own upstream collection and
 * receives one list per snapshot, emitted even when empty.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RowsForKeysFlow(
    private val upstream: Flow<Map<RowKey, AbstractRow>>,
    private val rowKeys: List<RowKey>,
) : Flow<List<Row>> {
    override suspend fun collect(collector: FlowCollector<List<Row>>) {
        upstream.collect(RowsForKeysCollector(collector, rowKeys))
    }
}
