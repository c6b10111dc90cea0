/*
 * Exposes RowOrNullCollector as a Flow: each collect subscribes to upstream anew, so a collector
 * receives a Row only for snapshots holding a non-null row under rowKey.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RowOrNullFlow(
    private val upstream: Flow<Map<RowKey, AbstractRow>>,
    private val rowKey: RowKey,
) : Flow<Row> {
    override suspend fun collect(collector: FlowCollector<Row>) {
        upstream.collect(RowOrNullCollector(collector, rowKey))
    }
}
