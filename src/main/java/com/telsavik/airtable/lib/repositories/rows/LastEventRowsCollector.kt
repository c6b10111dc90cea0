/*
 * Wraps a downstream collector and forwards each emitted row map after dropping every row that is
 * not a RowWithLastEvent or whose event is NoNotifyEvent.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.events.NoNotifyEvent
import kotlinx.coroutines.flow.FlowCollector

class LastEventRowsCollector(
    private val collector: FlowCollector<Map<RowKey, AbstractRow>>
) : FlowCollector<Map<RowKey, AbstractRow>> {
    override suspend fun emit(value: Map<RowKey, AbstractRow>) {
        collector.emit(
            value.filterValues { row -> row is RowWithLastEvent && row.event != NoNotifyEvent }
        )
    }
}
