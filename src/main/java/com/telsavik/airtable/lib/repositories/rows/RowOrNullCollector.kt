/*
 * Forwards the Row stored under one RowKey from each upstream snapshot, emitting nothing when the
 * key is absent or its rowOrNull is null, so downstream never sees null.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.coroutines.flow.FlowCollector

internal class RowOrNullCollector(
    private val downstream: FlowCollector<Row>,
    private val rowKey: RowKey,
) : FlowCollector<Map<RowKey, AbstractRow>> {
    override suspend fun emit(value: Map<RowKey, AbstractRow>) {
        value[rowKey]?.rowOrNull?.let { downstream.emit(it) }
    }
}
