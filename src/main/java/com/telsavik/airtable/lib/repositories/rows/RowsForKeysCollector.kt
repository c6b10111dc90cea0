/*
 * Builds from each snapshot a list of the rows stored under the requested keys, in rowKeys order.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.coroutines.flow.FlowCollector

internal class RowsForKeysCollector(
    private val downstream: FlowCollector<List<Row>>,
    private val rowKeys: List<RowKey>,
) : FlowCollector<Map<RowKey, AbstractRow>> {
    override suspend fun emit(value: Map<RowKey, AbstractRow>) {
        val rows = mutableListOf<Row>()
        // Duplicate keys repeat their row; absent or rowless keys are skipped, possibly leaving
        // the list empty.
        for (rowKey in rowKeys) {
            value[rowKey]?.rowOrNull?.let {
                rows.add(it)
            }
        }
        downstream.emit(rows)
    }
}
